/*
 * Declares the abstract data-binding base for the IMEI error screen. The included progress,
 * text-frame and header bindings, the buttons and the six text views are stored as final fields
 * for callers, and two bindable values sit in protected fields. A concrete binding implements the
 * two setters and decides how the values reach the views. inflate passes layout
 * fragment_imei_error to ViewDataBinding.inflateInternal with either the default component or one
 * the caller supplies.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.StatusView;

/**
 * Base binding for the IMEI error screen; linearLayoutCompat is taken by the constructor but not
 * kept.
 */
public abstract class FragmentImeiErrorBinding extends ViewDataBinding {
    /**
     * frameLayout is the view the layout gives the id backFrameError.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * Nested bindings for included layouts, each with its own pending bindings.
     */
    @NonNull
    public final ProgressBarsBinding progressBars;
    /**
     * In the concrete binding, button gets the retry listener and actionButton gets the skip
     * listener.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final TextFrameBinding textFrame;
    /**
     * The header include; the concrete binding sets its primary and secondary text on a full
     * rebind.
     */
    @NonNull
    public final LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair;
    /**
     * The six text views are kept in order from first to sixth; their names give position only.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fifthTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sixthTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    /**
     * mVisible defaults to false and mImeiModel stays null until set.
     */
    protected boolean mVisible;
    /**
     * The StatusView is used only as the target of click results, never as a source of displayed
     * text.
     */
    protected StatusView mImeiModel;
    protected FragmentImeiErrorBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , ProgressBarsBinding progressBars
        , androidx.appcompat.widget.AppCompatButton button
        , TextFrameBinding textFrame
        , androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat
        , LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair
        , androidx.appcompat.widget.AppCompatTextView firstTextView
        , androidx.appcompat.widget.AppCompatTextView secondTextView
        , androidx.appcompat.widget.AppCompatTextView thirdTextView
        , androidx.appcompat.widget.AppCompatTextView fourthTextView
        , androidx.appcompat.widget.AppCompatTextView fifthTextView
        , androidx.appcompat.widget.AppCompatTextView sixthTextView
        , androidx.appcompat.widget.AppCompatButton actionButton
        ) {
        // _localFieldCount comes from the concrete constructor and is passed to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBars = progressBars;
        this.button = button;
        this.textFrame = textFrame;
        this.textPair = textPair;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.actionButton = actionButton;
    }
    /**
     * In the concrete binding, setVisible drives the progress include's loading state, and
     * setImeiModel picks which StatusView receives the click results.
     */
    public abstract void setVisible(boolean visible);
    public abstract void setImeiModel(@Nullable StatusView imeiModel);

    /**
     * Uses the default binding component.
     */
    public static FragmentImeiErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImeiErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_imei_error with the given binding component.
        return ViewDataBinding.<FragmentImeiErrorBinding>inflateInternal(inflater, R.layout.fragment_imei_error, root, attachToRoot, component);
    }
}
