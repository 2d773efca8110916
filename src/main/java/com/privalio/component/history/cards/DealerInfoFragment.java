/*
 * A dealer detail card that can open the dealer's location, website, phone or mail, and can either
 * close itself or hand the dealer to a callback. DealerInfoFactory.create sets the dealer, the two
 * flags and the callback, and onViewCreated pushes all of them into the binding. Only the two
 * flags travel through the Parcelable path, in the order writeToParcel writes them and the Parcel
 * constructor reads them. Closing clears the dealer selection on the first map fragment found and
 * pops the back stack.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.DealerInfoCardBinding;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.dealer.view.LocationMapView;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.DealerListView;
import com.privalio.webview.ui.WebViewFragment;
import com.privalio.level.LevelUtil;
import com.privalio.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DealerInfoFragment extends BaseFragment<Object> implements LocationMapView, Parcelable {
    public static final DealerInfoFactory CREATOR = new DealerInfoFactory();
    private DealerInfoCardBinding binding;
    private Dealer dealer;
    /**
     * Receives the dealer when the action button is used and popOnBack is false. If it is null,
     * the action does nothing.
     */
    private Function1<? super Dealer, Unit> dealerCallback;
    /**
     * When true, the action button closes the card instead of calling dealerCallback. The binding
     * also receives it as its loading flag.
     */
    private boolean popOnBack;
    /**
     * The binding receives this as its empty flag.
     */
    private boolean showActions;

    public DealerInfoFragment() {
    }

    public DealerInfoFragment(Parcel parcel) {
        this();
        // Reads the two flags in the same order that writeToParcel writes them. The dealer and the
        // callback are not in the parcel and stay null on this path.
        popOnBack = parcel.readByte() != (byte) 0;
        showActions = parcel.readByte() != (byte) 0;
    }

    @Override
    public void showLocation(LatLong latLong) {
        // A null position is ignored. Otherwise a VIEW intent opens a map search whose query is
        // the latitude and longitude joined by a comma.
        if (latLong != null) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=" + latLong.getLat() + "," + latLong.getLon())));
        }
    }

    public final void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public final void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    @Override
    public int describeContents() {
        // Nothing written to the parcel needs special handling, so no content flags are reported.
        return 0;
    }

    public final void setPopOnBack(boolean popOnBack) {
        this.popOnBack = popOnBack;
    }

    public final void setDealerCallback(Function1<? super Dealer, Unit> dealerCallback) {
        this.dealerCallback = dealerCallback;
    }

    /**
     * The card's close button (LocationMapView.refreshMap in the binding).
     */
    @Override
    public void refreshMap() {
        onCloseClicked();
    }

    /**
     * The card's action button, "Select dealer" or "Go back" (LocationMapView.hideMarkers in the
     * binding).
     */
    @Override
    public void hideMarkers() {
        onActionClicked();
    }

    public void onActionClicked() {
        if (popOnBack) {
            onCloseClicked();
        } else {
            Function1<? super Dealer, Unit> callback = this.dealerCallback;
            if (callback != null) {
                // The callback can receive a null dealer if none was set.
                callback.invoke(dealer);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DealerInfoCardBinding binding = DealerInfoCardBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DealerInfoCardBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(this);
            binding.setDealer(dealer);
            binding.setLoading(popOnBack);
            binding.setEmpty(showActions);
            // The superclass call runs only when the binding exists, after the binding already has
            // its model, dealer and flags.
            super.onViewCreated(view, savedInstanceState);
        }
    }

    /**
     * Scans every fragment in the activity's support manager and takes the first BaseMapFragment.
     * If it has a location component, that component's selection is cleared. The back stack is
     * popped whether or not a map fragment was found.
     */
    public void onCloseClicked() {
        FragmentActivity activity = requireActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        List<BaseMapFragment> mapFragments = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseMapFragment) {
                mapFragments.add((BaseMapFragment) fragment);
            }
        }
        BaseMapFragment mapFragment = CollectionsKt.getOrNull(mapFragments, 0);
        if (mapFragment != null) {
            DealerListView dealerListView = mapFragment.getLocationComponent();
            if (dealerListView != null) {
                dealerListView.clearSelection();
            }
        }
        FragmentActivity activity1 = requireActivity();
        activity1.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showAddress(String tag, String value) {
        // The tag is compared with localized strings, so it must not be null. A tag that matches
        // none of the three does nothing.
        if (tag.equals(getString(R.string.dealer_website))) {
            LevelUtil.Companion navigator = LevelUtil.Companion;
            FragmentActivity activity = requireActivity();
            WebViewFragment.Companion webViewFactory = WebViewFragment.Companion;
            Dealer dealer = this.dealer;
            // The web view is opened as a level in level_container with the URL from value and the
            // dealer's name, or null when there is no dealer.
            navigator.navigateToLevel(activity,
                    webViewFactory.newInstance(value, dealer != null ? dealer.getName() : null, null),
                    "com.privalio.CustomWebViewFragment", null, R.id.level_container);
        } else if (tag.equals(getString(R.string.dealer_phone_number))) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = requireContext();
            appUtils.dialNumber(context, value);
        } else if (tag.equals(getString(R.string.dealer_mail))) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = requireContext();
            appUtils.sendEmail(context, value);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in the Parcel constructor.
        parcel.writeByte(popOnBack ? (byte) 1 : (byte) 0);
        parcel.writeByte(showActions ? (byte) 1 : (byte) 0);
    }

    public static final class DealerInfoFactory implements Parcelable.Creator<DealerInfoFragment> {
        private DealerInfoFactory() {
        }

        // Applies the default values for the arguments flagged in mask
        public static DealerInfoFragment createWithDefaults(DealerInfoFactory factory, Dealer dealer, boolean showActions,
                boolean popOnBack, Function1 dealerCallback, int mask, Object marker) {
            // Each set bit in mask replaces one argument with its default: 2 clears showActions, 4
            // clears popOnBack and 8 drops the callback. The dealer is always passed through, and
            // marker is unused. For example, mask 6 with showActions and popOnBack both true gives
            // false for both and keeps the callback.
            return factory.create(dealer, (mask & 2) != 0 ? false : showActions, (mask & 4) != 0 ? false : popOnBack,
                    (mask & 8) != 0 ? null : dealerCallback);
        }

        @Override
        public DealerInfoFragment createFromParcel(Parcel parcel) {
            return new DealerInfoFragment(parcel);
        }

        @Override
        public DealerInfoFragment[] newArray(int size) {
            return new DealerInfoFragment[size];
        }

        public final DealerInfoFragment create(Dealer dealer, boolean showActions, boolean popOnBack,
                Function1<? super Dealer, Unit> dealerCallback) {
            DealerInfoFragment fragment = new DealerInfoFragment();
            fragment.setDealer(dealer);
            fragment.setPopOnBack(popOnBack);
            fragment.setShowActions(showActions);
            fragment.setDealerCallback(dealerCallback);
            return fragment;
        }
    }
}
