/*
 * Gates the bike search behind runtime permissions and an enabled Bluetooth adapter. The layout's
 * Next action reaches showSpinner through ToggleView, and showSpinner launches either the
 * permission request or the enable-Bluetooth intent for the current step. Both results come back
 * to goOn, which checks the device state again and then stays, replaces itself with a SwitchOn
 * instance, or opens BikeSearchFragment. step and inRegistration come only from arguments written
 * by newInstance, so a fragment made any other way runs as Permission with inRegistration true.
 */
package com.privalio.bikeregistration.imei

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.BluetoothPermissionBinding
import com.privalio.features.registration.navigation.BikeSearchNavigator
import com.privalio.registration.states.RegistrationStep
import com.privalio.registration.view.ToggleView

/**
 * Bluetooth onboarding step before the bike search: Permission asks for the Bluetooth and location
 * permissions, SwitchOn asks to switch Bluetooth on. When both are given the bike search opens in
 * the same container.
 */
class BluetoothPermissionFragment : BaseFragment<Any>(), ToggleView {

    companion object {
        fun newInstance(step: RegistrationStep, inRegistration: Boolean): BluetoothPermissionFragment {
            val fragment = BluetoothPermissionFragment()
            val args = Bundle()
            args.putSerializable("registration_step", step)
            args.putBoolean("inRegistration", inRegistration)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: BluetoothPermissionBinding? = null
    private var step: RegistrationStep = RegistrationStep.Permission
    private var inRegistration: Boolean = true

    /**
     * Both launchers are registered as field initialisers, because the Activity Result API needs
     * them registered before the fragment starts. The result itself is ignored: goOn reads the
     * real permission state again, so a partial grant just stays on this screen.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        goOn()
    }

    private val enableRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        goOn()
    }

    /**
     * Android 12 (S) made BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions, so from S on
     * three permissions are asked. On API 30, for example, the array holds only fine location.
     */
    private fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun hasPermissions(): Boolean = requiredPermissions().all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On a device with no adapter getDefaultAdapter returns null, and the device counts as on, so
     * it never waits on the SwitchOn step.
     */
    private fun isBluetoothOn(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed step argument keeps the Permission default.
        arguments?.let {
            (it.getSerializable("registration_step") as? RegistrationStep)?.let { s -> step = s }
            // inRegistration falls back to true when the argument is absent.
            inRegistration = it.getBoolean("inRegistration", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BluetoothPermissionBinding.inflate(inflater, container, false)
        binding?.apply {
            setTitle(getString(R.string.onb_body_connect_to_your_bike))
            setMessage(getString(R.string.onb_title_connect_to_your_bike))
            // The fragment is both the layout's state and the header's view model, so its
            // ToggleView methods answer the layout's actions.
            setState(this@BluetoothPermissionFragment)
            header.setViewModel(this@BluetoothPermissionFragment)
        }
        return binding?.root
    }

    /**
     * Connect to your bike: asks for what the current step still misses, or goes on.
     */
    override fun showSpinner() {
        when {
            // Each step checks only its own need. Permission with all permissions granted, or
            // SwitchOn with Bluetooth on, falls through to goOn, which checks both again.
            step == RegistrationStep.Permission && !hasPermissions() -> permissionRequest.launch(requiredPermissions())
            step == RegistrationStep.SwitchOn && !isBluetoothOn() ->
                enableRequest.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            else -> goOn()
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        // binding is null before onCreateView, and then the call does nothing.
        binding?.button?.isEnabled = isEnabled
    }

    override fun setChecked(isLocked: Boolean) {
    }

    /**
     * Maybe later: leaves without pairing, as the bike search's Maybe later does (popping back to
     * the frame-number check would only bring this step up again).
     */
    override fun navigateBack() {
        if (inRegistration) BikeSearchNavigator.INSTANCE.skipRegistration(requireActivity()) else requireActivity().finish()
    }

    /**
     * The Next action and showSpinner run the same logic.
     */
    override fun navigateNext() = showSpinner()

    private fun goOn() {
        // A result can arrive after the fragment has left its activity, and requireActivity would
        // then throw, so the method returns early.
        if (!isAdded) {
            return
        }
        val next = when {
            // If permissions are still missing, for example after a denial, the fragment stays so
            // the user can tap again.
            !hasPermissions() -> return
            // With Bluetooth off, the Permission step hands over to a new SwitchOn instance with
            // the same inRegistration, while the SwitchOn step itself stays, so a refused enable
            // request does not stack another copy. When everything is in place, the bike search is
            // created with !inRegistration.
            !isBluetoothOn() -> if (step == RegistrationStep.SwitchOn) return else newInstance(RegistrationStep.SwitchOn, inRegistration)
            else -> BikeSearchFragment.factory.newInstance(!inRegistration)
        }
        // id is this fragment's own id, which is the container it was placed in, so the next
        // screen takes its place. commitAllowingStateLoss lets a result that arrives after state
        // saving still navigate, though that transaction can be lost if the activity is recreated.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(id, next)
            .addToBackStack(next.javaClass.name)
            .commitAllowingStateLoss()
    }
}
