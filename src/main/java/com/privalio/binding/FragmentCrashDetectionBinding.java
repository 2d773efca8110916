/*
 * Declares the abstract data-binding base for the crash detection screen. It holds the bound views
 * and included card bindings as final fields, keeps the bindable values in protected fields, and
 * leaves the setters abstract for a concrete binding to implement. Callers create it through
 * inflate, which passes the layout id to ViewDataBinding.inflateInternal and gets back the
 * concrete binding built for that layout. The constructor only stores references, so each @NonNull
 * field holds exactly what was passed in.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.invite.callback.InviteListCallback;

/**
 * Base binding for the crash detection screen; featureContainer, featureTitleTextView, scrollView
 * and footerText are accepted but not stored, so callers cannot reach those views here.
 */
public abstract class FragmentCrashDetectionBinding extends ViewDataBinding {
    /**
     * Included layouts appear here as their own binding objects rather than views, so their values
     * are set through these fields' setters.
     */
    @NonNull
    public final SwitchCardBinding switchCard;
    @NonNull
    public final ActionSheetBinding actionSheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final ChipCardBinding chipCard;
    @NonNull
    public final CheckBoxCardBinding checkBoxCard;
    /**
     * String fields stay null and boolean flags false until their setters run.
     */
    protected java.lang.String mTitle;
    protected java.lang.String mSubtitle;
    protected java.lang.String mAddress;
    protected java.lang.String mLastUpdated;
    protected boolean mEnabled;
    protected boolean mCrashed;
    protected boolean mVisible;
    protected java.lang.String mTime;
    protected InviteListCallback mCrashModel;
    protected FragmentCrashDetectionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView featureContainer
        , androidx.appcompat.widget.AppCompatTextView featureTitleTextView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView footerText
        , SwitchCardBinding switchCard
        , ActionSheetBinding actionSheet
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.FrameLayout frameLayout
        , View separatorView
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , ChipCardBinding chipCard
        , CheckBoxCardBinding checkBoxCard
        ) {
        // ViewDataBinding is initialised first, with the root and local field count, before any
        // field of this class is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchCard = switchCard;
        this.actionSheet = actionSheet;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.separatorView = separatorView;
        this.progressBar = progressBar;
        this.chipCard = chipCard;
        this.checkBoxCard = checkBoxCard;
    }
    /**
     * The setters are abstract so the concrete binding can record which value changed and schedule
     * a rebind; this base keeps only the storage fields.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
    public abstract void setAddress(@Nullable java.lang.String address);
    public abstract void setLastUpdated(@Nullable java.lang.String LastUpdated);
    /**
     * Only lastUpdated has a getter; the other values are write-only through this type.
     */
    @Nullable
    public java.lang.String getLastUpdated() {
        // Returns the last value stored by the concrete setLastUpdated, or null before the first
        // call.
        return mLastUpdated;
    }
    public abstract void setEnabled(boolean Enabled);
    public abstract void setCrashed(boolean Crashed);
    public abstract void setVisible(boolean Visible);
    public abstract void setTime(@Nullable java.lang.String time);
    public abstract void setCrashModel(@Nullable InviteListCallback crashModel);

    /**
     * This overload takes the library's default component, so a DataBindingComponent installed
     * through DataBindingUtil applies without being passed in.
     */
    public static FragmentCrashDetectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCrashDetectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_crash_detection with the given binding component.
        return ViewDataBinding.<FragmentCrashDetectionBinding>inflateInternal(inflater, R.layout.fragment_crash_detection, root, attachToRoot, component);
    }
}
