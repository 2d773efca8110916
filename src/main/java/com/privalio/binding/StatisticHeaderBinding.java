/*
 * Binds a bike statistics header: a loading flag drives the footer's visibility, and a details
 * flag swaps the content layout for a shimmer placeholder and picks the divider's background. A
 * Bike supplies the title text, and clicks on the content layout go to a BikeCardListener. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and updates only the views
 * whose bits, or the invalidate-all bit, are set.
 */
package com.privalio.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class StatisticHeaderBinding extends com.privalio.binding.LayoutStatisticHeaderBinding implements com.privalio.listener.ClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bits: 0x1 showLoading, 0x2 showDetails, 0x4 bike, 0x8 statistics, 0x10 full invalidation; -1
     * keeps hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;
    
    private final View.OnClickListener clickListener;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privalio.axa.R.id.bikeNameCardView, 5);
        sViewsWithIds.put(com.privalio.axa.R.id.statisticArrowHeader, 6);
        sViewsWithIds.put(com.privalio.axa.R.id.weeklyReportTextView, 7);
        sViewsWithIds.put(com.privalio.axa.R.id.bottomLoaderHolder, 8);
        sViewsWithIds.put(com.privalio.axa.R.id.topLoaderHolder, 9);
    }
    
    public StatisticHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: indices 0 to 4 are views found through their binding tags, and 5 to 9 are the
        // views registered by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private StatisticHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.cardview.widget.CardView) bindings[5])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[3])
            , ((androidx.appcompat.widget.LinearLayoutCompat) bindings[8])
            , ((com.facebook.shimmer.ShimmerFrameLayout) bindings[4])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[6])
            , ((android.view.View) bindings[1])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((androidx.appcompat.widget.LinearLayoutCompat) bindings[9])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[7])
            );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.privalio.listener.ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask in executeBindings includes it, so one pass
                // refreshes visibility, divider, title and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mShowLoading = this.mShowLoading;
        boolean mShowDetails = this.mShowDetails;
        com.privalio.ctkit.sdk.data.Bike mBike = this.mBike;
        // 0x11 selects the showLoading bit plus the invalidate bit; 0x12 and 0x14 below do the
        // same for showDetails and bike.
        long showLoadingDirty = dirtyFlags & 0x11L;
        int shimmerLayoutVisibility = android.view.View.GONE;
        int contentLayoutVisibility = 0;
        int footerLayoutVisibility;
        // For example, setShowLoading(true) leaves 0x1, so showLoadingDirty is 0x1 and the footer
        // becomes VISIBLE; false makes it GONE.
        if (showLoadingDirty != 0) {
                if (showLoadingDirty != 0) {
                        if (mShowLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                footerLayoutVisibility = ((mShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
                // This default is never applied, because the footer update below uses the same
                // 0x11 mask.
                footerLayoutVisibility = 0;
        }
        long showDetailsDirty = dirtyFlags & 0x12L;
        java.lang.String bikeName = null;
        Drawable dividerBackground;
        if (showDetailsDirty != 0) {
                if (showDetailsDirty != 0) {
                        if (mShowDetails) {
                                dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x200L | 0x800L;
                        }
                }
                // Details and content are exclusive: true hides the content layout and shows the
                // shimmer, while false shows the content and leaves the shimmer at its initial
                // GONE.
                contentLayoutVisibility = ((mShowDetails) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if (mShowDetails) {
                        shimmerLayoutVisibility = android.view.View.VISIBLE;
                }
                Context context;
                int drawableId;
                if (mShowDetails) {
                        context = this.divider.getContext();
                        drawableId = com.privalio.axa.R.drawable.shape_statistic_header_loader_view;
                }
                else {
                        context = this.divider.getContext();
                        drawableId = com.privalio.axa.R.drawable.shape_statistic_header_gradient_view;
                }
                // The divider gets the loader shape while details are shown and the gradient shape
                // otherwise, loaded through AppCompatResources from the divider's own context.
                dividerBackground = AppCompatResources.getDrawable(context, drawableId);
        } else {
                shimmerLayoutVisibility = 0;
                dividerBackground = null;
        }
        // A null bike, or a pass where neither 0x4 nor 0x10 is set, leaves bikeName null; in the
        // first case the title is still updated with null.
        long bikeDirty = dirtyFlags & 0x14L;
        if (bikeDirty != 0 && mBike != null) {
            bikeName = mBike.getName();
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        // Each view group is written only when its own bit or the invalidate bit is set, so a
        // change to one property leaves the other views as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
            ViewBindingAdapter.setBackground(this.divider, dividerBackground);
        }
        if (bikeDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, bikeName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        com.privalio.statistics.listener.BikeCardListener mStatistics = this.mStatistics;

        boolean hasStatistics = (mStatistics) != (null);

        // Clicks before setStatistics, or after it is given null, are ignored.
        if (hasStatistics) {
            mStatistics.onCardClick();
        }
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setBike(com.privalio.ctkit.sdk.data.Bike Bike) {
        this.mBike = Bike;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setStatistics(com.privalio.statistics.listener.BikeCardListener Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
                // No mask in executeBindings includes 0x8, so a new listener alone changes no
                // view; onItemClick picks it up on the next click.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

}
