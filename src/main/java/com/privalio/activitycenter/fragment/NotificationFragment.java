/*
 * Shows one notification's content in a web view and routes its single action button. onCreate
 * reads the identifier and bike id from the arguments that Companion.newInstance stores,
 * onCreateView inflates the binding and wires the level's back action to showLoading, and
 * onViewCreated attaches the presenter and asks it to load the content. The presenter answers
 * through showContent, which needs the binding from onCreateView and keeps the button model that
 * hideLoading later turns into navigation. closeFragment, showLoading and the level's back
 * callback all end in popping the activity's back stack.
 */
package com.privalio.activitycenter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.api.config.KitConfig;
import com.privalio.axa.R;
import com.privalio.base.MvpPresenter;
import com.privalio.base.ServerConfig;
import com.privalio.binding.ActivityCenterWebviewBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.ctkit.sdk.data.CTContentButtonModel;
import com.privalio.ctkit.sdk.data.CTContentModel;
import com.privalio.features.FeatureManager;
import com.privalio.level.LevelUtil;
import com.privalio.notification.content.NotificationHtml;
import com.privalio.feed.presenter.ContentPresenter;
import com.privalio.feed.view.ContentView;
import com.privalio.webview.ui.BaseWebFragment;
import com.privalio.webview.ui.WebViewFragment;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class NotificationFragment extends BaseWebFragment<Object> implements ContentView {
    /**
     * Factory that packs the identifier and bike id into the arguments bundle under the keys
     * onCreate reads back.
     */
    public static final Companion FACTORY = new Companion(null);
    private ActivityCenterWebviewBinding binding;
    /**
     * Last page built by showContent; it stays empty until the presenter delivers content.
     */
    private String contentHtml = "";
    /**
     * Notification identifier passed to the presenter's loadContent; it stays empty when the
     * fragment has no arguments.
     */
    private String identifier = "";
    /**
     * Delays the web view reveal in showContent; a no-argument Handler is bound to the looper of
     * the thread that creates the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Button model from the latest content; while it is null, hideLoading works with a null
     * action.
     */
    private CTContentButtonModel button;
    /**
     * Bike id for the upsell link, filled from the arguments in onCreate; when it is still null,
     * openUpsell looks it up through the presenter.
     */
    private Integer bikeId;
    private ContentPresenter presenter;

    /**
     * Reached when the page closes its window; it goes through showLoading, which pops the back
     * stack rather than showing a spinner.
     */
    private final void closeFragment() {
        showLoading();
    }

    /**
     * Hands the URL to the system as a VIEW intent; startActivity throws ActivityNotFoundException
     * when no app can handle it.
     */
    private final void openExternalUrl(String url) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Builds the upsell URL from the upsell_url_format string with four arguments in this order:
     * the server config's webshop URL, the device language, the bike id and the current user's
     * phone number. It then opens that URL in a WebViewFragment on level_container. A missing
     * config or user gives null, which String.format writes as "null".
     */
    private final void openUpsell(Integer bikeId) {
        String format = getString(R.string.upsell_url_format);
        String region;
        FeatureManager companion = FeatureManager.companion.getInstance();
        ServerConfig configuration;
        if (companion != null) {
            configuration = companion.getConfiguration();
        } else {
            configuration = null;
        }
        if (configuration != null) {
            region = configuration.getWebshopUrl();
        } else {
            region = null;
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        User user = ((AppState) AppStore.getAppStore().getState()).getUserState().getUser();
        String callNumber = user != null ? user.getPhoneNumber() : null;
        // Only a null bike id triggers the lookup: the presenter's bike id is used if it is known,
        // and 0 otherwise.
        if (bikeId == null) {
            ContentPresenter presenter;
            Integer id = null;
            presenter = this.presenter;
            Bike bike;
            bike = null;
            if (presenter != null) {
                bike = presenter.getBike();
                id = bike != null ? bike.getId() : null;
            }
            if (id != null) {
                bikeId = id;
            } else {
                bikeId = Integer.valueOf(0);
            }
        }
        LevelUtil.Companion companion2 = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        WebViewFragment.Companion companion3 = WebViewFragment.Companion;
        // Arrays.copyOf only produces the varargs array of the four values, in the order the
        // format string consumes them.
        String url = String.format(format, Arrays.copyOf(new Object[]{region, language, bikeId, callNumber}, 4));
        companion2.navigateToLevel(requireActivity, companion3.newInstance(url, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
    }

    /**
     * Called by the presenter with the loaded content. The HTML and the button are stored first,
     * so hideLoading can still use the button, but nothing is displayed if onCreateView has not
     * set the binding yet.
     */
    @Override
    public void showContent(CTContentModel notificationContent) {
        contentHtml = NotificationHtml.buildPageHtml(notificationContent);
        button = notificationContent.getButton();
        ActivityCenterWebviewBinding binding;
        binding = this.binding;
        if (binding == null) {
            return;
        }
        // With no button the action button stays hidden as inflated; only a present button sets
        // the progress flag and shows it with its text.
        if (button != null) {
            binding.setShowProgress(true);
            Button button2 = binding.rightButton;
            button2.setText(button.getText());
            button2.setVisibility(View.VISIBLE);
        }
        // JavaScript and DOM storage let the bundled carousel script run; wide viewport with
        // overview mode fits the page to the screen width, and zoom works by gesture only, with no
        // on-screen controls.
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Cache and history are cleared so an earlier page does not linger; the asset base URL
        // lets the page's relative stylesheet and script names load from the app's assets.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadDataWithBaseURL("file:///android_asset/", contentHtml, "text/html", "UTF-8", null);
        // http(s) links open outside the app, any other URL stays in the web view
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never follows a link on its own;
                // non-http URLs are loaded into this same view explicitly.
                if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                    view.loadUrl(url);
                    return true;
                }
                NotificationFragment.openLinkFromWebView(NotificationFragment.this, url);
                return true;
            }
        });
        // When the page asks to close its window, the screen is popped through onWebViewClosed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                NotificationFragment.onWebViewClosed(NotificationFragment.this);
            }
        });
        // After 300 ms the binding's web view flag is set to true; if the fragment is destroyed
        // first the runnable still runs on the kept binding.
        this.handler.postDelayed(new ShowWebViewRunnable(binding), 300L);
    }

    /**
     * Pops the top entry of the activity's back stack; closeFragment and the level's back callback
     * both rely on this.
     */
    @Override
    public void showLoading() {
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void hideLoading() {
        String action;
        if (button != null) {
            action = button.getAction();
        } else {
            action = null;
        }

        String region = null;
        ServerConfig configuration;
        FeatureManager featureManager = FeatureManager.companion.getInstance();
        if (featureManager != null && (configuration = featureManager.getConfiguration()) != null) {
            region = configuration.getRegion();
        }
        if (region == null) {
            region = "";
        }

        final String shopLink = "app://" + region + "/webshop";
        if (action != null) {
            if (StringsKt.contains(action, shopLink, false)) {
                this.openExternalUrl(action);
                return;
            }
        }

        final String upSellLink = "app://" + region + "/upsell";
        if (action != null) {
            if (StringsKt.contains(action, upSellLink, false)) {
                openUpsell(bikeId);
                return;
            }
        }

        if (action != null) {
            // The check is case-sensitive and looks only at the prefix "http", so https links
            // match it too.
            if (StringsKt.startsWith(action, "http", false)) {
                this.openExternalUrl(action);
                return;
            }
        }

        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity activity = this.requireActivity();

        companion.navigateToLevel(activity, WebViewFragment.Companion.newInstance(action, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            identifier = arguments.getString("notification_identifier", "");
            // getInt returns 0 when the key is absent, so once arguments exist bikeId is non-null
            // and openUpsell skips its presenter lookup.
            bikeId = arguments.getInt("bike_id");
        }

        // The presenter is created before any view exists; onViewCreated attaches it.
        this.presenter = new ContentPresenter();
    }

    /**
     * setViewModel lets the layout reach this fragment; the presenter is attached before
     * loadContent so that showContent has a view to call back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.setViewModel(this);
        }

        MvpPresenter presenter;
        presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }

        ContentPresenter contentPresenter = this.presenter;
        if (contentPresenter != null) {
            contentPresenter.loadContent(identifier);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityCenterWebviewBinding binding;
        binding = ActivityCenterWebviewBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                FragmentActivity requireActivity = this.requireActivity();

                // The level's back callback pops the back stack through showLoading; returning
                // Unit satisfies the Kotlin function type.
                LevelUtil.Companion.setupLevel(root, requireActivity, null, null, false, () -> {
                    showLoading();
                    return Unit.INSTANCE;
                });
            }
        }

        // Starting state is web view flag on and progress flag off; showContent turns the progress
        // flag on only when a button exists.
        if (binding != null) {
            binding.setShowWebView(true);
            binding.setShowProgress(false);
        }

        ViewDataBinding dataBinding = binding;
        return dataBinding != null ? dataBinding.getRoot() : null;
    }

    /**
     * Static entry point used by the chrome client's onCloseWindow.
     */
    public static final void onWebViewClosed(NotificationFragment fragment) {
        fragment.closeFragment();
    }

    /**
     * Static entry point used by the web view client for http and https links.
     */
    public static final void openLinkFromWebView(NotificationFragment fragment, String url) {
        fragment.openExternalUrl(url);
    }

    /**
     * Detaches the presenter when the view goes away and then calls its openBike; the presenter
     * object itself is kept for a later view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ContentPresenter presenter;
        presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }

        presenter = this.presenter;
        if (presenter != null) {
            presenter.openBike();
        }
    }

    /**
     * Errors are only printed as a stack trace, and the screen stays as it is.
     */
    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores both values in the arguments bundle so they survive recreation; onCreate reads
         * them back under the same keys.
         */
        public final NotificationFragment newInstance(String identifier, int bikeId) {
            NotificationFragment fragment = new NotificationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bike_id", bikeId);
            bundle.putString("notification_identifier", identifier);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
