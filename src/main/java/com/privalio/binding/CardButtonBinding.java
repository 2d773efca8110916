/*
 * Holds typed references to the views of a card layout with a title, subtitle, value text and a
 * button, and declares the hook for its ActionsView model. A concrete subclass supplies the views
 * through the constructor and implements setViewModel to push model values into them.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.view.ActionsView;

public abstract class CardButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    // variables
    protected ActionsView mViewModel;

    /**
     * Divider and spacer views are accepted so the argument list matches the layout, but only the
     * button, card and three text views are kept as fields.
     */
    protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton button, CardView card, AppCompatTextView titleText,
                                View dividerView, AppCompatTextView subtitleText, View spacerView,
                                AppCompatTextView valueText, View spacerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Accepts null, as the annotation shows; how the views react to the model is left to the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable ActionsView viewModel);
}
