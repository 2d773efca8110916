/*
 * Collects recovery details for one bike (photos, a colour chosen in a spinner, a gender value and
 * a serial number) and passes them to a callback. onCreate builds a RecoveryPresenter from the
 * bike id argument, and onViewCreated binds it to this fragment. The presenter sends bike data
 * back through showBikeDetails, which can preselect the gender and colour. Photos come from the
 * gallery via onActivityResult, from a camera fragment via its capture listener, and from the
 * bike's stored image, and all of them go into PictureAdapter. isEmpty checks the form and
 * highlights missing fields, and refresh sends the values.
 */
package com.privalio.recovery.photo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.bikecustomise.picture.CameraFragment
import com.privalio.binding.RecoverDataBikeBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.bike.view2.CaptureListener
import com.privalio.theft.presenter.RecoveryPresenter
import com.privalio.recovery.adapter.PictureAdapter
import com.privalio.recovery.contracts.BikeSelectionView
import com.privalio.recovery.contracts.PhotoSelectionListener
import com.privalio.recovery.contracts.TheftReportCallback
import com.privalio.util.views.FragmentNavigator
import com.privalio.util.views.UriUtils
import com.privalio.view.ActionsView
import java.io.File

class RecoveryPhotoFragment : BaseFragment<Any>(), BikeSelectionView, ActionsView {

    private var binding: RecoverDataBikeBinding? = null
    private var photoAdapter: PictureAdapter? = null
    /**
     * Set only by showErrorMessage, which stores its message argument here. A null value makes
     * isEmpty fail and makes refresh do nothing.
     */
    private var selectedGender: String? = null
    private var presenter: RecoveryPresenter? = null
    private var colorAdapter: ArrayAdapter<String>? = null
    /**
     * Set when the camera fragment is pushed, so that isActive can pop it off the back stack.
     */
    private var cameraPending = false
    private val colorNames = ArrayList<String>()
    private var pickerHandle: PhotoSelectionListener? = null
    private var bike: Bike? = null
    /**
     * viewReady and firstBind make applyBikeCharacteristics run exactly once, whether the bike
     * data arrives before or after the view is built.
     */
    private var viewReady = false
    private var firstBind = true
    private var bikeType: BikeType? = null

