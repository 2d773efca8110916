/*
 * Abstract binding for an info row of icon, title, subtitle and holder layout. It keeps the
 * enabled flag and both texts for a concrete subclass. It has no inflate methods; the row appears
 * here only as an included layout held by InsuranceDetailsFragmentBinding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.LinearLayoutCompat holderLayout;
    /**
     * Backing values for the three setters below; this class only declares them, and the subclass
     * fills them and binds them to the views.
     */
    protected boolean mEnabled;
    protected String mSubtitle;
    protected String mTitle;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.LinearLayoutCompat holderLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.holderLayout = holderLayout;
    }
    public abstract void setTitle(String Title);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setSubtitle(String Subtitle);

}
