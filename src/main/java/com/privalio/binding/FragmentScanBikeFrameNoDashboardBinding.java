/*
 * Abstract binding for the fragment_scan_bike_frame_no_dashboard layout. It keeps two
 * included-layout bindings and three buttons, and it holds the enabled, locked, frameVisible and
 * scanState values that a subclass's setters fill in. The three-argument inflate passes the
 * default binding component to the deprecated four-argument overload. That overload calls
 * inflateInternal to inflate the layout and return its binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.ErrorPanelView;

/**
 * Abstract binding for the fragment_scan_bike_frame_no_dashboard layout. A concrete subclass
 * supplies the setters and must store each value in the matching protected field.
 */
public abstract class FragmentScanBikeFrameNoDashboardBinding extends ViewDataBinding {
    /**
     * scanSection and bikeActions are bindings of included layouts rather than views, so the views
     * inside those layouts are reached through them.
     */
    public final ProgressBarsBinding scanSection;
    public final TheftInfoBinding bikeActions;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatButton nextButton;

    protected boolean enabled;
    protected boolean locked;
    protected boolean frameVisible;
    /**
     * This stays null until a subclass's setScanState stores an ErrorPanelView.
     */
    protected ErrorPanelView scanState;

    /**
     * scanSectionBinding and buttonSection are accepted but not kept, so those views can only be
     * reached through the root view.
     */
    protected FragmentScanBikeFrameNoDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout scanSectionBinding, ProgressBarsBinding scanSection, TheftInfoBinding bikeActions, AppCompatButton confirmButton,
            AppCompatButton cancelButton, LinearLayoutCompat buttonSection, AppCompatButton nextButton) {
        // The local field count is passed through unchanged; the base class uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.scanSection = scanSection;
        this.bikeActions = bikeActions;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
    }

    /**
     * Every setter is abstract, so what changes on screen when a value is set is decided entirely
     * by the subclass.
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * Returns only what the subclass setter last stored. It is false until setEnabled has run.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setLocked(boolean locked);

    public abstract void setFrameVisible(boolean visible);

    public abstract void setScanState(ErrorPanelView scanState);

    /**
     * Uses the app-wide default binding component. Pass attachToRoot false when a RecyclerView or
     * fragment attaches the view itself.
     */
    public static FragmentScanBikeFrameNoDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply their own binding component. The cast holds only while the
     * layout resource stays bound to this class.
     */
    @Deprecated
    public static FragmentScanBikeFrameNoDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_bike_frame_no_dashboard, root, attachToRoot, component);
    }

}
