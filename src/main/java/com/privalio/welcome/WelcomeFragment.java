/*
 * Shows the onboarding pager with a dots indicator and leads the user to sign-in. onChanged, the
 * Listener callback, either moves to the next page or, on the last page, opens login. Login is
 * either a custom browser tab on an authorisation URL or a LoginFragment placed in mainContainer,
 * chosen by a boolean resource. pageIndex is the state they share: the page callback writes it,
 * and isLastPage and onChanged read it. The binding, adapter and loginEnabled are set only in
 * onCreateView and onViewCreated, so before those calls isLastPage is false and the handlers do
 * nothing.
 */
package com.privalio.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.WelcomePagesBinding;
import com.privalio.component.login.LoginFragment;
import com.privalio.welcome.adapter.WelcomePagerAdapter;
import com.privalio.callbacks.Listener;
import com.privalio.util.AuthConfig;

import java.util.Locale;
import java.util.UUID;

public final class WelcomeFragment extends BaseFragment<Object> implements Listener, BackPressHandler {
    public static final Companion Companion = new Companion();
    /**
     * Created once when the class is initialised and shared by every instance, so each
     * authorisation request from this process sends the same state value.
     */
    private static final String stateToken = UUID.randomUUID().toString();
    private WelcomePagesBinding binding;
    private WelcomePagerAdapter adapter;
    /**
     * Empty until launchAuthTab builds it. buildAuthUri reads it, so it must be set first.
     */
    private String redirectUri = "";
    /**
     * Index of the page on screen, updated in onPageSelected.
     */
    private int pageIndex;
    /**
     * Read from a boolean resource in onViewCreated. When true, the last page opens the browser
     * tab and not LoginFragment.
     */
    private boolean loginEnabled;

