/*
 * Lets the owner of a bike change its name and picture and save both through BikePresenter, which
 * is bound in onViewCreated and pushes bike data back through the view callbacks such as showBike.
 * A picture comes either from a gallery pick, which returns through onActivityResult, or from
 * CameraFragment, which calls back through showMessage or showError; every route ends in
 * showImage, which stores imageFile. Saving starts in showEmpty with a server reachability check,
 * and SaveConfirmListener then passes the trimmed name and imageFile to the presenter. The Save
 * and Cancel buttons follow canSave(), which is rechecked after each picture and each name edit.
 * When a storage or camera permission is denied, it is requested and the action retried once it is
 * granted.
 */
package com.privalio.batterystats

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentBikeDetailsEditBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.features.FeatureManager
import com.privalio.util.AppUtils
import com.privalio.util.permission.ServerReachabilityTask
import com.privalio.level.LevelUtil
import com.privalio.bike.dashboard.BikeDashboardFragment
import com.privalio.bike.presenter.BikePresenter
import com.privalio.view.ActionsView
import com.privalio.view.BikeSettingsView
import com.privalio.view.PasswordValidator
import com.privalio.bikecustomise.picture.CameraFragment
import com.privalio.bike.view2.CaptureListener
import com.privalio.bike.view2.ImageResultListener
import com.privalio.util.views.FilePathResolver
import com.privalio.util.views.FragmentNavigator
import com.privalio.axa.R
import java.io.File

/**
 * One instance serves as the presenter's view, the binding's view model, and the camera fragment's
 * capture and result listener.
 */
