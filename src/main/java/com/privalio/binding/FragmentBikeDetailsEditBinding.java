/*
 * Declares the abstract holder for the bike edit layout. The protected constructor receives every
 * view and included binding from the concrete class and keeps a subset as public final fields. The
 * protected fields hold the bound variables that the concrete class's setters write and its
 * binding pass reads. The static inflate methods inflate fragment_bike_details_edit through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.view.BikeSettingsView;

/**
 * Data-binding holder for the bike edit screen. Only part of the constructor's views are kept as
 * fields; toolbarCard, navigationBarDivider and nicknameLabel are accepted but not stored, so they
 * are reachable only through the root view.
 */
public abstract class FragmentBikeDetailsEditBinding extends ViewDataBinding {
    /**
     * Included detail rows: the implementation sets their second text to fixed labels on a full
     * pass, and their first text from bike fields or from the plate and nickname fields.
     */
    public final InfoTextBinding batteryBar;
    public final InfoTextBinding chargeBar;
    public final InfoTextBinding rangeBar;
    public final InfoTextBinding locationBar;
    /**
     * The implementation enables it only for a bike whose isOwner is true and sets its text to the
     * bike name.
     */
    public final AppCompatEditText nameInput;
    public final AppCompatTextView nameLabel;
    /**
     * Loaded from the bike's image URL and clickable through listener id 1.
     */
    public final AppCompatImageView bikeImage;
    public final InfoTextBinding modelBar;
    /**
     * Shown only for owners and wired to listener id 4.
     */
    public final AppCompatButton saveButton;
    /**
     * Included binding in slot 17. It is invalidated and flushed with the detail rows, but this
     * layout's pass sets no values on it.
     */
    public final CardButtonBinding toolbar;
    public final InfoTextBinding statusBar;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final InfoTextBinding progressBarHolder;
    /**
     * Visible only when primary unboxes to true.
     */
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatButton cancelButton;
    /**
     * Read only at click time by onItemClick; no view is bound to it.
     */
    protected BikeSettingsView viewModel;
    protected Bike bike;
    protected String plate;
    protected String nickname;
    protected Boolean primary;

    /**
     * Parameter order must match the order in which the concrete subclass passes views; swapping
     * two of the same type compiles but binds the wrong view.
     */
    protected FragmentBikeDetailsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     InfoTextBinding batteryBar, InfoTextBinding chargeBar, InfoTextBinding rangeBar,
                                     InfoTextBinding locationBar, AppCompatEditText nameInput, AppCompatTextView nameLabel,
                                     AppCompatImageView bikeImage, InfoTextBinding modelBar, AppCompatButton saveButton,
                                     CardButtonBinding toolbar, CardView toolbarCard, InfoTextBinding statusBar,
                                     ConstraintLayout contentLayout, View divider, CardView navigationBarDivider,
                                     InfoTextBinding progressBarHolder, ContentLoadingProgressBar progressBar,
                                     AppCompatButton cancelButton, AppCompatTextView nicknameLabel) {
        // The count is forwarded unchanged; the implementation passes 8.
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryBar = batteryBar;
        this.chargeBar = chargeBar;
        this.rangeBar = rangeBar;
        this.locationBar = locationBar;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.bikeImage = bikeImage;
        this.modelBar = modelBar;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.statusBar = statusBar;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.progressBarHolder = progressBarHolder;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
    }

    /**
     * The setters are abstract; the concrete subclass stores the value and schedules a rebind, so
     * the protected fields are written only there.
     */
    public abstract void setViewModel(BikeSettingsView viewModel);

    public abstract void setBike(Bike bike);

    public abstract void setPlate(String plate);

    public abstract void setNickname(String nickname);

    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public abstract void setPrimary(Boolean primary);

    /**
     * Uses the default binding component registered with DataBindingUtil; with attachToRoot false
     * the root only supplies layout parameters.
     */
    public static FragmentBikeDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBikeDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id fixes which generated implementation inflateInternal returns; the cast to
        // this type depends on that layout being bound to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_details_edit, root, attachToRoot, component);
    }

}
