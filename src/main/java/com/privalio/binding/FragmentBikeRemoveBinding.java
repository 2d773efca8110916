/*
 * Declares the typed binding for R.layout.fragment_bike_remove: two included card bindings, a
 * remove button and a container, plus the model and loading values a subclass applies. Both
 * inflate methods end in inflateInternal, the short form passing DataBindingUtil's default
 * component. The subclass implements setModel and setLoading, which store these fields and
 * schedule a rebind.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bikes.callback.BikeLoadCallback;

/**
 * Base binding for the bike removal screen; infoLabel is accepted by the constructor but not kept
 * as a field.
 */
public abstract class FragmentBikeRemoveBinding extends ViewDataBinding {
    /**
     * Child bindings for the included layouts; the subclass sets their texts and loading state and
     * runs their bindings inside its own pass.
     */
    @NonNull
    public final InfoCardBinding header;
    @NonNull
    public final ActionSheetBinding footer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton removeButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    /**
     * Null until setModel is called; mLoading defaults to false.
     */
    protected BikeLoadCallback mModel;
    protected boolean mLoading;
    protected FragmentBikeRemoveBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , InfoCardBinding header
        , androidx.appcompat.widget.AppCompatTextView infoLabel
        , ActionSheetBinding footer
        , androidx.appcompat.widget.AppCompatButton removeButton
        , androidx.appcompat.widget.LinearLayoutCompat container
        ) {
        // _localFieldCount is passed on unchanged; the shown subclass passes 2, one per included
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.removeButton = removeButton;
        this.container = container;
    }
    /**
     * A null model is allowed; clicks are then ignored by the subclass.
     */
    public abstract void setModel(@Nullable BikeLoadCallback model);
    /**
     * Loading is a primitive, so there is no null case; the subclass pushes the value to footer.
     */
    public abstract void setLoading(boolean Loading);

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static FragmentBikeRemoveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBikeRemoveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bike_remove; with attachToRoot true the view is added to root.
        return ViewDataBinding.<FragmentBikeRemoveBinding>inflateInternal(inflater, R.layout.fragment_bike_remove, root, attachToRoot, component);
    }
}
