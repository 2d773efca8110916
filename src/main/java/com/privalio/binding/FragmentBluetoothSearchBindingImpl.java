/*
 * Implements the Bluetooth search binding: it maps the inflated view tree into fields, forwards
 * the two button clicks to the ConfirmView model, and pushes the status text into the included
 * header. Each setter records a bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits, applies only what they select, and runs the
 * header's own pass. invalidateAll, called at the end of construction, sets the full-refresh bit
 * so the first pass attaches the listeners and writes the description.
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
import com.privalio.registration.view.ConfirmView;
import com.privalio.listener.ClickListener;

public class FragmentBluetoothSearchBindingImpl extends FragmentBluetoothSearchBinding implements ClickListener.ClickCallback {
    /**
     * Five slots: 0 is the root, 1-2 the buttons, 3 the included header, 4 the animation view
     * found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(5);
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The root, slot 0, includes layout_bike_registration_lottie_top_view. Its binding lands
        // in slot 3 and becomes header.
        includedLayouts.setIncludes(0, new String[]{"layout_bike_registration_lottie_top_view"}, new int[]{3}, new int[]{R.layout.layout_bike_registration_lottie_top_view});
        viewIdsMap.put(R.id.lottie_image_view, 4);
    }

    private final View.OnClickListener secondClickListener;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    /**
     * All bits set so the binding counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentBluetoothSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdsMap));
    }

    private FragmentBluetoothSearchBindingImpl(DataBindingComponent dataBindingComponent,
                                     View view, Object[] objects) {
        // Slot 2 is passed as cancelButton and slot 1 as retryButton. The array index, not the
        // parameter position, decides which button each listener below ends up on.
        super(dataBindingComponent, view, 1, (AppCompatButton) objects[2],
                (LottieAnimationView) objects[4], (AppCompatButton) objects[1],
                (DescriptionCardBinding) objects[3]);
        // Clearing the tags that mapBindings used to locate views leaves the tags free for other
        // code.
        cancelButton.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        retryButton.setTag(null);
        this.setContainedBinding(header);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it
        // again from that view.
        this.setRootTag(view);
        // The numbers are the click indices handled in onItemClick: 1 goes to the retry button, 2
        // to the cancel button.
        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setStatusText(String value) {
        this.mStatusText = value;
        synchronized (this) {
            // Bit 0x4 marks the view model; no binding expression reads it, so it only causes a
            // rebind.
            dirtyFlags |= 0x8L;
        }
        // Property ids are generated constants; they must match the ids used by observers of this
        // binding.
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConfirmView fragment) {
        this.mViewModel = fragment;
        synchronized (this) {
            // The model is read only at click time in onItemClick, so a new model takes effect on
            // the next click without any view being rewritten.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {

        ConfirmView mViewModel;
        // index is the id each ClickListener was built with. 1, from the retry button, calls
        // showPlaceholder; 2, from the cancel button, calls hideWarning. Any other value does
        // nothing, and so does a click while no model is set.
        switch (index) {
            case 1: {
                mViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showPlaceholder();
                }
                break;
            }
            case 2: {
                mViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.hideWarning();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String mStatusText;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a setter that runs during
            // the pass leaves a fresh bit and triggers a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        mStatusText = this.mStatusText;
        // Description is pushed when the status text bit 0x8 or the full-refresh bit 0x10 is set.
        long dirtyFlagsAndBRStatusText = dirtyFlags & 0x18L;

        // Listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != (0L)) {
            cancelButton.setOnClickListener(secondClickListener);
            retryButton.setOnClickListener(firstClickListener);
        }
        if (dirtyFlagsAndBRStatusText != 0) {
            // Example: after setStatusText alone dirtyFlags is 0x8, so 0x8 & 0x18 = 0x8 writes the
            // description, while 0x8 & 0x10 = 0 leaves the listeners alone. After setViewModel
            // alone, 0x4 & 0x18 = 0, so no view is touched.
            header.setDescription(mStatusText);
        }
        ViewDataBinding.executeBindingsOn(header);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, which in executeBindings covers both the listeners
            // and the status text.
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
