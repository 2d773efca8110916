/*
 * Abstract binding base for a toolbar card. Of the views passed to the constructor, only the
 * FrameLayout container is kept. Subclasses implement setTitle and setSubtitle, and the protected
 * title and subtitle fields are provided for those two strings.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCardBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected String subtitle;
    protected String title;

    protected ToolbarCardBinding(Object obj, View view, int i, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, Toolbar toolbar, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
