/*
 * Binds a geofence create/edit layout to a mode, a name, an address and a GeofenceEditView, and
 * drives an included action-sheet binding. Each setter stores its value in a base-class field, ORs
 * one bit into mDirtyFlags and schedules a rebind. executeBindings takes a snapshot of the flags
 * and derives the titles, colours and visibilities. It writes only the view groups whose bits are
 * set, then flushes the included binding. Clicks reach onItemClick, and the delete action reaches
 * invoke, through fixed ids; each calls the GeofenceEditView held at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.view.GeofenceEditView;
import com.privalio.listener.ClickListener;
import com.privalio.listener.IndexedAction;
import com.privalio.util.ViewUtils;
import com.mapbox.mapboxsdk.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GeofenceCreateEditBinding extends GeofenceEditorBinding implements ClickListener.ClickCallback, IndexedAction.IndexedCallback {

    /**
     * The table has 20 slots. layout_floater_card is included inside the view in slot 1, and its
     * binding is stored in slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final Function0 mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags;
    /**
     * Holds the root view from slot 0, which the base class does not keep.
     */
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"layout_floater_card"}, new int[]{10}, new int[]{R.layout.layout_floater_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.mapCenter, 12);
        sViewsWithIds.put(R.id.overlayFrame, 13);
        sViewsWithIds.put(R.id.geofenceOverlay, 14);
        sViewsWithIds.put(R.id.overlayCenter, 15);
        sViewsWithIds.put(R.id.geofence_marker_overlay, 16);
        sViewsWithIds.put(R.id.createEditCardView, 17);
        sViewsWithIds.put(R.id.nameHolderFrame, 18);
        sViewsWithIds.put(R.id.bottomDividerGeofenceCreateEdit, 19);
    }

    public GeofenceCreateEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private GeofenceCreateEditBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot 10 holds the included layout's binding, not a view, so it is cast to
        // ActionSheetBinding.
        super(bindingComponent, root, 1, (View) objArr[19], (AppCompatTextView) objArr[2], (CardView) objArr[17], (AppCompatButton) objArr[9], (ActionSheetBinding) objArr[10], (AppCompatTextView) objArr[7], (AppCompatImageView) objArr[16], (AppCompatEditText) objArr[6], (AppCompatImageView) objArr[14], (ConstraintLayout) objArr[1], (MapView) objArr[11], (View) objArr[12], (FrameLayout) objArr[18], (View) objArr[15], (FrameLayout) objArr[13], (AppCompatButton) objArr[8], (AppCompatTextView) objArr[3], (View) objArr[5], (AppCompatTextView) objArr[4]);
        mDirtyFlags = -1;
        titleText.setTag(null);
        saveButton.setTag(null);
        // Registers the included binding as a child of this one, so that it is rebound from here.
        setContainedBinding(includedToolbar);
        addressText.setTag(null);
        nameEditText.setTag(null);
        contentLayout.setTag(null);
        mRootLayout = (ConstraintLayout) objArr[0];
        mRootLayout.setTag(null);
        deleteButton.setTag(null);
        radiusText.setTag(null);
        handleView.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        // Id 1 (titleText) calls showLoading, id 2 (deleteButton, through invoke) calls
        // hideLoading, and id 3 (saveButton) calls showContent.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new IndexedAction(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setGeofenceModel(GeofenceEditFragment.Mode geofenceModel) {
        // Bit 2 joins the full-rebind bit 32 in mask 34, which recomputes the radiusText title and
        // the save-button visibility.
        this.geofenceModel = geofenceModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setGeofenceName(String geofenceName) {
        // The value is stored in geofenceAddress under bit 16. Mask 48 reads it for nameEditText
        // and for the delete-confirmation title.
        this.geofenceAddress = geofenceName;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setGeofenceArea(GeofenceEditView geofenceArea) {
        // geofenceArea is read only when a click or the delete action fires, so a new value is
        // used from the next event.
        this.geofenceArea = geofenceArea;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setGeofenceAddress(String geofenceAddress) {
        // The value is stored in geofenceName under bit 4. Mask 36 reads it for the hint text, the
        // colours, the visibilities and the delete-button state.
        this.geofenceName = geofenceAddress;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public final Unit invoke(int i) {
        GeofenceEditView geofenceEditView = this.geofenceArea;
        if ((geofenceEditView != null ? 1 : 0) != 0) {
            geofenceEditView.hideLoading();
        }
        return null;
    }

    @Override
    public final void onItemClick(int i, View view) {
        int i2 = 0;
        if (i == 1) {
            GeofenceEditView geofenceEditView = this.geofenceArea;
            if ((geofenceEditView != null ? 1 : i2) != 0) {
                geofenceEditView.showLoading();
            }
        } else if (i == 3) {
            GeofenceEditView geofenceEditView2 = this.geofenceArea;
            if ((geofenceEditView2 != null ? 1 : i2) != 0) {
                geofenceEditView2.showContent();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int i;
        boolean z;
        String str;
        String str2;
        String str3;
        int i2;
        boolean z2;
        int i3 = 0;
        // The flags are read and cleared under the lock, so changes made during this pass schedule
        // a new one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GeofenceEditFragment.Mode mode = this.geofenceModel;
        String str5 = this.geofenceName;
        String str6 = this.geofenceAddress;
        // Mask 34 is the mode bit 2 plus the full-rebind bit 32.
        if ((j & 34) != 0) {
            z = mode == GeofenceEditFragment.Mode.NEW;
            if ((j & 34) != 0) {
                long j2;
                if (z) {
                    j |= 2048;
                    j2 = 8192;
                } else {
                    j |= 1024;
                    j2 = 4096;
                }
                j |= j2;
            }
            // The save button shows in every mode: a new geofence is saved with it too.
            i = 0;
            // Only Mode.NEW selects the new_geofence string; any other mode, or a null mode,
            // selects fragment_edit_geofence.
            if (z) {
                str = this.radiusText.getResources().getString(R.string.new_geofence);
            } else {
                str = this.radiusText.getResources().getString(R.string.fragment_edit_geofence);
            }
        } else {
            i = 0;
            str = null;
            z = false;
        }
        // Mask 36 is the geofenceName bit 4 plus the full-rebind bit 32.
        if ((j & 36) != 0) {
            z2 = str5 == null;
            if ((j & 36) != 0) {
                long j3;
                long j4;
                if (z2) {
                    j3 = j | 128;
                    j4 = 512;
                } else {
                    j3 = j | 64;
                    j4 = 256;
                }
                j = j3 | j4;
            }
            // A null name gives paragraph2TextColor, hides handleView and hintText, and enables
            // deleteButton. A name such as "Home" gives radiusColorWarning, shows both views and
            // disables deleteButton.
            i3 = getColorFromResource(this.addressText, z2 ? R.color.paragraph2TextColor : R.color.radiusColorWarning);
            i2 = z2 ? View.GONE : View.VISIBLE;
            str2 = str;
        } else {
            // These defaults are never applied, because the writes that use them run only when
            // mask 36 matched.
            i2 = 0;
            z2 = false;
            str2 = str;
        }
        if ((j & 48) != 0) {
            // geofenceAddress is passed as the format argument of the delete-confirmation message,
            // which becomes the included toolbar's title.
            str3 = getRoot().getResources().getString(R.string.delete_geofence_warning_msg, str6);
        } else {
            str3 = null;
        }
        // Runs only on a full rebind: it attaches the listeners and sets the toolbar's fixed
        // strings and its non-loading state.
        if ((32 & j) != 0) {
            this.titleText.setOnClickListener(this.mCallback1);
            this.saveButton.setOnClickListener(this.mCallback3);
            this.includedToolbar.setLoading(false);
            this.includedToolbar.setSubtitle(getRoot().getResources().getString(R.string.no_cancel));
            this.includedToolbar.setPrimaryText(getRoot().getResources().getString(R.string.yes_delete));
            this.includedToolbar.setSecondaryText(getRoot().getResources().getString(R.string.delete_geofence));
            // deleteButton gets the Function0 action through ViewUtils instead of a
            // View.OnClickListener.
            ViewUtils.setOnClickAction(this.deleteButton, this.mCallback2);
        }
        if ((j & 34) != 0) {
            this.saveButton.setVisibility(i);
            TextViewBindingAdapter.setText(this.radiusText, str2);
        }
        if ((48 & j) != 0) {
            this.includedToolbar.setTitle(str3);
            TextViewBindingAdapter.setText(this.nameEditText, str6);
        }
        if ((36 & j) != 0) {
            this.addressText.setTextColor(i3);
            this.deleteButton.setEnabled(z2);
            this.handleView.setVisibility(i2);
            TextViewBindingAdapter.setText(this.hintText, str5);
            this.hintText.setVisibility(i2);
        }
        // The included binding is flushed last, so its own pass sees the title and text values set
        // above.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding or its included binding has dirty bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the action
        // sheet.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
