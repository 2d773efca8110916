/*
 * Declares the fields of an onboarding pager page: an embedded header binding, a root
 * ConstraintLayout, and title, icon and subtitle views. The constructor maps its arguments to
 * fields by their position, not by their parameter names. inflate resolves the page layout and
 * returns the concrete binding built for it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Page of the location onboarding pager with a header binding and three content views.
 */
public abstract class LayoutItemLocationOnboardingPagerBinding extends ViewDataBinding {
    /**
     * headerView is a nested binding object rather than a view, so the header's own views are
     * reached through it.
     */
    public final ConstraintCardBinding headerView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;

    /**
     * The CardView argument is not stored. titleText comes from the fourth argument, iconImage
     * from the fifth and subtitleText from the sixth.
     */
    protected LayoutItemLocationOnboardingPagerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintCardBinding headerView2, ConstraintLayout card, CardView textView, AppCompatTextView imageViewHeader, AppCompatImageView imageView, AppCompatTextView imageViewGrid2) {
        // With the concrete subclass's arguments, titleText gets slot 5, iconImage gets slot 4 and
        // subtitleText gets slot 2.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView2;
        this.contentLayout = card;
        this.titleText = imageViewHeader;
        this.iconImage = imageView;
        this.subtitleText = imageViewGrid2;
    }

    public static LayoutItemLocationOnboardingPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemLocationOnboardingPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes layout_item_location_onboarding_pager generates this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_location_onboarding_pager, root, attachToRoot, bindingComponent);
    }
}
