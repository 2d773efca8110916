/*
 * Binds the linked-dealer screen, made of four included card layouts plus buttons and texts. Their
 * text, visibility and enabled state follow the enabled, favorite, phone, dealer, loading and
 * online values. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * invalidateAll sets 8192, which every mask in executeBindings contains. The loading flag chooses
 * between two full sets of strings and visibilities, and also replaces the phone text on button.
 * Title and callButton clicks go to the view model, which is read only at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.view.BikeDealerView;

public class LinkedDealerBinding extends DealerBinding implements ClickListener.ClickCallback {

    /**
     * Twelve slots; the view in slot 1, kept as more, includes four layouts bound into slots 6 to
     * 9, cast in the constructor to DealerStatusBinding, CardImageBinding, InfoCardBinding and
     * LayoutInformationTextBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final LinearLayoutCompat more;
    private final ConstraintLayout mboundView9;
    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_picked_dealer_card", "layout_linked_dealer_more_info_card", "layout_bullet_points_card", "layout_information_text"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.layout_picked_dealer_card, R.layout.layout_linked_dealer_more_info_card, R.layout.layout_bullet_points_card, R.layout.layout_information_text});
        sViewsWithIds = new SparseIntArray();
        // main and dealerInfoContainer are located by id into slots 10 and 11.
        sViewsWithIds.put(R.id.main, 10);
        sViewsWithIds.put(R.id.dealerInfoContainer, 11);
    }

    public LinkedDealerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LinkedDealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (FrameLayout) bindings[11], (LayoutInformationTextBinding) bindings[9], (InfoCardBinding) bindings[8], (AppCompatTextView) bindings[2], (NestedScrollView) bindings[10], (CardImageBinding) bindings[7], (AppCompatButton) bindings[5], (DealerStatusBinding) bindings[6], (AppCompatButton) bindings[4]);
        LayoutInformationTextBinding informationTextBinding = this.background;
        // Each included binding is registered as contained here, and each is run again at the end
        // of executeBindings.
        setContainedBinding(informationTextBinding);
        InfoCardBinding infoCardBinding = this.appBar;
        setContainedBinding(infoCardBinding);
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.more = (LinearLayoutCompat) bindings[1];
        this.more.setTag(null);
        // Slot 3 holds this ConstraintLayout, which the enabled value shows or hides.
        this.mboundView9 = (ConstraintLayout) bindings[3];
        this.mboundView9.setTag(null);
        CardImageBinding cardImageBinding = this.navBar;
        setContainedBinding(cardImageBinding);
        this.callButton.setTag(null);
        DealerStatusBinding dealerStatusBinding = this.swipe;
        setContainedBinding(dealerStatusBinding);
        this.title.setTag(null);
        setRootTag(root);
        // Built with ids 1 and 2, matching the cases in onItemClick; executeBindings puts listener
        // 1 on title and listener 2 on callButton.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 16; mask 8208 (8192 | 16) applies it.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            // Bit 64 joins loading in mask 12352, because the button text depends on both values.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Stores nothing and sets no dirty bit, so a bike passed here changes no view.
     */
    @Override
    public void setBike(Bike bike) {
    }

    @Override
    public void setDealer(Dealer dealer) {
        this.dealer = dealer;
        synchronized (this) {
            // Bit 512; mask 8704 passes the dealer on to swipe.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 4096 is part of both mask 12288 and mask 12352.
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setOnline(boolean online) {
        this.online = online;
        synchronized (this) {
            // Bit 2048; mask 10240 enables or disables callButton.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            // Bit 32; mask 8224 drives the visibility of the background and appBar roots.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BikeDealerView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 appears in no mask; the view model is read only in onItemClick.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index_status, View view_status) {
        boolean viewModelJavaLangObjectNull = false;
        BikeDealerView viewModel;
        // Case 1 (title) calls showEmpty and case 2 (callButton) calls showLoading; any other id,
        // or a null view model, does nothing.
        switch (index_status) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showEmpty();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showLoading();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean enabledField = this.enabled;
        boolean favoriteField = this.favorite;
        String phoneField = this.phone;
        Dealer dealerField = this.dealer;
        boolean onlineField = this.online;
        boolean loadingField = this.loading;
        // Mask 8208 is full refresh 8192 plus enabled 16.
        long dirtyFlags3 = dirtyFlags & 8208;
        String androidxDatabindingViewDataBindingSafeUnboxLoadingInformationStringParam = null;
        String androidxDatabindingViewDataBindingSafeUnboxLoadingSubtitleStringParam = null;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledInt;
        if (dirtyFlags3 != 0) {
            boolean ownerJavaLangObjectNull = ViewDataBinding.safeUnbox(enabledField);
            if (dirtyFlags3 != 0) {
                // Every branch bit ORed in from here on is 16384 or higher, above every mask
                // tested later (the largest is 12352), so these bits only mark the local copy and
                // never change which views update.
                dirtyFlags |= ownerJavaLangObjectNull ? 2097152 : 1048576;
            }
            // The mapping is inverted: enabled true hides mboundView9, while false or null
            // (safeUnbox gives false) shows it.
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt = ownerJavaLangObjectNull ? View.GONE : View.VISIBLE;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt = 0;
        }
        long dirtyFlags2 = dirtyFlags & 8224;
        int androidxDatabindingViewDataBindingSafeUnboxFavoriteInt;
        if (dirtyFlags2 != 0) {
            if (dirtyFlags2 != 0) {
                dirtyFlags |= favoriteField ? 524288 : 262144;
            }
            // Example: favorite true shows both the background and appBar roots, and false hides
            // both.
            androidxDatabindingViewDataBindingSafeUnboxFavoriteInt = favoriteField ? View.VISIBLE : View.GONE;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxFavoriteInt = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxLoadingProgressCenterDpInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingCallvisibilityInt = 0;
        // Mask 12352 covers phone 64, loading 4096 and full refresh 8192. The inner mask 12288
        // leaves out phone, so a phone-only change skips the string and visibility lookups below.
        if ((dirtyFlags & 12352) != 0) {
            if ((dirtyFlags & 12288) != 0) {
                if (loadingField) {
                    dirtyFlags = dirtyFlags | 32768 | 131072 | 8388608 | 134217728;
                } else {
                    dirtyFlags = dirtyFlags | 16384 | 65536 | 4194304 | 67108864;
                }
            }
            if ((dirtyFlags & 12352) != 0) {
                dirtyFlags |= loadingField ? 33554432 : 16777216;
            }
            if ((dirtyFlags & 12288) != 0) {
                // loading true gives the linked-dealer information text, swipe hidden, navigate_to
                // on callButton, and navBar and title shown. false gives the no-dealer text, swipe
                // shown, the link label, and navBar and title hidden.
                androidxDatabindingViewDataBindingSafeUnboxLoadingInformationStringParam = getRoot().getResources().getString(loadingField ? R.string.link_dealer_information_text : R.string.link_no_dealer_information_text);
                androidxDatabindingViewDataBindingSafeUnboxLoadingProgressCenterDpInt = loadingField ? View.GONE : View.VISIBLE;
                androidxDatabindingViewDataBindingSafeUnboxLoadingSubtitleStringParam = this.callButton.getResources().getString(loadingField ? R.string.navigate_to : R.string.link);
                androidxDatabindingViewDataBindingSafeUnboxLoadingCallvisibilityInt = loadingField ? View.VISIBLE : View.GONE;
            }
        }
        long dirtyFlags4 = dirtyFlags & 12352;
        // Example: setPhone alone (bit 64) writes the phone into button, but if loading is true
        // the same pass shows the fixed linked-dealer string instead.
        if (dirtyFlags4 != 0) {
            // while loading, the linked dealer text replaces the phone number
            if (loadingField) {
                phoneField = this.button.getResources().getString(R.string.bike_dashboard_text_linked_dealer);
            }
        } else {
            // This path runs only when no bit of 12352 is set, and then button text is not
            // written, so this null never reaches the view.
            phoneField = null;
        }
        if ((dirtyFlags & 8224) != 0) {
            this.background.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavoriteInt);
            this.appBar.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavoriteInt);
        }
        if ((dirtyFlags & 12288) != 0) {
            this.background.setInformation(androidxDatabindingViewDataBindingSafeUnboxLoadingInformationStringParam);
            this.navBar.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingCallvisibilityInt);
            TextViewBindingAdapter.setText(this.callButton, androidxDatabindingViewDataBindingSafeUnboxLoadingSubtitleStringParam);
            this.swipe.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingProgressCenterDpInt);
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingCallvisibilityInt);
        }
        // Runs only on a full refresh, because the three bullet strings and both click listeners
        // never change after being set.
        if ((dirtyFlags & 8192) != 0) {
            this.appBar.setName(getRoot().getResources().getString(R.string.link_dealer_bullet_1));
            this.appBar.setSubtitle(getRoot().getResources().getString(R.string.link_dealer_bullet_2));
            this.appBar.setDescription(getRoot().getResources().getString(R.string.link_dealer_bullet_3));
            this.callButton.setOnClickListener(this.mCallback2);
            this.title.setOnClickListener(this.mCallback1);
        }
        if (dirtyFlags4 != 0) {
            TextViewBindingAdapter.setText(this.button, phoneField);
        }
        if ((dirtyFlags & 8208) != 0) {
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledInt);
            // The boxed enabled value is passed to swipe unchanged, so swipe receives null when
            // enabled is unset.
            this.swipe.setSelected(enabledField);
        }
        if ((dirtyFlags & 10240) != 0) {
            this.callButton.setEnabled(onlineField);
        }
        if ((dirtyFlags & 8704) != 0) {
            this.swipe.setDealer(dealerField);
        }
        // Included bindings run last so they render the values pushed into them above.
        ViewDataBinding.executeBindingsOn(this.swipe);
        ViewDataBinding.executeBindingsOn(this.navBar);
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.background);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the four included bindings has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.swipe.hasPendingBindings()) {
            return true;
        }
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.background.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 passes every mask in executeBindings, and the included bindings are invalidated
            // too so they also fully refresh.
            this.mDirtyFlags = 8192;
        }
        this.swipe.invalidateAll();
        this.navBar.invalidateAll();
        this.appBar.invalidateAll();
        this.background.invalidateAll();
        requestRebind();
    }
}
