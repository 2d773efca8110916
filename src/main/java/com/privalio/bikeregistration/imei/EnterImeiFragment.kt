/*
 * Scans a bike's IMEI, checks it and hands it to EnterBikeImeiPresenter for submission, then leads
 * to bike customisation. The name, partial IMEI and bike type id come from the fragment arguments,
 * which are read in onCreate and again in onCreateView. onViewCreated then creates the presenter,
 * attaches this view and fetches the bike type. The BikeView callbacks move the flow along:
 * showLoading opens the scanner, whose result returns through onCodeScanned; the error callbacks
 * push ImeiErrorFragment; showSuccess pushes ImeiEntryFragment; showBikeType saves the bike and
 * opens BikeCustomiseActivity. When the feature flag turns IMEI scanning off, onCreate swaps this
 * screen for ImeiEntryFragment.
 */
package com.privalio.bikeregistration.imei

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.BikeImeiDashboardBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.features.FeatureManager
import com.privalio.util.AppUtils
import com.privalio.features.registration.fragments.BikeRegistrationFragment
import com.privalio.registration.presenter.EnterBikeImeiPresenter
import com.privalio.base.BaseView
import com.privalio.registration.view.BikeView
import com.privalio.registration.errors.TranslatableApiError
import com.privalio.util.views.FragmentNavigator
import com.privalio.util.views.LoaderDialog
import java.util.regex.Pattern

