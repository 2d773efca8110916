/*
 * Implements the bike edit binding. The constructor maps twenty-two slots from the inflated tree,
 * registers eight included bindings, clears view tags, builds four click listeners and schedules a
 * full pass. Each setter stores a value, ORs its bit into mDirtyFlags under the binding's lock and
 * requests a rebind. executeBindings takes and clears the bits, derives visibility, text and
 * drawable values from primary and bike, writes them only into views whose masks match, then
 * flushes each included binding. Clicks on the image, options frame, save and cancel buttons come
 * back through onItemClick, which calls the current BikeSettingsView.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.util.ViewUtils;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.BasicUser;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.view.BikeSettingsView;

/**
 * Binding for the bike details screen. Each setter marks its own bit in mDirtyFlags, and
 * executeBindings pushes only the views that depend on the marked bits.
 */
public class FragmentBikeDetailsEditBindingImpl extends FragmentBikeDetailsEditBinding implements ClickListener.ClickCallback {

    /**
     * For each parent slot, lists which layouts are included and which binding slot each one
     * fills; built once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so the first executeBindings treats all inputs as changed
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Slot 3: a frame shown only for owners and wired to the options listener.
     */
    private final android.widget.FrameLayout frameLayout;
    /**
     * Slot 6: the container whose includes fill slots 10 to 16; only its tag is touched.
     */
    private final android.widget.LinearLayout linearLayout;
    // listeners
    private final android.view.View.OnClickListener optionsClickListener;
    /**
     * Each listener carries the id onItemClick switches on: 1 for the image, 2 for the options
     * frame, 3 for the cancel button and 4 for the save button.
     */
    private final android.view.View.OnClickListener bikeImageClickListener;
    private final android.view.View.OnClickListener frameNumberClickListener;
    private final android.view.View.OnClickListener deleteClickListener;

    static {
        // 22 is the size of the bindings array from mapBindings: indices 0 to 21, matching the
        // highest index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The layout included at index 1 is bound to slot 17, which the constructor casts to the
        // toolbar's CardButtonBinding.
        sIncludes.setIncludes(1,
                new String[]{"layout_change_photo_options"},
                new int[]{17},
                new int[]{R.layout.layout_change_photo_options});
        // The seven data item includes under index 6 fill slots 10 to 16, one InfoTextBinding per
        // detail row.
        sIncludes.setIncludes(6,
                new String[]{"bike_details_data_item", "bike_details_data_item",
                        "bike_details_data_item", "bike_details_data_item",
                        "bike_details_data_item", "bike_details_data_item",
                        "bike_details_data_item"},
                new int[]{10, 11, 12, 13, 14, 15, 16},
                new int[]{R.layout.bike_details_data_item, R.layout.bike_details_data_item,
                        R.layout.bike_details_data_item, R.layout.bike_details_data_item,
                        R.layout.bike_details_data_item, R.layout.bike_details_data_item,
                        R.layout.bike_details_data_item});
    }

    static {
        // These views have ids but no binding expressions. Their slots (18 to 21) come after the
        // include slots, so the indices must not overlap with those above.
        sViewsWithIds = new SparseIntArray();
        // Slot 20 becomes divider. Slots 18, 19 and 21 reach the base constructor as
        // nicknameLabel, navigationBarDivider and toolbarCard, which it does not store.
        sViewsWithIds.put(com.privalio.axa.R.id.title, 18);
        sViewsWithIds.put(R.id.name_photo_card, 19);
        sViewsWithIds.put(R.id.measure, 20);
        sViewsWithIds.put(R.id.information_card, 21);
    }

    public FragmentBikeDetailsEditBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        // The count passed here must match the IncludedLayouts size above, or the higher slot
        // indices fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentBikeDetailsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields tracked by the base binding. The order of the
        // casted slots must follow the base constructor's parameter order exactly.
        super(bindingComponent, root, 8
                , (com.privalio.binding.InfoTextBinding) bindings[12]
                , (com.privalio.binding.InfoTextBinding) bindings[16]
                , (com.privalio.binding.InfoTextBinding) bindings[11]
                , (com.privalio.binding.InfoTextBinding) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.privalio.binding.InfoTextBinding) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (com.privalio.binding.CardButtonBinding) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (com.privalio.binding.InfoTextBinding) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (com.privalio.binding.InfoTextBinding) bindings[14]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        );
        // Contained bindings are registered so the parent can track them as children.
        setContainedBinding(this.batteryBar);
        setContainedBinding(this.chargeBar);
        setContainedBinding(this.rangeBar);
        setContainedBinding(this.locationBar);
        // Tags are cleared after mapping so the view tags used to locate views during binding do
        // not stay on the views.
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.bikeImage.setTag(null);
        setContainedBinding(this.modelBar);
        this.saveButton.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.statusBar);
        this.contentLayout.setTag(null);
        // The root, the options frame and the include container are kept here because the base
        // class has no field for them.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.linearLayout.setTag(null);
        setContainedBinding(this.progressBarHolder);
        this.progressBar.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        this.optionsClickListener = new ClickListener(this, 2);
        this.bikeImageClickListener = new ClickListener(this, 1);
        this.frameNumberClickListener = new ClickListener(this, 3);
        this.deleteClickListener = new ClickListener(this, 4);
        // This requests the first full bind; it must come after the listeners are built, because
        // the full bind attaches them.
        invalidateAll();
    }

    /**
     * Dirty bits used by the setters: 0x100 isPrimary, 0x200 viewModel, 0x400 setNickname, 0x800
     * setPlate, 0x1000 bike. 0x2000 is the full-rebind bit.
     */
    @Override
    public void setBike(Bike bike) {
        // Stored before the bit is raised so the scheduled pass reads the new bike. A null bike is
        // accepted, and the pass then sends null texts to the detail rows.
        this.bike = bike;
        synchronized (this) {
            // The flag is updated under the binding's lock because executeBindings reads and
            // clears mDirtyFlags under the same lock.
            mDirtyFlags |= 0x1000L;
        }
        // The argument is the generated id of the bound property, so listeners observing this
        // binding see which one changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setPlate(String plate) {
        // The field written here is the one read into executeBindings' local "nickname", which
        // feeds modelBar (mask 0x2800).
        this.nickname = plate;
        // Example: setPlate("X") leaves flags 0x800, which matches only mask 0x2800, so the next
        // pass sets modelBar's first text to "X" and nothing else.
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setNickname(String nickname) {
        // The field written here is the one read as "plate", which feeds progressBarHolder (mask
        // 0x2400).
        this.plate = nickname;
        // Example: setNickname("Y") leaves 0x400, which matches only mask 0x2400, so
        // progressBarHolder's first text becomes "Y".
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setPrimary(Boolean primary) {
        // Only the 0x2100 blocks read this, so changing it affects progressBar visibility alone.
        this.primary = primary;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BikeSettingsView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view in executeBindings depends on 0x200. The view model is read only at click
            // time in onItemClick.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * The view model is copied into a local so a concurrent setViewModel cannot null it between
     * the check and the call. A click with no view model set does nothing.
     */
    @Override
    public final void onItemClick(int flag, android.view.View viewClicked) {
        // Ids 1 and 2 both call showProgress; an id outside 1 to 4 does nothing.
        switch (flag) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BikeSettingsView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 comes from the bike image listener.
                    viewModel.showProgress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BikeSettingsView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from the options frame listener.
                    viewModel.showProgress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BikeSettingsView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3 comes from the cancel button listener.
                    viewModel.showEmpty();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BikeSettingsView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 4 comes from the save button listener.
                    viewModel.hideProgress();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during binding sets a fresh bit
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read into a local once, so a setter running mid-pass cannot mix old and
        // new values within one pass.
        java.lang.Boolean primary = this.primary;
        java.lang.String plate = this.plate;
        java.lang.String nickname = this.nickname;
        com.privalio.ctkit.sdk.data.Bike bike = this.bike;
        // The visibility ints default to 0, which equals View.VISIBLE; each is read only under the
        // mask of the block that computes it.
        int BikeBikeOwningSampleUserIsPrimaryViewVISIBLEViewGONE = 0;
        int bikeIsOwnerObservableFieldGetViewVISIBLEViewGONE = 0;
        boolean bikeIsOwner = false;
        // The string holders stay null unless the bike block runs with a non-null bike, and null
        // texts are still pushed to the rows.
        java.lang.String bikeKeyNumber = null;
        java.lang.String bikeBikeImageUrl = null;
        java.lang.String bikeImei = null;
        java.lang.String bikeBluetoothName = null;
        java.lang.String bikeName = null;
        java.lang.String bikeFrameNumber = null;
        java.lang.String bikeActivationCode = null;
        java.lang.String bikeOwningUserDisplayNameAndroidBaseOwnerNameBike = null;
        // Null for non-owners, which removes any end drawable from the name field.
        Drawable nameInputAndroidContentContextGetDrawableDrawableIcPencilEnable = null;

        // 0x2100 means isPrimary changed or a full rebind is pending. safeUnbox turns a null
        // Boolean into false, so progressBar is GONE when isPrimary is null.
        if ((dirtyFlags & 0x2100L) != 0) {
            // read safeUnbox(isPrimary)
            boolean isPrimaryAndroidDatabindingBaseObservablesDynamicUtilSafeUnboxBooleanObservableIsPrimaryJavaLangBooleanValue = ViewDataBinding.safeUnbox(primary);
            // This inner test repeats the outer one and is always true here.
            if ((dirtyFlags & 0x2100L) != 0) {
                // record which branch of the conditional was taken
                if (isPrimaryAndroidDatabindingBaseObservablesDynamicUtilSafeUnboxBooleanObservableIsPrimaryJavaLangBooleanValue) {
                    // The branch bits (0x10000/0x20000 and those below) are set only on the local
                    // copy and are not read again here.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read isPrimary ? View.VISIBLE : View.GONE
            BikeBikeOwningSampleUserIsPrimaryViewVISIBLEViewGONE = ((isPrimaryAndroidDatabindingBaseObservablesDynamicUtilSafeUnboxBooleanObservableIsPrimaryJavaLangBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x3000 means bike changed or a full rebind is pending. With a null bike, every string
        // stays null and bikeIsOwner stays false, so the edit controls are hidden and disabled.
        if ((dirtyFlags & 0x3000L) != 0) {
            // Stays null for a null bike, and the display name is then null too.
            BasicUser bikeOwningUser = null;
            if (bike != null) {
                // read bike.keyNumber
                bikeKeyNumber = bike.getKeyNumber();
                // read bike.bikeImageUrl
                bikeBikeImageUrl = bike.getBikeImageUrl();
                // read bike.owningUser
                bikeOwningUser = bike.getOwningUser();
                // read bike.imei
                bikeImei = bike.getImei();
                // read bike.bluetoothName
                bikeBluetoothName = bike.getBluetoothName();
                // read bike.name
                bikeName = bike.getName();
                // read bike.frameNumber
                bikeFrameNumber = bike.getFrameNumber();
                // read bike.activationCode
                bikeActivationCode = bike.getActivationCode();
                // read bike.isOwner
                bikeIsOwner = bike.isOwner();
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                if (bikeIsOwner) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
            }

            // read bike.owningUser.displayName
            java.lang.String bikeOwningUserDisplayName = ((bikeOwningUser != null) ? bikeOwningUser.getDisplayName() : null);
            // read bike.isOwner ? View.VISIBLE : View.GONE
            bikeIsOwnerObservableFieldGetViewVISIBLEViewGONE = ((bikeIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read bike.isOwner ? @drawable/ic_pencil_enable : null
            nameInputAndroidContentContextGetDrawableDrawableIcPencilEnable = ((bikeIsOwner) ? AppCompatResources.getDrawable(nameInput.getContext(), R.drawable.ic_pencil_enable) : null);
            // The owner name is formatted even when it is null. The string resource then receives
            // a null argument instead of being skipped.
            bikeOwningUserDisplayNameAndroidBaseOwnerNameBike = nameLabel.getResources().getString(R.string.owner_name_bike, bikeOwningUserDisplayName);
        }
        // For example, setBike alone gives dirtyFlags 0x1000: this block runs, but the 0x2000
        // block below does not, so the labels and listeners set there are not reassigned.
        if ((dirtyFlags & 0x3000L) != 0) {
            // batteryBar shows the activation code, chargeBar the Bluetooth name, rangeBar the
            // frame number and locationBar the IMEI.
            this.batteryBar.setFirstText(bikeActivationCode);
            this.chargeBar.setFirstText(bikeBluetoothName);
            this.rangeBar.setFirstText(bikeFrameNumber);
            this.locationBar.setFirstText(bikeImei);
            // The pencil drawable is shown only for owners, and the same flag enables the name
            // field, so the icon and editability stay in step.
            TextViewBindingAdapter.setDrawableEnd(this.nameInput, nameInputAndroidContentContextGetDrawableDrawableIcPencilEnable);
            this.nameInput.setEnabled(bikeIsOwner);
            TextViewBindingAdapter.setText(this.nameInput, bikeName);
            TextViewBindingAdapter.setText(this.nameLabel, bikeOwningUserDisplayNameAndroidBaseOwnerNameBike);
            // ViewUtils.loadImage receives the URL even when it is null.
            ViewUtils.loadImage(this.bikeImage, bikeBikeImageUrl);
            // saveButton, frameLayout and cancelButton share one visibility value, so all three
            // appear or vanish together with ownership.
            this.saveButton.setVisibility(bikeIsOwnerObservableFieldGetViewVISIBLEViewGONE);
            this.statusBar.setFirstText(bikeKeyNumber);
            this.frameLayout.setVisibility(bikeIsOwnerObservableFieldGetViewVISIBLEViewGONE);
            this.cancelButton.setVisibility(bikeIsOwnerObservableFieldGetViewVISIBLEViewGONE);
        }
        // Static labels and click listeners depend only on the full-rebind bit, so they are set on
        // the first bind and after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            // Labels are read from the root's resources at each full pass, so they follow the
            // configuration current at that time.
            this.batteryBar.setSecondText(getRoot().getResources().getString(R.string.activation_number_bike_details));
            this.chargeBar.setSecondText(getRoot().getResources().getString(R.string.bike_bluetooth_name));
            this.rangeBar.setSecondText(getRoot().getResources().getString(R.string.frame_number_bike_details));
            this.locationBar.setSecondText(getRoot().getResources().getString(R.string.imei_number_bike_details));
            // Listeners are attached only here; a pass started by a setter alone leaves the
            // existing listeners in place.
            this.bikeImage.setOnClickListener(bikeImageClickListener);
            this.modelBar.setSecondText(getRoot().getResources().getString(R.string.bike_type_bike_details));
            this.saveButton.setOnClickListener(deleteClickListener);
            this.statusBar.setSecondText(getRoot().getResources().getString(R.string.bike_dashboard_text_key_number));
            this.frameLayout.setOnClickListener(optionsClickListener);
            this.progressBarHolder.setSecondText(getRoot().getResources().getString(R.string.odometer));
            this.cancelButton.setOnClickListener(frameNumberClickListener);
        }
        // modelBar's second label is set only in the full block above; this mask changes only its
        // first text.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.modelBar.setFirstText(nickname);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.progressBarHolder.setFirstText(plate);
        }
        // Uses the value computed in the earlier 0x2100 block, which runs under the same mask, so
        // it is never the stale default.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.progressBar.setVisibility(BikeBikeOwningSampleUserIsPrimaryViewVISIBLEViewGONE);
        }
        // Each included binding flushes its own pending changes after this binding has set their
        // texts.
        executeBindingsOn(locationBar);
        executeBindingsOn(rangeBar);
        executeBindingsOn(batteryBar);
        executeBindingsOn(modelBar);
        executeBindingsOn(progressBarHolder);
        executeBindingsOn(statusBar);
        executeBindingsOn(chargeBar);
        // toolbar is flushed last; this pass gives it no values, but its own pending changes still
        // run.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock. The included bindings are checked
        // afterwards, and the first one with work ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationBar.hasPendingBindings()) {
            return true;
        }
        if (rangeBar.hasPendingBindings()) {
            return true;
        }
        if (batteryBar.hasPendingBindings()) {
            return true;
        }
        if (modelBar.hasPendingBindings()) {
            return true;
        }
        if (progressBarHolder.hasPendingBindings()) {
            return true;
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        if (chargeBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all eight included bindings have no pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind uses only 0x2000. Every mask in executeBindings includes that bit, so
            // every block runs.
            mDirtyFlags = 0x2000L;
        }
        // Each included binding is fully invalidated too, so its own views are rebound in the next
        // pass.
        locationBar.invalidateAll();
        rangeBar.invalidateAll();
        batteryBar.invalidateAll();
        modelBar.invalidateAll();
        progressBarHolder.invalidateAll();
        statusBar.invalidateAll();
        chargeBar.invalidateAll();
        toolbar.invalidateAll();
        // requestRebind is called once, after every included binding is marked, so a single pass
        // covers them all.
        requestRebind();
    }
}
