/*
 * Declares the binding for a text card with title, subtitle and value views, and leaves the three
 * string setters to an implementing subclass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final com.privalio.customviews.TextViewNoClipping valueView;
    /**
     * These are protected so an implementing subclass can store and read the three texts in its
     * setters and binding pass.
     */
    protected String mTitleText;
    protected String mSubtitleText;
    protected String mValueText;
    protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleView, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView subtitleView, com.privalio.customviews.TextViewNoClipping valueView) {
        // The subclass passes in the views already looked up and cast; this class only stores
        // them. _localFieldCount sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    public abstract void setTitleText(String titleText);
    public abstract void setSubtitleText(String subtitleText);
    public abstract void setValueText(String valueText);
}
