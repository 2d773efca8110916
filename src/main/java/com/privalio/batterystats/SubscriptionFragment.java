/*
 * Shows a bike's connectivity subscription in a fragment whose layout is a
 * ConnectivityDetailsBinding, and opens a webshop page in a web view. onCreate builds a
 * ConnectivityPresenter, onCreateView inflates the binding and sets up the level screen, and
 * onViewCreated fills the fixed texts and loading flag before attaching the presenter, which
 * onDestroyView detaches again. The InsuranceView callbacks (showBike, showInsuranceProduct,
 * showInsuranceEmpty) write into the binding only when it exists. showError, showLoading and
 * onWebshopClick each hand launchWebshop to runOnReady, and launchWebshop builds its URL from the
 * bike last stored by showBike.
 */
package com.privalio.batterystats;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privalio.api.config.KitConfig;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.MvpPresenter;
import com.privalio.base.ServerConfig;
import com.privalio.binding.ConnectivityDetailsBinding;
import com.privalio.binding.InfoRowBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.util.AppUtils;
import com.privalio.level.LevelUtil;
import com.privalio.bike.presenter.ConnectivityPresenter;
import com.privalio.view.InsuranceView;
import com.privalio.webview.ui.WebViewFragment;
import com.privalio.util.views.ToolbarHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionFragment extends BaseFragment<Object> implements InsuranceView {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView inflates it; each method that touches the layout copies it to a
     * local and checks for null first, so a callback arriving before the view exists changes
     * nothing on screen.
     */
    private ConnectivityDetailsBinding binding;
    /**
     * Last bike passed to showBike; launchWebshop puts its id into the URL, or null when no bike
     * has arrived yet.
     */
    private Bike bike;
    /**
     * Measured height of rootLayout in pixels, written by MeasureHeightListener on each global
     * layout pass.
     */
    private int contentHeight;
    /**
     * Created once in onCreate, so one instance outlives view recreation; it is attached in
     * onViewCreated and detached in onDestroyView for each view.
     */
    private ConnectivityPresenter presenter;

    /**
     * Marks the layout as not connected and lets ToolbarHelper set up the back button on
     * statusCard.
     */
    @Override
    public void showInsuranceEmpty() {
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setConnected(false);
            new ToolbarHelper().setupBackButton(requireContext(), binding.statusCard);
        }
    }

    /**
     * Fills the layout only when the binding exists and the product has both an end and a start
     * date; if either date is null nothing changes, not even the connected flag. The start date
     * goes to subtitle and the end date to deviceStatus, both formatted with
     * subscription_date_format.
     */
    @Override
    public void showInsuranceProduct(CTProductTypeModel product) {
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            Date endDate = product.getEndDate();
            if (endDate != null) {
                Date startDate = product.getStartDate();
                if (startDate != null) {
                    ConnectivityDetailsBinding currentBinding = this.binding;
                    if (currentBinding != null) {
                        currentBinding.setConnected(true);
                    }
                    AppUtils appUtils = AppUtils.INSTANCE;
                    Context startContext = requireContext();
                    binding.setSubtitle(appUtils.formatDate(startContext, R.string.subscription_date_format, startDate));
                    Context endContext = requireContext();
                    binding.setDeviceStatus(appUtils.formatDate(endContext, R.string.subscription_date_format, endDate));
                    // The renewal text is set only when getCancelled() is exactly Boolean.FALSE; a
                    // null or true value leaves that row as it was.
                    if (Intrinsics.areEqual(product.getCancelled(), Boolean.FALSE)) {
                        InfoRowBinding infoRowBinding = binding.toolbar.leadingButton;
                        infoRowBinding.setSubtitle(getString(R.string.renewal_date_subscription));
                    }
                    // Loads the product logo as a bitmap through Glide into actionBar.imageView;
                    // requireContext() throws if the fragment is no longer attached.
                    RequestBuilder<Bitmap> request = Glide.with(requireContext()).asBitmap();
                    request.load(product.getLogoUrl());
                    request.into(binding.actionBar.imageView);
                }
            }
        }
    }

    /**
     * Stores the bike before checking the binding, so launchWebshop can use its id even when no
     * layout exists. deviceName receives the bike image URL, with a null URL replaced by an empty
     * string.
     */
    @Override
    public void showBike(Bike bike) {
        this.bike = bike;
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setBike(bike);
        }
        ConnectivityDetailsBinding imageBinding = this.binding;
        if (imageBinding != null) {
            String bikeImageUrl = bike.getBikeImageUrl();
            if (bikeImageUrl == null) {
                bikeImageUrl = "";
            }
            imageBinding.setDeviceName(bikeImageUrl);
        }
    }

    // Opens the webshop page for the current bike in a web view
    private final void launchWebshop() {
        // The four format arguments are, in order, the configured webshop base URL, the device
        // language, the bike id and the client id, so the placeholders in webshop_url_format must
        // follow that order. The base URL is null when FeatureManager or its configuration is
        // missing, and the bike id is null when showBike has not run.
        String format = getString(R.string.webshop_url_format);
        FeatureManager instance = FeatureManager.getInstance();
        ServerConfig configuration = instance != null ? instance.getConfiguration() : null;
        String webshopUrl = configuration != null ? configuration.getWebshopUrl() : null;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String clientId = KitConfig.companion.getInstance().getClient().getCredentialManager().getCredentials().getClientId();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[4];
        args[0] = webshopUrl;
        args[1] = language;
        Bike currentBike = this.bike;
        args[2] = currentBike != null ? Integer.valueOf(currentBike.getId()) : null;
        args[3] = clientId;
        String url = String.format(format, Arrays.copyOf(args, 4));
        LevelUtil.Companion companion = LevelUtil.Companion;
        // Pushes a new WebViewFragment for the URL into level_container under the tag
        // com.privalio.CustomWebViewFragment; requireActivity() throws if the fragment is
        // detached.
        FragmentActivity activity = requireActivity();
        companion.navigateToLevel(activity, WebViewFragment.Companion.newInstance(url, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
    }

    /**
     * The no-subscription card's button ("Get connected"): ends the loading state and opens the
     * webshop, as "Manage subscription" does.
     */
    @Override
    public void showError() {
        // Clears the loading flag that onViewCreated may have set before handing off to
        // onWebshopClick.
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(false);
        }
        onWebshopClick();
    }

    /**
     * Wraps launchWebshop in a Kotlin Function0 and passes it to BaseFragment's runOnReady instead
     * of calling it directly; invoke returns Unit as Function0 requires.
     */
    public void onWebshopClick() {
        class WebshopAction extends Lambda implements Function0 {
            WebshopAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                SubscriptionFragment.this.launchWebshop();
            }
        }
        runOnReady(new WebshopAction());
    }

    /**
     * The presenter is made here rather than with the view, so the same instance serves every view
     * this fragment creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ConnectivityPresenter();
    }

    /**
     * Inflates without attaching to container, as onCreateView requires, then has LevelUtil set up
     * the level screen on the root, passing title_text. Returns null only when the binding is
     * null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ConnectivityDetailsBinding.inflate(inflater, container, false);
        ConnectivityDetailsBinding inflated = this.binding;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                companion.setupLevel(root, requireActivity(), R.id.title_text, null, false, null);
            }
        }
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    /**
     * Pairs with attachView in onViewCreated, so the presenter is attached only while a view
     * exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * initializeView runs before the binding is filled with texts and the loading flag.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
        ConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setConnectivityState(this);
            binding.setDeviceInfo(getString(R.string.your_bike_connectivity));
            binding.setDeviceModel(getString(R.string.manage_subscription));
            FeatureManager instance = FeatureManager.getInstance();
            BikeDashboardFeature bikeDashboard;
            boolean managedSubscriptions;
            // Loading starts on when FeatureManager or its bike dashboard is missing, and
            // otherwise follows managedSubscriptions; for example a dashboard with
            // managedSubscriptions false shows no loading state.
            if (instance != null && (bikeDashboard = instance.getBikeDashboard()) != null) {
                managedSubscriptions = bikeDashboard.getManagedSubscriptions();
            } else {
                managedSubscriptions = true;
            }
            binding.setLoading(managedSubscriptions);
            View root = binding.getRoot();
            // The listener stays registered, so contentHeight follows every later layout pass, not
            // only the first.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new MeasureHeightListener(binding, this));
        }
        MvpPresenter presenter = this.presenter;
        // Attached after the binding is filled, so a callback made during attachView sees the
        // final texts and loading flag.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Like onWebshopClick, hands launchWebshop to runOnReady; it does not change the loading flag.
     */
    @Override
    public void showLoading() {
        class WebshopClickAction extends Lambda implements Function0 {
            WebshopClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                SubscriptionFragment.this.launchWebshop();
            }
        }
        runOnReady(new WebshopClickAction());
    }

    /**
     * create() returns a new fragment with no arguments bundle; the marker constructor only
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscriptionFragment create() {
            return new SubscriptionFragment();
        }
    }

    // Stores the measured height of the main layout once it has been laid out
    static final class MeasureHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the binding and the owning fragment so the listener can write that fragment's
         * private contentHeight field.
         */
        final ConnectivityDetailsBinding binding;
        final SubscriptionFragment fragment;

        MeasureHeightListener(ConnectivityDetailsBinding binding, SubscriptionFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        /**
         * Reads rootLayout's measured height in pixels, which is set by the layout pass that
         * triggers this call.
         */
        @Override
        public final void onGlobalLayout() {
            SubscriptionFragment fragment = this.fragment;
            ViewGroup main = this.binding.rootLayout;
            fragment.contentHeight = main.getMeasuredHeight();
        }
    }
}
