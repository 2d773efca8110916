/*
 * Abstract binding base for a status card that exposes its text view and card view. Subclasses
 * implement setText and setVisible and can keep the values in the protected text and visible
 * fields for their binding pass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BikeStatusCardBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public final CardView cardView;

    protected boolean visible;
    protected String text;

    protected BikeStatusCardBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, CardView cardView, View view2, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.textView = appCompatTextView;
        this.cardView = cardView;
    }

    public abstract void setText(String str);

    public abstract void setVisible(boolean z);
}
