/*
 * Base for the theft-case call prompt. It keeps four views and two bindable values that the
 * concrete subclass stores through the abstract setters and reads during binding and on taps. The
 * constructor receives six views in the order the subclass passes its bindings slots, and stores
 * four of them in final fields after the super call.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.recovery.contracts.TheftCaseCallback;
import com.privalio.recovery.support.RecoveryCallCase;

/**
 * Theft-case prompt. addCaseButton maps to yesButton and skipButton to noButton; card and image
 * are not stored.
 */
public abstract class LayoutRecoverCallBinding extends ViewDataBinding {
    public final AppCompatButton yesButton;
    public final AppCompatButton noButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    /**
     * Read by the subclass for the case number text and, on a call-button tap, for the partner's
     * phone number.
     */
    protected TheftCase theftCase;
    /**
     * Read by the subclass when a button is tapped; while it is null, both taps do nothing.
     */
    protected TheftCaseCallback callback;

    protected LayoutRecoverCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton addCaseButton, CardView card, AppCompatButton skipButton,
                                AppCompatImageView image, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = addCaseButton;
        this.noButton = skipButton;
        this.titleText = titleView;
        this.messageText = subtitleView;
    }

    /**
     * setRecoveryCase has no matching field here; the value is held only by the concrete subclass.
     */
    public abstract void setRecoveryCase(RecoveryCallCase recoveryCase);

    public abstract void setTheftCase(TheftCase theftCase);

    public abstract void setCallback(TheftCaseCallback callback);

}
