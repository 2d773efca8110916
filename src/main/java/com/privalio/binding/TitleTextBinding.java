/*
 * Abstract binding base for one text view: it keeps the AppCompatTextView, and a subclass's
 * setText handles the bound string, for which the protected text field is provided.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    protected String text;
    public final AppCompatTextView textView;

    protected TitleTextBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }

    public abstract void setText(String str);
}