    public static String getStateToken() {
        return stateToken;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getStateToken() {
            return WelcomeFragment.stateToken;
        }

        public final WelcomeFragment newInstance() {
            Bundle args = new Bundle();
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final void openLogin(Activity activity) {
        // With login enabled, control goes to the browser tab and no fragment transaction is made.
        if (this.loginEnabled) {
            launchAuthTab();
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().apply();
        LoginFragment loginFragment = LoginFragment.Companion.newInstance(false);
        FragmentActivity requireActivity = requireActivity();
        FragmentTransaction beginTransaction = requireActivity.getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.mainContainer, loginFragment);
        beginTransaction.addToBackStack("com.privalio.component.login.LoginMainFragment");
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state, but the change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    private final boolean isLastPage() {
        WelcomePagerAdapter welcomePagerAdapter = this.adapter;
        // With three pages and pageIndex 2, 3 == 2 + 1 gives true. A null adapter, as before
        // onViewCreated, gives false.
        return welcomePagerAdapter != null && welcomePagerAdapter.getItemCount() == this.pageIndex + 1;
    }

    private final void launchAuthTab() {
        String redirectUrl = getString(R.string.ids_redirect_url);
        String stringBuilder = getString(R.string.ids_redirect_url_scheme) +
                "://" +
                redirectUrl;
        this.redirectUri = stringBuilder;
        Uri authoriseMessage = buildAuthUri();
        androidx.browser.customtabs.CustomTabColorSchemeParams CustomTabColorSchemeParams = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand))
                .setToolbarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand))
                .build();
        androidx.browser.customtabs.CustomTabsIntent CustomTabsIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder()
                .setColorSchemeParams(1, CustomTabColorSchemeParams)
                .setStartAnimations(requireContext(), R.anim.enter_from_right, R.anim.no_change)
                .setExitAnimations(requireContext(), R.anim.exit_to_right, R.anim.no_change).build();
        // FLAG_ACTIVITY_NO_HISTORY, then FLAG_ACTIVITY_CLEAR_TOP
        Intent intent = CustomTabsIntent.intent;
        // setFlags replaces any flags the builder put on the intent, so the intent then carries
        // only these two.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        CustomTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CustomTabsIntent.launchUrl(requireContext(), authoriseMessage);
    }

    private final Uri buildAuthUri() {
        Locale locale;
        // From API 24 the first entry of the locale list is used; older versions read the single
        // configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            locale = (configuration == null || configuration.getLocales() == null)
                    ? null : configuration.getLocales().get(0);
        } else {
            Resources resources2 = getResources();
            Configuration configuration2 = resources2.getConfiguration();
            if (configuration2 != null) {
                locale = configuration2.locale;
            } else {
                locale = null;
            }
        }
        // appendQueryParameter encodes each value. String.valueOf turns a null locale into the
        // text "null" and does not leave the parameter out.
        Uri contactMessage = Uri.parse(AuthConfig.INSTANCE.getAuthorisationUrl()).buildUpon()
                .appendQueryParameter("client_id", AuthConfig.INSTANCE.getClientId())
                .appendQueryParameter("redirect_uri", this.redirectUri)
                .appendQueryParameter("locale", String.valueOf(locale))
                .appendQueryParameter("state", stateToken).build();
        return contactMessage;
    }

    @Override
    public boolean handleBackPress() {
        WelcomePagesBinding welcomePagesBinding = this.binding;
        // Without a view binding, the method returns false and the pager is not touched.
        if (welcomePagesBinding == null) {
            return false;
        }
        ViewPager2 viewPager = welcomePagesBinding.pager;
        // On the first page it returns true and stays there. On any later page it steps back one
        // page and returns false.
        if (viewPager.getCurrentItem() == 0) {
            return true;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        return false;
    }

    @Override
    public void onChanged() {
        // On the last page login is opened only while the fragment is attached to an activity,
        // since getActivity returns null otherwise.
        if (isLastPage()) {
            FragmentActivity it = getActivity();
            if (it != null) {
                openLogin(it);
            }
            return;
        }
        WelcomePagesBinding welcomePagesBinding = this.binding;
        if (!(welcomePagesBinding == null || welcomePagesBinding.pager == null)) {
            ViewPager2 viewPager2 = welcomePagesBinding.pager;
            // From page 0 this selects page 1. The page callback then sets pageIndex to the new
            // value, so repeated calls keep advancing.
            viewPager2.setCurrentItem(this.pageIndex + 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WelcomePagesBinding inflate = WelcomePagesBinding.inflate(inflater, container, false);
        // The binding is kept for onViewCreated, onChanged and handleBackPress.
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context requireContext = requireContext();
        this.adapter = new WelcomePagerAdapter(this, requireContext);
        // loginEnabled is read before the page callback is registered, because the button label
        // depends on it.
        this.loginEnabled = getResources().getBoolean(R.bool.ids_login);
        WelcomePagesBinding welcomePagesBinding = this.binding;
        if (welcomePagesBinding != null) {
            // Registers this fragment with the layout binding as its welcome-page handler.
            welcomePagesBinding.setWelcomePage(this);
            ViewPager2 viewPager2 = welcomePagesBinding.pager;
            viewPager2.setAdapter(this.adapter);
            com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator dotsIndicator = welcomePagesBinding.dotsIndicator;
            dotsIndicator.setViewPager2(viewPager2);
            welcomePagesBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                // Tracks the shown page and updates the next button label
                @Override
                public void onPageSelected(int position) {
                    WelcomeFragment.this.pageIndex = position;
                    Button nextButton = welcomePagesBinding.skipButton;
                    // The last page shows the email-login label when login is enabled and the
                    // get-started label when it is not. Earlier pages show the next label.
                    nextButton.setText(WelcomeFragment.this.isLastPage() ? WelcomeFragment.this.loginEnabled ? WelcomeFragment.this.getString(R.string.login_overview_btn_email) : WelcomeFragment.this.getString(R.string.welcome_page_btn_get_started) : WelcomeFragment.this.getString(R.string.general_btn_next));
                }
            });
        }
    }
}
