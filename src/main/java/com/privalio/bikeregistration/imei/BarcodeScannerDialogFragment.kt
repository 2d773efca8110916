/*
 * Shows a full-screen camera dialog that reads QR, Code 39 and Code 128 barcodes with ZBar and
 * passes each decoded string to a ScanListener. The camera permission is checked once the view
 * exists, and the scanner view is configured only after it has been granted. A settings dialog
 * appears when the permission is denied for good. The camera starts in onResume and stops in
 * onPause, and both calls do nothing while the scanner is unconfigured. The listener is dropped in
 * onDestroy.
 */
package com.privalio.bikeregistration.imei

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.privalio.axa.R
import com.privalio.base.BaseActivity
import com.privalio.binding.FragmentScannerBinding
import com.privalio.registration.view.Refreshable
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class BarcodeScannerDialogFragment : DialogFragment(), ZBarScannerView.ResultHandler,
        Refreshable {

    companion object {
        /**
         * The title goes into the arguments bundle, while the listener is kept only in a field.
         */
        fun newInstance(title: String, scanListener: ScanListener): BarcodeScannerDialogFragment {
            val barcodeScannerDialogFragment = BarcodeScannerDialogFragment()
            barcodeScannerDialogFragment.setScanListener(scanListener)
            val args = Bundle()
            args.putString("title_key", title)
            barcodeScannerDialogFragment.arguments = args
            return barcodeScannerDialogFragment
        }
    }

    /**
     * Stays null until startScanner runs, which is why the camera calls in onResume and onPause
     * use safe calls.
     */
    private var scannerView: ZBarScannerView? = null
    private var binding: FragmentScannerBinding? = null
    private var scanListener: ScanListener? = null

    interface ScanListener {
        fun onCodeScanned(code: String?)
    }


    /**
     * Narrows decoding to three formats and registers this fragment as the result handler. With no
     * binding, the field is set to null.
     */
    private fun startScanner() {
        scannerView = binding.run {
            this?.scannerView?.apply {
                setFormats(listOf(
                        BarcodeFormat.QRCODE,
                        BarcodeFormat.CODE39,
                        BarcodeFormat.CODE128))
                setResultHandler(this@BarcodeScannerDialogFragment)
            }
        }
    }

    /**
     * The positive button opens this app's details page in system settings. The dialog cannot be
     * cancelled, so the user must press it to leave.
     */
    private fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.permission_required))
        builder.setMessage(getString(R.string.permission_required_msg))
        builder.setPositiveButton(getString(R.string.permission_required_settings)) { _, _ ->
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireActivity().packageName, null))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun setScanListener(scanListener: ScanListener?) {
        this.scanListener = scanListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with a device-default light theme makes the dialog fill the screen
        // without a frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light)
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).trackEvent("function",
                "bike",
                "scan")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Requests no title bar before the window content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScannerBinding.inflate(inflater, container, false)
        binding?.setScannerViewModel(this)
        binding?.setTitle(arguments?.getString("title_key"))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Request code 2 here must match the branch in onRequestPermissionsResult, otherwise a
        // grant would never start the scanner.
        if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
            return
        }
        startScanner()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner()
                } else {
                    // Android returns false here once the user has chosen not to be asked again,
                    // so the code falls through to the settings dialog. Otherwise it simply asks
                    // again.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
                    } else {
                        showPermissionDeniedDialog()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        scannerView?.startCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so that no late scan result reaches it after destruction.
        scanListener = null
    }

    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        // A null result gives the listener a null code rather than skipping the call.
        scanListener?.onCodeScanned(rawResult?.contents)
    }

    override fun refresh() {
        // Pops the host activity's back stack instead of calling dismiss on this dialog.
        requireActivity().supportFragmentManager.popBackStack()
    }
}