    companion object {
        /**
         * Held in the companion, so every instance shares it, and each newInstance call replaces
         * the handler for all of them.
         */
        private var submitHandler: TheftReportCallback? = null

        fun newInstance(bikeId: Int, handler: TheftReportCallback?): RecoveryPhotoFragment {
            submitHandler = handler
            val args = Bundle().apply { putInt("bike_id_argument", bikeId) }
            return RecoveryPhotoFragment().apply { arguments = args }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the presenter stays null, and every presenter call in this fragment is
        // then skipped.
        presenter = arguments?.getInt("bike_id_argument")?.let { RecoveryPresenter(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = RecoverDataBikeBinding.inflate(inflater, container, false)
        binding?.apply {
            header.setViewModel(this@RecoveryPhotoFragment)
            header.titleText.text = getString(R.string.add_recovery_picture)
            setViewModel(this@RecoveryPhotoFragment)
        }


        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.bindView(this)
        photoAdapter = PictureAdapter(this)

        val colors = resources.getStringArray(R.array.recoverColorNames)
        colorNames.clear()
        colorNames.addAll(colors)

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = photoAdapter
            // The adapter must exist before it is attached to the spinner, because the assignment
            // on the next line reads colorAdapter.
            setupColorAdapter()
            bikeSpinner.adapter = colorAdapter
            colorAdapter?.addAll(colorNames)
            // getCount hides the last entry, so count equals the hint's index. For example, with
            // three colours plus a hint, count is 3 and position 3 is the hint, so the spinner
            // starts on the hint.
            bikeSpinner.setSelection(colorAdapter?.count ?: 0)
            viewReady = true
            if (bikeType != null && firstBind) {
                firstBind = false
                applyBikeCharacteristics()
            }
        }
    }

    /**
     * The request and result codes are not checked. A multi-select result comes as clipData;
     * otherwise the single uri in data is used. Uris whose file path cannot be resolved are
     * skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val clipData = data?.clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri ?: continue
                val imagePath = UriUtils.resolver.getFilePath(requireContext(), uri)
                imagePath?.let { path ->
                    photoAdapter?.addPicture(File(path))
                }
            }
        } else {
            data?.data?.let {
                val imagePath = UriUtils.resolver.getFilePath(requireContext(), it)
                imagePath?.let { path ->
                    photoAdapter?.addPicture(File(path))
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showBikeDetails(bike: Bike?, bikeType: BikeType?) {
        this.bike = bike
        this.bikeType = bikeType
        // If the view is not built yet, onViewCreated applies the characteristics later using the
        // stored bikeType.
        if (viewReady && firstBind) {
            firstBind = false
            applyBikeCharacteristics()
        }
        // This runs on every call, so each call adds the bike's image to the adapter again.
        loadBikeImage()
    }


    private fun applyBikeCharacteristics() {
        // Maps frame_model "low" to "female" and "high" to "male" through showErrorMessage, which
        // also records the gender. Any other frame value leaves the gender unset.
        bikeType?.characteristics?.let { chars ->
            if (chars.isEmpty()) return
            chars["frame_model"]?.let {
                if ("low" == it) showErrorMessage("female")
                if ("high" == it) showErrorMessage("male")
            }

            chars["color"]?.let {
                selectColor(it)
            }
        }
    }


    /**
     * Despite the name, this sets the title fields back to the normal background, shows the text,
     * and stores it as the selected gender.
     */
    override fun showErrorMessage(message: String?) {
        binding?.apply {
            subtitleText.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recover_field))
            titleText.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recover_field))
            setErrorText(message)
            selectedGender = message
        }
    }

    private fun setupColorAdapter() {
        colorAdapter = object : ArrayAdapter<String>(requireContext(), R.layout.recover_spinner_item) {
            // The last entry is the hint, so it is left out of the list.
            override fun getCount(): Int = super.getCount() - 1

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                // position equals count only for the hidden hint entry, which is drawn as hint
                // text with the field left empty.
                if (position == count) {
                    view.text = ""
                    view.hint = getItem(count)
                }
                return view
            }
        }
        colorAdapter?.apply { setDropDownViewResource(R.layout.recover_spinner_item) }
    }

    private fun selectColor(color: String) {
        val spinner = binding?.bikeSpinner ?: return
        if (color == "") {
            return
        }
        // An unknown colour replaces the whole list with just that colour and the trailing hint,
        // so the spinner can still show and select it.
        if (!colorNames.contains(color)) {
            val hint = colorNames.lastOrNull()
            colorNames.clear()
            colorNames.add(color)
            hint?.let { colorNames.add(it) }
        }
        activity?.runOnUiThread {
            // The adapter is emptied first, so the list is not repeated after the entries added
            // in onViewCreated.
            colorAdapter?.clear()
            colorAdapter?.addAll(colorNames)
            colorAdapter?.notifyDataSetChanged()
            spinner.adapter = colorAdapter
            // getPosition returns -1 when the colour is absent. The fallback to 0 applies only
            // when the adapter is null.
            spinner.setSelection(colorAdapter?.getPosition(color) ?: 0)
        }

    }

    /**
     * Returns true when the form passes: a colour other than the hint is selected, the picture
     * list is not empty, and a gender is set. All three checks always run, so every failing field
     * is highlighted, not just the first. With no binding the result is true.
     */
    override fun isEmpty(): Boolean {
        val binding = binding ?: return true
        var isActivationSuccess = true
        if (binding.bikeSpinner.selectedItem.toString() == requireContext().getString(R.string.bike_color_hint)) {
            isActivationSuccess = false
            highlightColorSpinner()
        } else {
            binding.bikeSpinner.background = null
        }
        if (photoAdapter?.getPictures()?.isEmpty() == true) {
            // Redraws the photo list when it is empty; no other field is changed for this case.
            photoAdapter?.notifyDataSetChanged()
            isActivationSuccess = false
        }
        if (selectedGender == null) {
            isActivationSuccess = false
            markFieldsInvalid()
        }
        return isActivationSuccess
    }

    private fun markFieldsInvalid() {
        binding?.apply {
            subtitleText.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recover_field_invalid))
            titleText.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recover_field_invalid))
        }
    }

    private fun highlightColorSpinner() {
        binding?.apply {
            bikeSpinner.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.recover_field_invalid)
                // The red background stays until the user picks an item. This listener is
                // installed each time validation fails on colour.
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        background = null
                    }

                }
            }
        }
    }

    /**
     * Sends the form only when a gender, a picture list and a handler are all present; otherwise
     * it returns without feedback.
     */
    override fun refresh() {
        val gender = selectedGender ?: return
        val pictures = photoAdapter?.getPictures() ?: return
        val handler = submitHandler ?: return

        val colorName = binding?.bikeSpinner?.selectedItem
        val serialNumber = binding?.serialInput?.text
        // toString on a null spinner item or serial text gives the string "null".
        handler.submitPhotos(gender, colorName.toString(), serialNumber.toString(), pictures)
    }

    override fun showPhotoPicker() {
        selectPhoto(null)
    }

    override fun removePhoto(file: File?) {
        if (file != null) {
            photoAdapter?.removePicture(file)
        }
    }

    override fun clearSelection() {
        FragmentNavigator().resetCard(requireActivity(), binding?.header?.card)
    }

    /**
     * The permission request uses code 4. Once permission is granted, the card is hidden and a
     * camera fragment is added over R.id.content on the back stack. Each captured image path
     * becomes a picture.
     */
    override fun showUnlockAction() {

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 4)
        } else {
            FragmentNavigator().hideCard(requireActivity(), binding?.header?.card)
            val fragment = CameraFragment.factory.newInstance(getString(R.string.snap_recovery_picture))
            fragment.setCaptureListener(object : CaptureListener {
                override fun showMessage(imagePath: String) {
                    photoAdapter?.addPicture(File(imagePath))
                }
            })
            cameraPending = true
            val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.content, fragment, "CameraX")
            fragmentTransaction.addToBackStack("CameraX")
            fragmentTransaction.commit()
        }
    }

    override fun showLockAction() {
        // Uses code 3 for both the storage permission request and the gallery activity result. The
        // picker allows several images and starts only if some activity can handle the intent.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 3)
        } else {
            FragmentNavigator().hideCard(requireActivity(), binding?.header?.card)
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(intent, 3)
            }
        }
    }

    /**
     * Returns true if it handled the call: first by hiding a visible header card, otherwise by
     * popping a pending camera fragment once. Returns false when there is nothing to close or
     * there is no binding.
     */
    override fun isActive(): Boolean {
        val binding = binding ?: return false
        return if (binding.header.root.visibility == View.VISIBLE) {
            FragmentNavigator().hideCard(requireActivity(), binding.header.card)
            true
        } else if (cameraPending) {
            cameraPending = false
            requireActivity().supportFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun showRefresh() {
        FragmentNavigator().hideCard(requireActivity(), binding?.header?.card)
    }

    /**
     * Tells the previous listener that its photo was deselected before replacing it. Passing null,
     * as showPhotoPicker does, clears the selection and turns loading off.
     */
    override fun selectPhoto(handler: PhotoSelectionListener?) {
        pickerHandle?.onPhotoDeselect()
        pickerHandle = handler
        binding?.setLoading(handler != null)
    }

    private fun loadBikeImage() {
        // The URL string is used directly as a local file path. With no bike or no image nothing
        // is added.
        val imagePath = bike?.bikeImageUrl ?: return
        activity?.runOnUiThread {
            photoAdapter?.addPicture(File(imagePath))
        }

    }
}
