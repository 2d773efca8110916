/*
 * Abstract data-binding base for the bike on/off card. It holds three of the card's views and two
 * protected values, title and viewModel, which the implementation reads while binding and when the
 * card is clicked. The constructor passes the component, root and field count to ViewDataBinding
 * and then stores the views.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.RefreshCallback;

/**
 * Card base holding a title and a callback. It has no setters here.
 */
public abstract class LayoutBikeOnOffCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatTextView cardViewTitle;
    public final FrameLayout content;
    protected String title;
    /**
     * The implementation reads this when the content frame is clicked and skips the refresh while
     * it is null.
     */
    protected RefreshCallback viewModel;

    /**
     * The SwitchCompat and the last text view are not stored; content gets the fourth argument.
     */
    protected LayoutBikeOnOffCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView2, SwitchCompat cardView3, AppCompatTextView content2, FrameLayout cardViewTitle2, AppCompatTextView content3) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView2;
        this.cardViewTitle = content2;
        this.content = cardViewTitle2;
    }
}