class EnterImeiFragment : BaseFragment<Any>(),
    BikeView,
    BaseView,
    BarcodeScannerDialogFragment.ScanListener {

    private lateinit var binding: BikeImeiDashboardBinding
    private var partialImei: String? = null
    private var name: String? = null
    private var bikeTypeId: Int? = null
    private var presenter: EnterBikeImeiPresenter? = null
    private var loader: LoaderDialog? = null
    /**
     * Used with find(), the pattern takes the first run of 15 digits anywhere in the code, so
     * "X1234567890123456" yields "123456789012345".
     */
    private val imeiPattern = Pattern.compile("[0-9]{15}")

    /**
     * This callback is executed after the IMEI barcode has been scanned and a code was captured.
     * The scanned code is then validated.
     */
    override fun onCodeScanned(code: String?) {
        // A null scan result is ignored and nothing is shown.
        code?.let { validateImei(it) }
    }

    /**
     * Launches a new fragment to scan for the 15-digit IMEI barcode. It will expect the result called by `onCodeScanned()`
     * if the code could be captured.
     */
    override fun showLoading() {
        // The scanner is given this fragment as its listener, so a captured code comes back
        // through onCodeScanned.
        FragmentNavigator().addFragment<BarcodeScannerDialogFragment>(
            requireActivity().supportFragmentManager,
            R.id.cnt_bike_registration_container,
            BarcodeScannerDialogFragment.newInstance(
                getString(R.string.scan_your_imei),
                this
            ),
            "qr_code_scan",
            true
        )
    }

    /**
     * The content of the API error is not used here; every such error gets the generic server
     * error message.
     */
    override fun showBikeCard(error: TranslatableApiError) {
        showError(R.string.server_error_message)
    }

    override fun hideLoading() {
        showError(R.string.error_imei)
    }

    override fun showRetry() {
        showError(R.string.server_error_message)
    }

    override fun reload() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun showSuccess() {
        // ImeiEntryFragment is built only when name, partial IMEI and bike type id are all
        // non-null; if any of them is null, nothing is shown.
        name?.let { name ->
            partialImei?.let { imei ->
                bikeTypeId?.let { id ->
                    ImeiEntryFragment.newInstance(name, imei, id)
                }
            }
        }?.let {
            FragmentNavigator().addFragment<ImeiEntryFragment>(
                requireActivity().supportFragmentManager,
                R.id.cnt_bike_registration_container,
                it,
                "input_imei",
                true
            )
        }
    }

    override fun showBikeType(bike: Bike, type: BikeType?) {
        // The bike is saved only when its type has an image, with the first one as its picture;
        // the intent below carries that image as well.
        type?.images?.firstOrNull()?.let { bike.copy(bikeImageUrl = it) }?.let { presenter?.saveBike(it) }

        // Dismisses the loader opened by validateImei before the screen is left.
        AppUtils.dismissLoader(loader)

        val intent = Intent(requireActivity(), BikeCustomiseActivity::class.java)
        // The type's first image is preferred, with the bike's own URL as the fallback, which may
        // itself be null.
        intent.putExtra("image", type?.images?.firstOrNull() ?: bike.bikeImageUrl)
        intent.putExtra("inRegistration", BikeRegistrationFragment.isInRegistrationMode())
        intent.putExtra("bike_id", bike.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
        // Finishing the hosting activity means that going back from customisation does not return
        // to registration.
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = this.arguments
        if (null != bundle) {
            this.partialImei = bundle.getString(getPartialImeiKey())
            // getInt returns 0 for a missing key, so bikeTypeId is never null once arguments
            // exist.
            this.bikeTypeId = bundle.getInt(getBikeTypeIdKey())
            this.name = bundle.getString(getNameKey())
        }

        // Without IMEI scanning, this screen is replaced by the manual IMEI entry
        if (FeatureManager.getInstance()?.bikeRegistration?.hasImeiScan == false) {
            name?.let { name ->
                partialImei?.let { imei ->
                    bikeTypeId?.let { id ->
                        ImeiEntryFragment.newInstance(name, imei, id)
                    }
                }
            }?.let {
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                ft.replace(R.id.cnt_bike_registration_container, it)
                // commitAllowingStateLoss lets the replace run even after the state has been
                // saved, at the risk of losing it on restore.
                ft.commitAllowingStateLoss()
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BikeImeiDashboardBinding.inflate(inflater, container, false)
            .also {
                it.setViewModel(this)
                // Ready is false whenever the feature manager or its registration config is
                // missing.
                it.setReady(
                    FeatureManager.getInstance()?.bikeRegistration?.hasImeiScan ?: false)
            }

        this.arguments?.let {
            this.partialImei = it.getString(getPartialImeiKey())
            // imei starts as the partial IMEI, so an error screen shown before any scan displays
            // that value.
            this.imei = partialImei
            this.bikeTypeId = it.getInt(getBikeTypeIdKey())
            this.name = it.getString(getNameKey())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            // The layout is enabled only in registration mode.
            it.setEnabled(BikeRegistrationFragment.isInRegistrationMode())
            it.removeButton.setViewModel(this)
            it.removeButton.setLoading(true)
        }

        // A new presenter is created each time the view is created, and only after the binding
        // exists, so its callbacks can use the view.
        presenter = EnterBikeImeiPresenter()
        presenter?.attachView(this)

        bikeTypeId?.let {
            presenter?.fetchBikeType(it)
        }
    }

    /**
     * Holds the last matched scan for the error screen and is reset to the partial IMEI after
     * every error.
     */
    private var imei: String? = null
    private fun showError(messageRes: Int) {
        // The checking loader is closed first so that it does not stay over the error screen.
        AppUtils.dismissLoader(loader)
        val fragment =
            ImeiErrorFragment.newInstance(
                imei,
                messageRes
            )
        FragmentNavigator()
            .addFragment<ImeiErrorFragment>(
                requireActivity().supportFragmentManager,
                R.id.cnt_bike_registration_container,
                fragment,
                ImeiErrorFragment.TAG,
                true
            )

        // Fall back to the partial IMEI after an error
        imei = partialImei
    }

    /**
     * Check that the barcode satisfies a 15digit sequence. It then checks if the captured imei contains the imei from the
     * previous fragment. If both of those checks are satisfied, it submits to the API; otherwise it displays an
     * error to the user.
     * @param code The barcode captured by the scan fragment.
     */
    private fun validateImei(code: String) {
        // The trim removes leading and trailing spaces and control characters up to ' ' before
        // matching.
        val matcher = imeiPattern.matcher(code.trim { it <= ' ' })
        if (!matcher.find()) {
            showError(R.string.error_imei)
        } else {
            // Only the 15-digit match is kept, not the whole scanned text.
            imei = matcher.group()
            loader = AppUtils.showLoader(
                requireActivity().supportFragmentManager,
                getString(R.string.loader_checking_imei_number)
            )
            val scanned = imei
            val partial = partialImei
            // The partial IMEI must appear inside the scan; for example "34567" is found in
            // "123456789012345", while "99999" fails and shows the error.
            if (scanned != null && partial != null && scanned.contains(partial)) {
                presenter?.let {
                    it.submitImei(scanned, name ?: "")
                }
            } else {
                // showError also dismisses the loader that was just opened.
                showError(R.string.error_imei)
            }
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes the arguments, and by onCreate and
         * onCreateView, which read them.
         */
        private var nameKey = "name"

        fun getNameKey(): String {
            return nameKey
        }

        private var partialImeiKey = "partial_imei"

        fun getPartialImeiKey(): String {
            return partialImeiKey
        }

        private var bikeTypeIdKey = "bike_type_id"

        fun getBikeTypeIdKey(): String {
            return bikeTypeIdKey
        }

        /**
         * All three values go into the arguments bundle, where the lifecycle methods pick them up
         * before the presenter runs.
         */
        fun newInstance(name: String, partialImei: String, bikeTypeId: Int): EnterImeiFragment {
            val fragment =
                EnterImeiFragment()
            val bundle = Bundle()
            bundle.putString(getNameKey(), name)
            bundle.putString(getPartialImeiKey(), partialImei)
            bundle.putInt(getBikeTypeIdKey(), bikeTypeId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