class BikeRegistrationFragment : BaseFragment<Any>(), BikeSettingsView, ActionsView, CaptureListener, PasswordValidator,
    ImageResultListener {

    companion object Factory {
        fun create(): BikeRegistrationFragment = BikeRegistrationFragment()
    }

    private var presenter: BikePresenter? = null
    private var binding: FragmentBikeDetailsEditBinding? = null
    /**
     * Set only by showBike; stays null until the presenter delivers a bike.
     */
    private var bike: Bike? = null
    /**
     * Null until a picture is chosen; once set it makes canSave() true whatever the name is.
     */
    private var imageFile: File? = null

    /**
     * Returns true when a picture was chosen or the trimmed input differs from the bike's name;
     * for a bike named "City", input " City " trims to "City" and gives false unless imageFile is
     * set.
     */
    private fun canSave(): Boolean {
        val hasImage = imageFile != null
        val originalName = bike?.name
        val inputName = binding?.nameInput?.text.toString()
        val hasNameChanged = originalName != inputName.trim()
        return hasImage || hasNameChanged
    }

    private fun showImage(file: File) {
        // Stored before the buttons are refreshed so that canSave() sees the new picture.
        imageFile = file
        binding?.bikeImage?.let {
            Glide
                .with(requireContext())
                .asBitmap()
                .load(imageFile)
                .circleCrop()
                .into(BitmapImageViewTarget(it))
        }
        binding?.saveButton?.isEnabled = canSave()
        binding?.cancelButton?.isEnabled = canSave()
    }

    /**
     * Puts the bike's current name into the name field, so editing starts from it, and sets both
     * buttons from canSave().
     */
    private fun prepareEditing() {
        binding?.let {
            it.nameInput.setText(bike?.name)
            it.saveButton.isEnabled = canSave()
            it.cancelButton.isEnabled = canSave()
        }
    }

    override fun showBikeType(mType: BikeType) {
        binding?.setPlate(mType.name)
    }

    override fun showLockAction() {
        // Request code 3 is matched in onRequestPermissionsResult, which calls this method again
        // once access is granted.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 3)
        } else {
            binding?.let {
                // The toolbar card is hidden before the picker opens; request code 20 is matched
                // in onActivityResult.
                FragmentNavigator().hide(requireActivity(), it.toolbar.card)
                val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // If no activity can handle the pick intent, nothing is started.
                if (imageIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivityForResult(imageIntent, 20)
                }
            }
        }
    }

    override fun showError(imageUrl: String) {
        // A gallery pick hands its file; the camera's upload answers its URL after showMessage
        // handed the photo itself, which Save uploads.
        File(imageUrl).takeIf { it.exists() }?.let { showImage(it) }
    }

    /**
     * Copies the given text to the clipboard and returns true for any input.
     */
    override fun isValidPassword(data: String): Boolean {
        AppUtils.copyToClipboard(requireActivity(), data)
        return true
    }

    override fun showUnlockAction() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // Request code 4 retries this method from onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 4)
        } else {
            FragmentNavigator().hide(requireActivity(), binding?.toolbar?.card)
            // The camera opens only once a bike has been delivered; registering this fragment as
            // both listeners routes the photo back to showMessage and showError.
            if (bike != null) {
                val cameraFragment = CameraFragment.factory.newInstance(null)
                cameraFragment.setCaptureListener(this)
                cameraFragment.setResultListener(this)
                LevelUtil.navigateToLevel(requireActivity(), cameraFragment, "CameraX")
            }
        }
    }

    override fun showProgress() {
        binding?.let {
            // Editing is prepared and the toolbar shown only for a bike the user owns.
            if (bike != null && bike!!.isOwner) {
                prepareEditing()
                it.nameInput.clearFocus()
                FragmentNavigator().show(requireActivity(), it.toolbar.card)
            }
        }
    }

    override fun showBike(bike: Bike) {
        // Only one of activation code and frame number is shown, depending on the feature set
        val showActivationCode = FeatureManager.getInstance()?.bikeDashboard?.showActivationCode ?: false
        // With showActivationCode true, frameNumber is cleared; when it is false or the feature
        // set is missing, activationCode is cleared instead.
        if (showActivationCode) {
            bike.frameNumber = null
        } else {
            bike.activationCode = null
        }
        this.bike = bike
        binding?.setBike(bike)
    }

    /**
     * The dashboard is told of the update only when both the bike and a dashboard view exist.
     */
    override fun showBikeDetails(bike: Bike?) {
        binding?.setPrimary(false)
        val dashboard = BikeDashboardFragment.getDashboardView()
        if (bike != null && dashboard != null) {
            dashboard.onBikeUpdated(bike)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a successful gallery pick is handled; a URI that resolves to no path is ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 20 && intent != null) {
            intent.data?.let {
                val picturePath = FilePathResolver.getPath(requireContext(), it)
                picturePath?.let {
                    showImage(File(it))
                }
            }
        }
        // Super is called for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun hideProgress() {
        // Pops the back stack and so leaves this screen.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun showMessage(imagePath: String) {
        showImage(File(imagePath))
    }

    override fun showEmpty() {
        // Starts a save: SaveConfirmListener receives the reachability result and continues only
        // if the server is reachable.
        ServerReachabilityTask(SaveConfirmListener())
    }

    override fun showRefresh() {
        binding?.let { FragmentNavigator().hide(requireActivity(), it.toolbar.card) }
    }

    /**
     * A value of 42 shows as "42 km"; null clears the nickname.
     */
    override fun showBatteryLevel(integer: Int?) {
        integer?.let {
            binding?.setNickname("$integer km")
        } ?: kotlin.run {
            binding?.setNickname(null)
        }
    }

    /**
     * The presenter lives from onCreate to onDestroyView: it is bound in onViewCreated and
     * detached in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BikePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initializeView() and the toolbar setup use it.
        binding = FragmentBikeDetailsEditBinding.inflate(inflater, container, false)
        binding?.root?.let {
            LevelUtil.setupLevel(it, requireActivity(), R.id.title)
        }
        initializeView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; codes 3 and 4 retry the gallery and camera
        // actions.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                3 -> showLockAction()
                4 -> showUnlockAction()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
        binding?.toolbar?.setViewModel(this)
        binding?.let {
            it.setPrimary(false)
            // The watcher holds this binding and toggles both buttons on every edit.
            it.nameInput.addTextChangedListener(NameTextWatcher(it))
            it.locationBar.setInfo(this)
            it.rangeBar.setInfo(this)
            it.progressBarHolder.setInfo(this)
            it.modelBar.setInfo(this)
            it.statusBar.setInfo(this)
            it.root
                .viewTreeObserver
                .addOnGlobalLayoutListener(MaxWidthListener(it))
        }
        // Bound last, so the presenter's first callbacks find the view model and listeners already
        // in place.
        presenter?.bindView(this)
    }

    /**
     * Reports reachability: false or null shows the no-internet notice and saves nothing; true
     * marks the binding primary, queues the update and hides the keyboard.
     */
    inner class SaveConfirmListener : ServerReachabilityTask.ResultConsumer {
        override fun onResult(reachable: Boolean?) {
            if (reachable != true) {
                activity?.let { with(AppUtils) { it.openNoInternetFloatr() } }
                return
            }
            binding?.let {
                it.setPrimary(true)
                val input = it.nameInput
                input.text?.let {
                    runOnReady {
                        // The text is read and trimmed when the queued block runs, not when it is
                        // queued.
                        val name = it.toString().trim()
                        presenter?.updateBikeDetails(name, imageFile)
                    }
                }
            }
            // Reached only after a reachable result, because the unreachable branch returns early.
            activity?.currentFocus?.let {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * A blank or empty name disables both buttons; any other name leaves them to canSave().
     */
    private inner class NameTextWatcher(private val viewBinding: FragmentBikeDetailsEditBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (viewBinding.nameInput.text?.isBlank() == true || viewBinding.nameInput.text?.isEmpty() == true) {
                viewBinding.saveButton.isEnabled = false
                viewBinding.cancelButton.isEnabled = false
            } else {
                viewBinding.saveButton.isEnabled = canSave()
                viewBinding.cancelButton.isEnabled = canSave()
            }
        }
    }

    private class MaxWidthListener(private val viewBinding: FragmentBikeDetailsEditBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // This runs after every layout pass, keeping the name field's width limited to the
            // measured width of the measure view. Only a new width is set: setting it asks for
            // another layout pass, which would call this again without end.
            if (viewBinding.nameInput.maxWidth != viewBinding.divider.measuredWidth) {
                viewBinding.nameInput.maxWidth = viewBinding.divider.measuredWidth
            }
        }
    }
}
