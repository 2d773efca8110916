/*
 * Shows web content in a WebView in one of two modes: it loads a URL passed in the arguments, or,
 * when an identifier is given, asks an ItemLoadPresenter to load an item and shows HTML through
 * the ItemView callback showItem. newInstance stores the URL, title and identifier in the argument
 * bundle that onCreate reads back. onViewCreated then configures the WebView and picks the mode.
 * Two WebViewClient subclasses decide which links stay inside the WebView and which go out as
 * intents. The chrome client and UrlOverrideClient close the page by popping the fragment back
 * stack, which lets page scripts dismiss the screen.
 */
package com.privalio.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.binding.CustomWebViewFragmentBinding;
import com.privalio.level.LevelUtil;
import com.privalio.item.presenter.ItemLoadPresenter;
import com.privalio.item.view.ItemView;
import com.privalio.util.notifier.BleStatusNotifier;

import java.net.URISyntaxException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class WebViewFragment extends BaseWebFragment<Object> implements ItemView {

  /**
   * Chrome client that pops the hosting back stack when a page script closes the window; it keeps
   * only the fragment reference.
   */
  public static final class CloseWindowChromeClient extends WebChromeClient {
    final WebViewFragment fragment;

    CloseWindowChromeClient(CustomWebViewFragmentBinding binding, WebViewFragment wvf) {
      this.fragment = wvf;
    }

    @Override
    public void onCloseWindow(WebView window) {
      super.onCloseWindow(window);
      WebViewFragment.closeWindow(this.fragment);
    }
  }

  /**
   * Client that showItem installs for HTML loaded from a string: it clears the loading flag when
   * the page finishes and hands non-web links to the system.
   */
  public static final class PageLoadClient extends WebViewClient {
    final CustomWebViewFragmentBinding binding;

    PageLoadClient(CustomWebViewFragmentBinding binding) {
      this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      this.binding.setLoading(false);
      super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      String url = request.getUrl().toString();
      Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
      // URLs without an http or https prefix are passed to the system as a VIEW intent; web URLs
      // go to the default handling.
      if (!StringsKt.startsWith(url, "http://", false)) {
        url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
        if (!StringsKt.startsWith(url, "https://", false)) {
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            view.getContext().startActivity(intent);
          } catch (ActivityNotFoundException exception) {
            Timber.e(exception);
          }
          // The link is consumed even when no app could open it, so the WebView never tries to
          // load a custom scheme itself; the failure is only logged.
          return true;
        }
      }
      return super.shouldOverrideUrlLoading(view, request);
    }
  }

  public static final class UrlOverrideClient extends WebViewClient {
    final CustomWebViewFragmentBinding binding;
    final WebViewFragment fragment;

    UrlOverrideClient(CustomWebViewFragmentBinding binding, WebViewFragment wvf) {
      this.binding = binding;
      this.fragment = wvf;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      this.binding.setLoading(false);
      this.binding.webView.evaluateJavascript("window.close = function() {  window.location.assign('back://' + window.location); };", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // A missing request, URI or URL string returns true, so the navigation is cancelled rather
      // than loaded.
      if (request == null) {
        return true;
      }
      Uri url = request.getUrl();
      if (url == null) {
        return true;
      }
      String urlString = url.toString();
      if (urlString == null) {
        return true;
      }
      Intrinsics.checkNotNullExpressionValue(urlString, "url");
      if (StringsKt.startsWith(urlString, "back://", false)) {
        WebViewFragment.closeWindow(this.fragment);
      } else if (StringsKt.startsWith(urlString, "http://", false) || StringsKt.startsWith(urlString, "https://", false)) {
        return false;
      } else {
        if (StringsKt.startsWith(urlString, "intent://", false)) {
          Intent intent;
          try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, which parses the intent: URI form; a malformed
            // URI is logged and the navigation dropped.
            intent = Intent.parseUri(urlString, 1);
          } catch (URISyntaxException exception) {
            Timber.e(exception);
            return true;
          }
          if (intent == null) {
            return true;
          }
          // Clearing the component and selector leaves only action, data and categories for
          // resolution, so the intent must match an activity that accepts the BROWSABLE category
          // rather than naming one directly.
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setComponent(null);
          intent.setSelector(null);
          if (view != null) {
            // Loading stops before the code either opens the app or switches to the fallback.
            view.stopLoading();
          }
          PackageManager packageManager;
          Context context = this.fragment.getContext();
          if (context != null) {
            packageManager = context.getPackageManager();
          } else {
            packageManager = null;
          }
          // With no attached context the package manager is null and the lookup counts as no
          // match, so the browser_fallback_url extra is loaded in the WebView instead.
          if ((packageManager != null ? packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) : null) != null) {
            this.fragment.requireContext().startActivity(intent);
          } else if (view != null) {
            view.loadUrl(intent.getStringExtra("browser_fallback_url"));
          }
        } else {
          try {
            // Other schemes go to whatever activity handles a browsable VIEW intent; if none
            // exists, the error is logged and passed to BleStatusNotifier.notifyError with the
            // fragment's context.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
            viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            this.fragment.requireActivity().startActivity(viewIntent);
          } catch (ActivityNotFoundException exception) {
            Timber.e(exception);
            BleStatusNotifier instance = BleStatusNotifier.INSTANCE;
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            instance.notifyError(requireContext, exception);
          }
        }
      }
      return true;
    }
  }

  /**
   * Pops the top entry of the hosting activity's support fragment back stack; requireActivity
   * throws if the fragment is detached.
   */
  private final void popFragment() {
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    requireActivity.getSupportFragmentManager().popBackStack();
  }

  public static final Companion Companion = new Companion(null);

  /**
   * Null until onCreateView inflates the layout; the callbacks check it for null before touching
   * views.
   */
  private CustomWebViewFragmentBinding binding;

  /**
   * Created and attached in onViewCreated; it loads content only when an identifier was supplied.
   */
  private ItemLoadPresenter presenter;

  private String webTitle;

  private String webUrl;

  /**
   * When non-null, selects loading an item through the presenter instead of loading webUrl.
   */
  private String identifier;

  /**
   * Static entry point the client classes use to close this fragment.
   */
  public static final void closeWindow(WebViewFragment fragment) {
    fragment.popFragment();
  }

  /**
   * Loads the HTML text with an empty base URL, hides the title, and installs PageLoadClient and a
   * new CloseWindowChromeClient, replacing the clients set in onViewCreated; nothing happens
   * before the view exists.
   */
  @Override
  public void showItem(String text) {
    CustomWebViewFragmentBinding binding = this.binding;
    if (binding != null) {

      binding.webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", null);
      TextView titleText = binding.titleView;
      Intrinsics.checkNotNullExpressionValue(titleText, "titleText");
      titleText.setVisibility(View.GONE);
      WebView webView = binding.webView;
      Intrinsics.checkNotNullExpressionValue(webView, "webView");
      webView.setWebViewClient(new PageLoadClient(binding));
      WebView webView2 = binding.webView;
      Intrinsics.checkNotNullExpressionValue(webView2, "webView");
      webView2.setWebChromeClient(new CloseWindowChromeClient(binding, this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads back the keys written by newInstance; a missing bundle leaves all three fields null,
    // which sends onViewCreated down the URL path.
    Bundle arguments = getArguments();
    this.webUrl = arguments != null ? arguments.getString("webUrl") : null;
    arguments = getArguments();
    this.webTitle = arguments != null ? arguments.getString("webTitle") : null;
    arguments = getArguments();
    this.identifier = arguments != null ? arguments.getString("identifier") : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root itself.
    CustomWebViewFragmentBinding it = CustomWebViewFragmentBinding.inflate(inflater, container, false);
    this.binding = it;
    if (it != null) {
      View view = it.getRoot();
      if (view != null) {
        LevelUtil.Companion companion = LevelUtil.Companion;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        companion.setupLevel(view, requireActivity(), R.id.titleText, 3, false, null);
      }
    }
    CustomWebViewFragmentBinding customWebViewFragmentBinding = this.binding;
    if (customWebViewFragmentBinding != null) {
      return customWebViewFragmentBinding.getRoot();
    }
    // Without a binding the fragment returns no view.
    return null;
  }

  @Override
  public void onError(Throwable error) {
    // Clears the loading flag so the page stops showing progress once a failure is reported.
    if (error != null) {
      error.printStackTrace();
    }
    CustomWebViewFragmentBinding binding = this.binding;
    if (binding != null) {
      binding.setLoading(false);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The presenter is created each time the view is created and attached before any load starts,
    // so its results can reach showItem or onError.
    this.presenter = new ItemLoadPresenter();
    ItemLoadPresenter itemLoadPresenter = this.presenter;
    if (itemLoadPresenter != null) {
      itemLoadPresenter.attachView(this);
    }
    final CustomWebViewFragmentBinding it = this.binding;
    if (it != null) {
      it.setViewModel(this);
      // Loading stays true until onPageFinished in a client or onError resets it.
      it.setLoading(true);
      WebView webView = it.webView;
      Intrinsics.checkNotNullExpressionValue(webView, "webView");
      WebSettings settings = webView.getSettings();

      it.setUrl(this.webTitle);
      // JavaScript must stay enabled for the window.close override injected by UrlOverrideClient
      // to run.
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setLoadWithOverviewMode(true);
      settings.setUseWideViewPort(true);
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
      WebView webView2 = it.webView;
      Intrinsics.checkNotNullExpressionValue(webView2, "webView");
      webView2.setWebChromeClient(new CloseWindowChromeClient(it, this));
      settings.setSupportZoom(true);
      WebView webView3 = it.webView;
      Intrinsics.checkNotNullExpressionValue(webView3, "webView");
      webView3.setWebViewClient(new UrlOverrideClient(it, this));
      String itemId = this.identifier;
      if (itemId == null) {
        if (!(webUrl == null || StringsKt.startsWith(webUrl, "https://", false))) {
          String webUrl2 = this.webUrl;
          if (!(webUrl2 == null || StringsKt.startsWith(webUrl2, "http://", false))) {
            this.webUrl = "http://" + this.webUrl;
          }
        }
        it.webView.loadUrl(this.webUrl);
      } else if (itemId != null) {
        // Item mode loads nothing into the WebView here; only showItem, the ItemView callback,
        // puts HTML into it.
        ItemLoadPresenter itemLoadPresenter2 = this.presenter;
        if (itemLoadPresenter2 != null) {
          itemLoadPresenter2.loadItem(itemId);
        }
      }
    }
  }

  /**
   * Holds the factory; the static Companion field is built through the marker constructor.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * This factory writes the same argument keys that onCreate reads; a null identifier loads
     * webUrl, and a non-null one loads an item.
     */
    public final WebViewFragment newInstance(String webUrl, String webTitle, String identifier) {
      WebViewFragment webViewFragment = new WebViewFragment();
      Bundle args = new Bundle();
      args.putString("webUrl", webUrl);
      args.putString("webTitle", webTitle);
      args.putString("identifier", identifier);
      webViewFragment.setArguments(args);
      return webViewFragment;
    }
  }
}
