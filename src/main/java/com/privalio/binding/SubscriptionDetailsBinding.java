/*
 * Binds a card that shows two info rows, each an included copy of the same details item layout,
 * labelled with a starting date and an expiration date. setTitle and setSubtitle store strings and
 * mark bits. executeBindings passes those strings on as row subtitles, sets both row titles from
 * string resources on a full rebind, then runs the pending bindings of both rows. Pending checks
 * and invalidation also reach into both rows.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class SubscriptionDetailsBinding extends CardPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The container at slot 1 holds two includes of the same layout, bound at slots 2 and 3;
        // no views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                1,
                new String[]{"connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item"},
                new int[]{2, 3},
                new int[]{R.layout.connectivity_insurance_details_data_item, R.layout.connectivity_insurance_details_data_item}
        );
        sViewsWithIds = null;
    }

    // views
    private final LinearLayoutCompat subscriptionContainer;
    // 0x4: title, 0x8: subtitle, 0x20: full rebind
    private long dirtyFlags = -1L;

    public SubscriptionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CardView) bindings[0]
                , (InfoRowBinding) bindings[3]
                , (InfoRowBinding) bindings[2]
        );
        this.cardView.setTag(null);
        // Both rows are registered as contained bindings of this one.
        setContainedBinding(this.leadingButton);
        this.subscriptionContainer = (LinearLayoutCompat) bindings[1];
        this.subscriptionContainer.setTag(null);
        setContainedBinding(this.trailingButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String mTitle) {
        // The title is stored in mSubtitle and flagged with 0x8, so executeBindings passes it to
        // leadingButton as its subtitle.
        this.mSubtitle = mTitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(String mSubtitle) {
        // The subtitle is stored in mTitle and flagged with 0x4, so it becomes trailingButton's
        // subtitle.
        this.mTitle = mSubtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }


    @Override
    public void setLoading(boolean loading) {

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String mTitle = null;
        // The locals cross back over the fields: mSubtitle holds the value from setSubtitle and
        // title1 the value from setTitle.
        String mSubtitle = this.mTitle;
        String title1 = this.mSubtitle;

        if ((dirtyFlags & 0x24L) != 0) {
            mTitle = mSubtitle;
        }
        // Mask 0x28 is the setTitle bit or a full rebind. Example: setTitle(a) gives leadingButton
        // the subtitle a and leaves trailingButton alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.leadingButton.setSubtitle(title1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Row titles come from string resources and are set only on a full rebind:
            // leadingButton gets the expiration-date label and trailingButton the starting-date
            // label.
            this.leadingButton.setTitle(this.getRoot().getResources().getString(R.string.expiration_date_subscription));
            this.trailingButton.setTitle(this.getRoot().getResources().getString(R.string.starting_date_subscription));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.trailingButton.setSubtitle(mTitle);
        }
        // Both rows are run in this same pass, so the subtitles set above reach their views
        // without waiting for the rows' own rebind.
        ViewDataBinding.executeBindingsOn(this.trailingButton);
        ViewDataBinding.executeBindingsOn(this.leadingButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (trailingButton.hasPendingBindings()) {
            return true;
        }
        if (leadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        // A full rebind here also invalidates both rows, so all their titles and subtitles are
        // rewritten.
        this.trailingButton.invalidateAll();
        this.leadingButton.invalidateAll();
        requestRebind();
    }
}
