/*
 * Startup screen that, on every resume, fetches and activates remote config, installs the feature
 * settings parsed from it, then starts collecting the view model's event flow and handles the
 * launching intent's URI. That URI pass either submits an authorization code or asks the view
 * model to load the current user. Events coming back route to the welcome pages, dashboard, login,
 * bike registration or token registration, or store a flag. Arguments read in onViewCreated set
 * the shortcut and pending action that are handed to the dashboard on a Forward event. Collection
 * is tied to the view lifecycle and also cancelled through the view model in onStop.
 */
package com.privalio.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.privalio.activity.navigation.Navigator
import com.privalio.auth.model.AuthAction
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.LoadingBinding
import com.privalio.features.FeatureManager
import com.privalio.features.FeatureModel
import com.privalio.loading.viewmodel.LoaderViewModel
import com.privalio.state.ConfigKey
import com.privalio.welcome.WelcomeFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoaderFragment : BaseFragment<Any>() {
    private var binding: LoadingBinding? = null
    private val viewModel by viewModels<LoaderViewModel>()
    /**
     * Stays empty unless onViewCreated accepts the requested action; it is passed to openDashboard
     * on a Forward event.
     */
    private var moveToAction: String = ""
    private var shortcut: String? = null
    private var eventJob: Job? = null
    /**
     * The launching intent is the same on every resume, so this flag keeps each later deep-link
     * pass from submitting the same code again.
     */
    private var codeSubmitted = false

    companion object {
        fun newInstance(bundle: Bundle?): LoaderFragment {
            val fragment = LoaderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The token arrives asynchronously and reaches the view model only on success; only a success
     * listener is attached, so a failed lookup does nothing.
     */
    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(object: OnSuccessListener<String>{
            override fun onSuccess(instanceIdResult: String) {
                PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("fcmtoken", instanceIdResult)

                viewModel.registerFcmToken(instanceIdResult)
            }
        })
    }

    private fun observeViewModel() {
        // onResume reaches this every time, so the previous collector is cancelled first; without
        // it each resume would add a collector and every event would be handled once per
        // collector.
        eventJob?.cancel()
        eventJob = viewLifecycleOwner.lifecycleScope.launch {
            // When eventFlow is null the coroutine ends at once and no event is handled.
            viewModel.eventFlow?.collect { event ->
                when (event) {
                    AuthAction.Authentication -> {
                        activity?.let {
                            Navigator.INSTANCE.openWelcomePages(it)
                        }
                    }
                    AuthAction.UserFound -> {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("user_found", true).apply()
                    }
                    AuthAction.Forward -> {
                        Navigator.INSTANCE.openDashboard(requireActivity(), shortcut, moveToAction)
                    }
                    AuthAction.SendToPrivacyStatement -> {
                        val supportFragmentManager = requireActivity().supportFragmentManager
                        Navigator.INSTANCE.openLogin(supportFragmentManager)
                    }
                    AuthAction.BikeCreate -> {
                        showNoInternet()
                    }
                    AuthAction.CheckToken -> {
                        registerFcmToken()
                    }
                }
            }
        }
    }

    private fun handleDeepLink() {
        val data = activity?.intent?.data
        data?.let {
            val redirectUri = getString(R.string.ids_redirect_url)
            val redirectUriScheme = getString(R.string.ids_redirect_url_scheme)
            val state: String? = data.getQueryParameter("state")

            if (state == WelcomeFragment.getStateToken() && data.toString().startsWith("$redirectUriScheme://$redirectUri")) {
                    val token = data.getQueryParameter("code")
                    token?.let {
                        if (!codeSubmitted) {
                            codeSubmitted = true
                            viewModel.submitCode(it)
                        }
                    }
            } else {
                viewModel.loadCurrentUser()
            }
        } ?: kotlin.run {
            viewModel.loadCurrentUser()
        }
    }

    private fun playLogoAnimation() {
        binding?.let {
            it.rightIcon.visibility = View.VISIBLE
            it.progress.visibility = View.GONE

            val fadeInAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.long_fade_in)
            it.leftIcon.startAnimation(fadeInAnimation)

            val fadeOutAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.long_fade_out)
            it.rightIcon.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Features are read right after the fetch starts, not in its listener, so they come from the
     * values already activated; freshly fetched values only take effect on a later call.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Binding the listener to the activity removes it when the activity stops, so a fetch that
        // finishes later triggers no observer start or deep-link pass.
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(), object: OnCompleteListener<Boolean> {
            override fun onComplete(task: Task<Boolean>) {
                if (task.isSuccessful) {
                    val updated = task.result
                    timber.log.Timber.d("Config params updated: $updated")

                } else {

                    timber.log.Timber.d("Config params updated: failed")
                }
                // start collecting events before the deep link is handled
                observeViewModel()
                handleDeepLink()
            }
        })

        val gson = Gson()
        // Gson returns null for an empty string, so a missing features value falls back to a
        // default FeatureModel below.
        var feature: FeatureModel? = gson.fromJson(remoteConfig[ConfigKey.FEATURES.getConfigName()].asString(), FeatureModel::class.java)

        if (feature == null) {
            feature = FeatureModel()
        }

        // If the manager instance is null, the parsed features are dropped.
        FeatureManager.getInstance()?.setFeature(feature)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("no_internet_first_shown", true).apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen fetches config again, restarts the
        // observer and repeats the deep-link pass.
        fetchRemoteConfig()
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop; the next onResume restarts collection through fetchRemoteConfig.
        viewModel.cancelEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.message.text = "v 12.11 b 34412"

            if ("axa" == "crescent" || "axa" == "kildemoes") {
                playLogoAnimation()
            }
            var bikeid: Int? = null
            // The shortcut is only taken when SHORTCUT_ENABLED is explicitly true; otherwise it
            // stays null.
            if (arguments?.getBoolean("SHORTCUT_ENABLED", false) == true) {
                shortcut = arguments?.getString("SHORTCUT")
            }
            val action: String? = arguments?.getString("move_to_action")
            // getInt returns 0 when the key is missing, so 0 stands for "no bike".
            bikeid = arguments?.getInt("bike_id", 0)

            action?.let { it ->
                // The activity view needs no bike.
                if (it == "activity_view") moveToAction = action
                // These two actions need a bike: bike_id 7 keeps the action, while bike_id 0
                // leaves moveToAction empty.
                if (it == "friends_view" || it == "digital_lock_view") {
                    bikeid?.let {
                        if (it != 0) {
                            moveToAction = action
                        }
                    } ?: run {
                        moveToAction = action
                    }
                    // Returning from the callback skips the elevation call below for these two
                    // actions.
                    return
                }
            }
            ViewCompat.setElevation(binding.progress, 12f)
        }
    }

    private fun showNoInternet() {
        activity?.let {
            Navigator.INSTANCE.openBikeRegistration(it, true, false)
        }
    }
}
