/*
 * Builds troubleshooting issue pages for a ViewPager, and acts as each page binding's click,
 * address and dealer handler. A page is recognised by comparing its expand title with localized
 * strings. The "show all on map" page shows the nearest dealers, sorted by distance from the
 * bike's last location in AppStore. The "contact dealer" page shows the selected dealer's contact
 * details and hides its issue row. Each instantiated binding is kept so that a click can be traced
 * back to its page, which then either toggles an expandable card or runs the page action. Dealers
 * are read only when a page is instantiated, so setDealers affects only pages built afterwards.
 */
package com.privalio.features.troubleshooting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.privalio.binding.ItemDealerNearbyBinding;
import com.privalio.binding.LayoutDealerInformationDataItemBinding;
import com.privalio.binding.TroubleShootingIssuePageBinding;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.customviews.IndicatorView;
import com.privalio.dealer.view.AddressView;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.troubleshooting.view.ClickListener;
import com.privalio.troubleshooting.view.DealerView;
import com.privalio.webview.ui.WebViewFragment;
import com.privalio.util.AppUtils;
import com.privalio.util.Throttler;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.util.views.FragmentNavigator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TroubleshootingPagerAdapter extends PagerAdapter implements IndicatorView.IndicatorViewAdapter, ClickListener, AddressView, DealerView {
    private final Context context;
    private final FragmentActivity activity;
    private final ArrayList<TroubleShootingPage> pages;

    /**
     * Bindings of the pages instantiated so far, searched linearly by onViewClicked to find the
     * page that owns a clicked view.
     */
    private final ArrayList<TroubleShootingIssuePageBinding> pageBindings = new ArrayList<>();
    /**
     * Replaced as a whole by setDealers, which stores the caller's list itself. bindDealersNearby
     * sorts this list in place, so the caller's list is reordered too.
     */
    private ArrayList<Dealer> dealers = new ArrayList<>();

    public TroubleshootingPagerAdapter(ArrayList<TroubleShootingPage> pages, Context context, FragmentActivity activity) {
        super();
        this.pages = pages;
        this.context = context;
        this.activity = activity;
    }

    private final void bindDealerContact(TroubleShootingIssuePageBinding binding) {
        LayoutDealerInformationDataItemBinding mailLayout = binding.dealerInfo3.emailSection;
        mailLayout.setModel(this);
        LayoutDealerInformationDataItemBinding phoneNumberLayout = binding.dealerInfo3.addressSection;
        phoneNumberLayout.setModel(this);
        LayoutDealerInformationDataItemBinding websiteLayout = binding.dealerInfo3.websiteSection;
        websiteLayout.setModel(this);
        // The selected dealer is read from the store once, at bind time; later changes to the
        // selection are not pushed to this page.
        binding.setTertiaryDealer(((AppState) AppStore.getAppStore().getState()).getDealerListState().getSelectedDealer());
    }

    private final void bindDealersNearby(TroubleShootingIssuePageBinding binding) {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        final Location localCopy = bike != null ? bike.getLastLocation() : null;
        // Sorting happens only when the bike has a last location and there are at least two
        // dealers; otherwise the dealers keep the order they were given.
        if (localCopy != null && !this.dealers.isEmpty()) {
            if (this.dealers.size() > 1) {
                // nearest dealer to the bike's last known location first
                CollectionsKt.sortWith(this.dealers, new Comparator<Dealer>() {
                    @Override
                    public final int compare(Dealer first, Dealer second) {
                        LatLong firstLocation = first.getLocation();
                        Double firstDistance = firstLocation != null
                                ? Double.valueOf(AppUtils.instance.computeDistanceMeters(firstLocation.getLat(), firstLocation.getLon(),
                                localCopy.getLat(), localCopy.getLon())) : null;
                        LatLong secondLocation = second.getLocation();
                        // Kotlin compareValues ranks null below any value, so dealers without a
                        // location come first. Example: dealers at 500 m, with no location, and at
                        // 200 m are ordered no-location, 200 m, 500 m.
                        return ComparisonsKt.compareValues(firstDistance,
                                secondLocation != null
                                ? Double.valueOf(AppUtils.instance.computeDistanceMeters(secondLocation.getLat(), secondLocation.getLon(),
                                localCopy.getLat(), localCopy.getLon())) : null);
                    }
                });
            }
        }
        ItemDealerNearbyBinding dealerInfoBinding = binding.dealerInfo;
        dealerInfoBinding.setSelection(this);
        // firstOrNull gives null for an empty list. A secondary dealer is set only when there are
        // at least two dealers.
        binding.setPrimaryDealer(CollectionsKt.firstOrNull(this.dealers));
        if (this.dealers.size() > 1) {
            binding.setSecondaryDealer(this.dealers.get(1));
        }
        this.pageBindings.add(binding);
    }

    private final void handlePageAction(TroubleShootingIssuePageBinding binding) {
        TroubleShootingPage page = binding.getPage();
        // A page whose expand title equals "show all on map" opens the bike map fragment at level
        // 2 in the level container. Any other page clears that container instead.
        if (Intrinsics.areEqual(page != null ? page.getExpandTitle() : null, this.context.getString(com.privalio.axa.R.string.tsp_btn_show_all_on_map))) {
            LevelUtil.Companion.navigateToLevel(this.activity, BikeMapFragment.Companion.newInstance(true, true), "com.privalio.component.history.fragment", 2, com.privalio.axa.R.id.level_container);
        } else {
            AppUtils.instance.clearContainer(this.activity, com.privalio.axa.R.id.level_container);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setDealers(ArrayList<Dealer> dealers) {
        this.dealers = dealers;
    }

    @Override
    public void showDealer(Dealer dealer) {
        // The dealer argument is not used; this opens the same map view as the "show all on map"
        // page action.
        LevelUtil.Companion.navigateToLevel(this.activity, BikeMapFragment.Companion.newInstance(true, true), "com.privalio.component.history.fragment", 2, com.privalio.axa.R.id.level_container);
    }

    @Override
    public void onViewClicked(View view) {
        // The toggle is wrapped as a Kotlin Function0 so that it can be passed to
        // Throttler.runThrottled.
        final class ToggleExpandTask extends Lambda<Unit> implements Function0<Unit> {
            ToggleExpandTask() {
                super(0);
            }

            public final void toggleExpansion() {
                TroubleShootingIssuePageBinding binding;
                // Looks for the binding whose issueLayout is the clicked view; if no stored
                // binding matches, the click is ignored.
                Iterator<TroubleShootingIssuePageBinding> iterator = TroubleshootingPagerAdapter.this.pageBindings.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        binding = null;
                        break;
                    } else {
                        binding = iterator.next();
                        if (Intrinsics.areEqual(binding.issueLayout, view)) {
                            break;
                        }
                    }
                }
                if (binding == null) {
                    return;
                }
                TroubleShootingPage page = binding.getPage();
                if (page != null) {
                    ArrayList<String> actionItems = page.getActionItems();
                    // Only a non-null but empty action list triggers the page action; a null list
                    // goes on to the expand toggle.
                    if (actionItems != null && actionItems.isEmpty()) {
                        // a page without action items runs its page action instead of expanding
                        TroubleshootingPagerAdapter.this.handlePageAction(binding);
                        return;
                    }
                }
                // A null flag counts as collapsed, so the first click on a page expands its card.
                binding.setFlag(!Intrinsics.areEqual(binding.getFlag(), Boolean.TRUE));
                if (Intrinsics.areEqual(binding.getFlag(), Boolean.TRUE)) {
                    FragmentNavigator fragmentNavigator = new FragmentNavigator();
                    CardView card = binding.infoCard.card;
                    fragmentNavigator.expand(card);
                } else {
                    FragmentNavigator fragmentNavigator = new FragmentNavigator();
                    CardView card = binding.infoCard.card;
                    fragmentNavigator.collapse(card);
                }
                Animation rotateAnimation = AnimationUtils.loadAnimation(TroubleshootingPagerAdapter.this.getContext(), com.privalio.axa.R.anim.rotate_drawable_0);
                rotateAnimation.setDuration(250);
                binding.iconView.startAnimation(rotateAnimation);
                boolean expanded = Intrinsics.areEqual(binding.getFlag(), Boolean.TRUE);
                ImageView chevron = binding.iconView;
                // After the animation starts, the chevron is set to 180 degrees when expanded and
                // 0 when collapsed.
                chevron.setRotation(expanded ? 180.0f : 0.0f);
            }

            @Override
            public Unit invoke() {
                this.toggleExpansion();
                return Unit.INSTANCE;
            }
        }
        new Throttler(0, 1, null).runThrottled(new ToggleExpandTask());
    }

    @Override
    public int getIndicatorResource(int position) {
        return com.privalio.axa.R.drawable.ic_circle_indicator_feature_details;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        container.removeView((View) any);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TroubleShootingIssuePageBinding binding = TroubleShootingIssuePageBinding.inflate(LayoutInflater.from(this.context), container, false);
        container.addView(binding.getRoot());
        binding.setIssue(this);
        Object localCopy = this.pages.get(position);
        TroubleShootingPage page = (TroubleShootingPage) localCopy;
        binding.setPage(page);
        // Both checks below compare against localized strings, so a page is treated as special
        // only when its expand title matches the current locale's text exactly.
        if (Intrinsics.areEqual(page.getExpandTitle(), this.context.getString(com.privalio.axa.R.string.tsp_btn_show_all_on_map))) {
            this.bindDealersNearby(binding);
        }
        if (Intrinsics.areEqual(page.getExpandTitle(), this.context.getString(com.privalio.axa.R.string.ts_btn_contact_dealer))) {
            this.bindDealerContact(binding);
            LinearLayout linearLayout = binding.issueLayout;
            // The contact page hides its issue row, so it offers no clickable area for the expand
            // toggle.
            linearLayout.setVisibility(View.GONE);
            View view = binding.footerDivider;
            view.setVisibility(View.GONE);
        }
        // Pages without action items get the chevron at -90 degrees, which sets them apart from
        // the 0 and 180 degree states used by expandable pages.
        if (page.getActionItems().isEmpty()) {
            ImageView chevron = binding.iconView;
            chevron.setRotation(-90.0f);
        }
        ArrayList<String> actionItems = page.getActionItems();
        if (!actionItems.isEmpty()) {
            // getOrNull fills missing positions with null; with two action items, for example, the
            // third text is null.
            binding.setFirstText(CollectionsKt.getOrNull(actionItems, 0));
            binding.setSecondText(CollectionsKt.getOrNull(actionItems, 1));
            binding.setThirdText(CollectionsKt.getOrNull(actionItems, 2));
        }
        String imageName = page.getImageName();
        if (imageName != null) {
            ImageView imageView = binding.arrowView;
            Context imageContext = imageView.getContext();
            // A missing drawable name gives 0 here, which leaves the layout's default arrow image.
            int drawableResource = imageContext.getResources().getIdentifier(imageName, "drawable", this.context.getPackageName());
            if (drawableResource > 0) {
                binding.arrowView.setImageResource(drawableResource);
            }
        }
        // The binding is stored so that onViewClicked can later find it from its issueLayout.
        this.pageBindings.add(binding);
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object any) {
        return Intrinsics.areEqual(view, any);
    }

    @Override
    public void showAddress(String tag, String value) {
        // The tag is matched against localized labels: the website label opens a web view at level
        // 2, the phone label dials the number, and the mail label starts an email. Any other tag
        // does nothing.
        if (Intrinsics.areEqual(tag, this.context.getString(com.privalio.axa.R.string.dealer_website))) {
            LevelUtil.Companion.navigateToLevel(this.activity, WebViewFragment.Companion.newInstance(value, null, null), "com.privalio.CustomWebViewFragment", 2, com.privalio.axa.R.id.level_container);
        } else if (Intrinsics.areEqual(tag, this.context.getString(com.privalio.axa.R.string.dealer_phone_number))) {
            AppUtils.instance.dialNumber(this.context, value);
        } else if (Intrinsics.areEqual(tag, this.context.getString(com.privalio.axa.R.string.dealer_mail))) {
            AppUtils.instance.sendEmail(this.context, value);
        }
    }
}
