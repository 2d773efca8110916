/*
 * Shows the app's privacy statement in a WebView, together with a title and an underlined
 * third-party license text, and opens the licenses screen through the LicensesListener method.
 * onCreateView inflates the binding, and onViewCreated fills the text views and then calls
 * setupWebView, which does nothing while the binding is still null. The statement URL is built
 * from a string format, the app shorthand and a language picked from the device locale. Links
 * tapped inside the page are not followed in place: mailto links become a send-mail intent, http
 * and https links open in another app, and other schemes stay in the WebView.
 */
package com.privalio.disclaimer.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.binding.DisclaimerBinding;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.disclaimer.callback.LicensesListener;
import com.privalio.level.LevelUtil;
import com.privalio.util.TextFormatter;
import com.privalio.webview.ui.BaseWebFragment;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DisclaimerFragment extends BaseWebFragment<FacebookLoginListener> implements BackPressHandler, LicensesListener {
    /**
     * Static tag that Companion.getTag hands out; it is not tied to any instance.
     */
    private static String TAG = "com.privalio.component.disclaimer.fragment";
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView; every method reading it checks for null first, so calls made before
     * inflation are skipped.
     */
    private DisclaimerBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final DisclaimerFragment newInstance() {
            return new DisclaimerFragment();
        }

        public final String getTag() {
            return DisclaimerFragment.TAG;
        }
    }

    /**
     * Sets up the webview that shows the privacy statement
     */
    private final void setupWebView() {
        DisclaimerBinding disclaimerBinding = this.binding;
        if (disclaimerBinding != null) {
            WebView webView = disclaimerBinding.webView;
            if (webView != null) {
                // Passing true also drops cached disk files, so the statement is loaded anew each
                // time the view is set up.
                webView.clearCache(true);
                webView.setHorizontalScrollBarEnabled(false);
                // Horizontal movement is blocked twice: there is no scroll bar, and the touch
                // listener pins each move to the x where the finger went down.
                webView.setOnTouchListener(new DisclaimerTouchListener());
                String str = this.getPrivacyStatementUrl();
                webView.loadUrl(str);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri url = request.getUrl();
                        if (url != null) {
                            String request_url = request.getUrl().toString();
                            // A mailto link is split by MailTo into recipient, subject, body and
                            // cc, which fill a SEND intent; requireActivity throws if the fragment
                            // is no longer attached.
                            if (request_url.startsWith("mailto:")) {
                                MailTo mailTo = MailTo.parse(request.getUrl().toString());
                                Activity activity = DisclaimerFragment.this.requireActivity();
                                Intent emailIntent = new Intent("android.intent.action.SEND");
                                emailIntent.setData(Uri.parse("mailto:" + mailTo.getTo()));
                                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{mailTo.getTo()});
                                emailIntent.putExtra("android.intent.extra.SUBJECT", mailTo.getSubject());
                                emailIntent.putExtra("android.intent.extra.TEXT", mailTo.getBody());
                                emailIntent.putExtra("android.intent.extra.CC", mailTo.getCc());
                                emailIntent.setType("message/rfc822");
                                activity.startActivity(emailIntent);
                                view.reload();
                                return true;
                            }
                        }
                        if (request.getUrl() != null) {
                            String request_url = request.getUrl().toString();
                            if (!request_url.startsWith("http://")) {
                                request_url = request.getUrl().toString();
                                if (!request_url.startsWith("https://")) {
                                    // other schemes are left to the WebView
                                    return false;
                                }
                            }

                            // Started from the WebView's own context rather than from the
                            // fragment's activity.
                            view.getContext().startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));

                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Returns the privacy statement url for the app in the system language,
     * falling back to the default locale's language when that one is not listed
     */
    private final String getPrivacyStatementUrl() {
        // The format takes two arguments in order: the app shorthand, then the language code.
        String urlFormat = getString(R.string.privacy_statement_url);
        Resources system = Resources.getSystem();
        // Reads the device-wide locale from the system resources, not the app's own configuration,
        // and uses only its first entry.
        Locale systemLocale = ConfigurationCompat.getLocales(system.getConfiguration()).get(0);
        String language = systemLocale.getLanguage();
        FragmentActivity activity = requireActivity();
        Resources resources = activity.getResources();
        String[] additionalLanguages = resources.getStringArray(R.array.additional_disclaimer_languages);
        int length = additionalLanguages.length;
        int i = 0;
        boolean notListed;
        // Linear search over the listed languages; an empty array leaves notListed true.
        while (true) {
            if (i >= length) {
                notListed = true;
                break;
            }
            if (Intrinsics.areEqual(additionalLanguages[i], language)) {
                notListed = false;
                break;
            }
            i++;
        }
        if (notListed) {
            // Example: system language "fr" with listed {"nl", "de"} falls back here; the default
            // locale's language is used as is, without checking it against the list.
            Locale defaultLocale = Locale.getDefault();
            language = defaultLocale.getLanguage();
        }

        // build flavour check
        if (Intrinsics.areEqual("brandone", "brandtwo")) {
            language = "nl";
        }

        String appShorthand = getString(R.string.app_shorthand);
        // Arrays.copyOf only copies the two-element array; for a format "%s_%s", shorthand "ab"
        // and language "de" give "ab_de".
        String format = String.format(urlFormat, Arrays.copyOf(new Object[]{appShorthand, language}, 2));

        return format;
    }

    /**
     * Runs when the user presses the open licenses button
     */
    @Override
    public void openLicenses() {
        // getActivity is null while the fragment is detached, and then the tap is ignored;
        // otherwise the Play Services open source licenses menu opens.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
        }
    }

    @Override
    public boolean handleBackPress() {
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
        return false;
    }

    /**
     * onCreate method, will set up the toolbar
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same title on the host activity and through the base fragment's setTitle.
        requireActivity().setTitle(R.string.fragment_disclaimer);
        this.setTitle(R.string.fragment_disclaimer);
    }

    /**
     * Inflates [DisclaimerBinding] and sets some UI elements
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the returned root is attached by the fragment
        // manager.
        this.binding = DisclaimerBinding.inflate(inflater, container, false);
        this.setupToolbar();
        ViewDataBinding dataBinding = this.binding;
        View view;
        if (dataBinding != null) {
            view = dataBinding.getRoot();
            if (view != null) {
                LevelUtil.Companion levelUtil = LevelUtil.Companion;
                // The root view and host activity are passed to LevelUtil, with the remaining
                // arguments fixed.
                levelUtil.setupLevel(view, requireActivity(), null, 3, false, null);
            }
        }

        dataBinding = this.binding;
        return dataBinding != null ? dataBinding.getRoot() : null;
    }

    /**
     * Sets up the webview and the onClickListeners. Sets the third party licenses text
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisclaimerBinding disclaimerBinding = this.binding;
        if (disclaimerBinding != null) {

            // The fragment itself is the layout's view model, so the layout can reach its methods
            // such as openLicenses.
            disclaimerBinding.setViewModel(this);

            TextView titleTextView = disclaimerBinding.titleTextView;
            titleTextView.setText(getString(R.string.terms_and_condition_title));

            String disclaimerText = getString(R.string.third_party_license);
            TextView textView = disclaimerBinding.bodyTextView;
            // The text is wrapped in underscores before formatting, which TextFormatter renders
            // underlined.
            textView.setText(TextFormatter.parseUnderlineTags("_" + disclaimerText + "_"));
        }

        // Runs after the binding is filled, since setupWebView reads the WebView from it.
        setupWebView();
    }
}
