/*
 * Binds the bike registration screen's views to a status message and a BikeStatusView device. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose bits are set. The connect and cancel buttons send clicks through ClickListener instances
 * to onItemClick, which reads the current device at click time, so the device can change without
 * the listeners being attached again. The included header card binding is brought up to date in
 * the same pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.registration.view.BikeStatusView;
import com.privalio.listener.ClickListener;

public class BikeRegistrationBinding extends BluetoothConnectBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includeBinding;
    private static final SparseIntArray idMap;
    /**
     * Pending-change bits: 8 after setStatusMessage, 4 after setDevice, 16 after invalidateAll;
     * zero means nothing is left to apply.
     */
    private long mDirtyFlags;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    private final ConstraintLayout root;

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String statusMessageString;
        // The snapshot and the clear happen under the same lock the setters use, so a bit set
        // while this pass runs is not lost; it stays set for the next rebind that the setter
        // requests.
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            statusMessageString = null;
            this.mDirtyFlags = 0;
        }
        String statusMessageString2 = this.statusMessage;
        // Bit 16 comes only from invalidateAll, so the listeners are attached on a full rebind and
        // not on every status change.
        if ((dirtyFlags2 & 16) != 0) {
            this.connectButton.setOnClickListener(this.onClickListener1);
            this.cancelButton.setOnClickListener(this.onClickListener2);
        }
        // 24 is 16 | 8, so the description is pushed after setStatusMessage and after
        // invalidateAll. For example, flags 8 give 8 & 24 = 8 and the text is set, while flags 4
        // from setDevice alone give 0 and leave the header untouched.
        if ((dirtyFlags2 & 24) != 0) {
            statusMessageString = statusMessageString2;
        }
        if ((dirtyFlags2 & 24) != 0) {
            this.headerInclude.setDescription(statusMessageString);
        }
        // Runs the included header binding's pending work in this pass, so its description appears
        // without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller waiting on bindings sees
        // both levels settled.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the full-rebind bit replaces any single bits; it passes
            // both the 16 and the 24 tests.
            this.mDirtyFlags = 16;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override // com.privalio.binding.BluetoothConnectBinding
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override // com.privalio.binding.BluetoothConnectBinding
    public void setDevice(BikeStatusView device) {
        this.device = device;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // com.privalio.listener.ClickListener.ClickCallback
    public final void onItemClick(int position, View view) {
        // Positions match the numbers given to the ClickListener instances: 1 for the connect
        // button and 2 for the cancel button. The device is read when the click happens, and a
        // null device makes the click do nothing.
        if (position == 1) {
            BikeStatusView device2 = this.device;
            boolean hasDevice = device2 != null;
            if (hasDevice) {
                device2.showStatusError();
            }
        } else if (position == 2) {
            BikeStatusView device3 = this.device;
            boolean hasDevice2 = device3 != null;
            if (hasDevice2) {
                device3.showLoadingState();
            }
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includeViewBinding = new ViewDataBinding.IncludedLayouts(5);
        includeBinding = includeViewBinding;
        // The view at array slot 0 includes one layout, whose binding goes into slot 3; the 5
        // passed to the constructor is the size of the mapped view array.
        includeViewBinding.setIncludes(0, new String[]{"layout_bike_registration_lottie_top_view"}, new int[]{3}, new int[]{R.layout.layout_bike_registration_lottie_top_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // The animation view is found by its id and placed at slot 4.
        sparseIntArray.put(R.id.lottie_image_view, 4);
    }

    private BikeRegistrationBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots from mapBindings: 0 is the root, 1 and 2 are the buttons, 3 is the included header
        // binding and 4 is the animation view.
        super(bindingComponent, view, 1, (LottieAnimationView) objArr[4], (AppCompatButton) objArr[1], (AppCompatButton) objArr[2], (DescriptionCardBinding) objArr[3]);
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        this.connectButton.setTag(null);
        this.cancelButton.setTag(null);
        setContainedBinding(this.headerInclude);
        setRootTag(view);
        this.onClickListener1 = new ClickListener(this, 1);
        this.onClickListener2 = new ClickListener(this, 2);
        // Leaves only bit 16 set, so the first executeBindings attaches the listeners and sets the
        // description.
        invalidateAll();
    }

    public BikeRegistrationBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 5-element array, using the include
        // and id tables from the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includeBinding, idMap));
    }
}
