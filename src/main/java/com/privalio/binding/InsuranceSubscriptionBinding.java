/*
 * Binds a subscription details layout to screen state held in the base binding's fields. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the same lock and writes only the views and child
 * bindings whose bits are set. Six included child bindings (an image holder, a no-subscription
 * card and four data rows) are invalidated, checked and executed together with this one, and the
 * parent pushes values into each before flushing it. Bit 0x100000 is the full-refresh bit and is
 * part of every mask, so invalidateAll rewrites every target.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.listener.ClickListener;
import com.privalio.view.ProductView;

public class InsuranceSubscriptionBinding extends InsuranceDetailsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indexed 0 to 13, must match the count passed to mapBindings. Each
        // included layout or id-only view gets a fixed slot index that the constructor then casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the detailsLayout container, holds the image holder include at slot 6 and the
        // no-subscription card include at slot 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_subscription_image_holder", "no_subscription_card"},
            new int[] {6, 11},
            new int[] {com.privalio.axa.R.layout.layout_subscription_image_holder,
                com.privalio.axa.R.layout.no_subscription_card});
        // Slot 3, the dataLayout container, includes the same row layout four times at slots 7 to
        // 10, giving four separate InfoRowBinding instances.
        sIncludes.setIncludes(3, 
            new String[] {"connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item"},
            new int[] {7, 8, 9, 10},
            new int[] {com.privalio.axa.R.layout.connectivity_insurance_details_data_item,
                com.privalio.axa.R.layout.connectivity_insurance_details_data_item,
                com.privalio.axa.R.layout.connectivity_insurance_details_data_item,
                com.privalio.axa.R.layout.connectivity_insurance_details_data_item});
        // These are views with plain ids but no binding expressions. Slots 12 and 13 are cast to
        // ConstraintLayout and AppCompatTextView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privalio.axa.R.id.main, 12);
        sViewsWithIds.put(com.privalio.axa.R.id.insuranceTitleTextView, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout4;
    @NonNull
    private final ConstraintLayout detailsLayout;
    @NonNull
    private final LinearLayoutCompat dataLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public InsuranceSubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 14-entry array by slot. The private
        // constructor then casts each entry to its expected type, so a layout whose view types
        // differ fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InsuranceSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[4]
            , (AppCompatButton) bindings[5]
            , (InfoRowBinding) bindings[8]
            , (ForegroundImageCardBinding) bindings[6]
            , (CardView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (CardItemBinding) bindings[11]
            , (InfoRowBinding) bindings[10]
            , (InfoRowBinding) bindings[7]
            , (InfoRowBinding) bindings[9]
            );
        // Clears the layout tag that mapBindings used to find this view, before the root itself is
        // tagged with this binding.
        this.frameLayout.setTag(null);
        this.actionButton.setTag(null);
        // Registers each included binding as a child of this binding. The child fields come from
        // the super call above.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.detailsHeader);
        this.cardView.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.detailsLayout = (ConstraintLayout) bindings[1];
        this.detailsLayout.setTag(null);
        this.dataLayout = (LinearLayoutCompat) bindings[3];
        this.dataLayout.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        // Tags the root so this binding can be looked up from its view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Runs last so every field is assigned before the first full-refresh pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit rather than ORing it in.
                // Every mask in executeBindings contains 0x100000, so the next pass rewrites all
                // views and child inputs.
                mDirtyFlags = 0x100000L;
        }
        // Children keep their own dirty state, so each is invalidated too; otherwise its views
        // would keep old values.
        detailsHeader.invalidateAll();
        secondRow.invalidateAll();
        headerBinding.invalidateAll();
        thirdRow.invalidateAll();
        firstRow.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any of the six children still has work, stopping at
        // the first pending one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsHeader.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and sets no bit, so a bike passed here never reaches any view.
     */
    @Override
    public void setBike(@Nullable Bike Bike) {
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x1000 is the title bit. Title is bound to the subtitle of the expiration-date row
            // (headerBinding), not to a title view.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this property id, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        // Bit 0x40 drives both detailsHeader visibility and cardView visibility in
        // executeBindings.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x400 shows frameLayout while loading and sets it GONE otherwise.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * Footer and detail visibility enable the type row and the starting-date row.
     */
    @Override
    public void setFooterVisible(boolean FooterVisible) {
        // Bit 0x100 only sets thirdRow enabled. Unlike most setters here, this one notifies no
        // property change.
        this.mFooterVisible = FooterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Bit 0x4000 writes this value as firstRow's subtitle, the row titled with the policy
        // number string.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setDetailVisible(boolean DetailVisible) {
        // Bit 0x200 only sets secondRow enabled, and no property change is notified.
        this.mDetailVisible = DetailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable String Detail) {
        // Bit 0x10000 writes this value as secondRow's subtitle, the row titled with the starting
        // date string.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        // Bit 0x40000 writes this value as thirdRow's subtitle, the row titled with the insurance
        // type string.
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductView Handler) {
        // Bit 0x20000 hands the handler to footerBinding as its item. onItemClick also reads this
        // field when the button is clicked.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        ProductView mHandler = this.mHandler;
        // With no handler set, the click is dropped; otherwise it calls showLoading on the copied
        // handler.
        boolean handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull) {
            mHandler.showLoading();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the same lock the setters use. A setter running
        // during this pass therefore sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean mVisible = this.mVisible;
        // expirationDateEnabled and policyNumberEnabled are gated by bits 0x80 and 0x8000. No
        // setter here sets those bits, so from this class they are applied on a full refresh.
        boolean expirationDateEnabled = this.mHeaderVisible;
        boolean insuranceTypeEnabled = this.mFooterVisible;
        boolean startingDateEnabled = this.mDetailVisible;
        boolean mLoading = this.mLoading;
        String mTitle = this.mTitle;
        String mSubtitle = this.mSubtitle;
        boolean policyNumberEnabled = this.mActionVisible;
        String mDetail = this.mDetail;
        ProductView mHandler = this.mHandler;
        String detailText = this.mFooter;
        // Both default to 0, which equals View.VISIBLE. Each is read only under the same mask that
        // computes it, so the default never reaches a view.
        int visibleVisibility = 0;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x100040L) != 0) {
            if (mVisible) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            // Example: setVisible(false) sets 0x40, this mask matches, and visibleVisibility
            // becomes GONE.
            visibleVisibility = mVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            if (mLoading) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            // Example: setLoading(true) sets 0x400, so loadingVisibility is VISIBLE and
            // frameLayout is shown below.
            loadingVisibility = mLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100400L) != 0) {
            this.frameLayout.setVisibility(loadingVisibility);
        }
        // Only the full-refresh bit reaches this block. The click listener and the fixed titles
        // and texts from the root's resources are therefore set once per invalidateAll, not on
        // each setter call.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            this.headerBinding.setTitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.expiration_date_subscription));
            this.footerBinding.setDescription(this.getRoot().getResources().getString(com.privalio.axa.R.string.no_insurance_button));
            this.footerBinding.setSubtitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.no_insurance_message));
            this.footerBinding.setTitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.no_insurance_title));
            this.firstRow.setTitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.policy_number_insurance));
            this.secondRow.setTitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.starting_date_subscription));
            this.thirdRow.setTitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.type_insurance));
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.headerBinding.setSubtitle(mTitle);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            this.headerBinding.setEnabled(expirationDateEnabled);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            // A single visible flag drives both the included row and the cardView view.
            // cardView is GONE, not INVISIBLE, when visible is false.
            this.detailsHeader.setVisible(mVisible);
            this.cardView.setVisibility(visibleVisibility);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.footerBinding.setItem(mHandler);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.firstRow.setSubtitle(mSubtitle);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.firstRow.setEnabled(policyNumberEnabled);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            this.secondRow.setSubtitle(mDetail);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            this.secondRow.setEnabled(startingDateEnabled);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            this.thirdRow.setSubtitle(detailText);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            this.thirdRow.setEnabled(insuranceTypeEnabled);
        }
        // Flushes each child after the values above were pushed into it, so the rows and cards
        // show this pass's values.
        executeBindingsOn(detailsHeader);
        executeBindingsOn(secondRow);
        executeBindingsOn(headerBinding);
        executeBindingsOn(thirdRow);
        executeBindingsOn(firstRow);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
