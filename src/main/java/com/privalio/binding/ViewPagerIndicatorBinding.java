/*
 * Declares the binding for a view pager with a page indicator, a frame container and an
 * action-sheet header include. It adds one detail-item variable whose setter an implementing
 * subclass supplies.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.recovery.contracts.TheftReportCallback;

public abstract class ViewPagerIndicatorBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.FrameLayout frameContainer;
    /**
     * This is protected so an implementing subclass's setter and binding pass can use it; this
     * class itself never reads it.
     */
    protected TheftReportCallback mDetailItem;
    public final ActionSheetBinding headerLayout;
    public final com.privalio.customviews.IndicatorView indicator;
    public final androidx.viewpager.widget.ViewPager viewPager;
    protected ViewPagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout frameContainer, ActionSheetBinding headerLayout, com.privalio.customviews.IndicatorView indicator, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frameContainer = frameContainer;
        // headerLayout is a nested binding rather than a View, so callers reach its views through
        // its own fields or getRoot().
        this.headerLayout = headerLayout;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
    public abstract void setDetailItem(TheftReportCallback detailItem);
}
