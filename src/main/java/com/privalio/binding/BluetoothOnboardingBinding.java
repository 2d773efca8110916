/*
 * Binds the Bluetooth permission onboarding layout: a root with two included child layouts and two
 * views found by id. It pushes a message, a fixed secondary label and a title into the included
 * bindings, and sends the button's click to the permission toggle. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes the bits under
 * the object lock and writes only the views whose bits are set, then runs the child bindings. Bit
 * 32 marks a full refresh and is what invalidateAll sets.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.registration.view.ToggleView;

public class BluetoothOnboardingBinding extends BluetoothPermissionBinding implements ClickListener.ClickCallback {

    /**
     * Six binding slots; slot 0, the root, includes two child layouts whose bindings land in slots
     * 2 and 3, which the constructor casts to DescriptionCardBinding and DialogButtonsBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll narrows it to the
     * full-refresh bit 32.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_lottie_top_view", "layout_bluetooth_onboarding_buttons"}, new int[]{2, 3}, new int[]{R.layout.layout_bike_registration_lottie_top_view, R.layout.layout_bluetooth_onboarding_buttons});
        // Views located by id rather than by binding tag fill slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionImage, 4);
        sViewsWithIds.put(R.id.lottie_image_view, 5);
    }

    public BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (DialogButtonsBinding) bindings[3], (LottieAnimationView) bindings[5], (AppCompatImageView) bindings[4], (AppCompatButton) bindings[1], (DescriptionCardBinding) bindings[2]);
        DialogButtonsBinding dialogButtonsBinding = this.header;
        // Each included binding is registered as contained here, and is also run explicitly at the
        // end of executeBindings.
        setContainedBinding(dialogButtonsBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button.setTag(null);
        DescriptionCardBinding descriptionCardBinding = this.footer;
        setContainedBinding(descriptionCardBinding);
        setRootTag(root);
        // Built with this binding as its callback and id 1; executeBindings attaches it to the
        // button on a full refresh.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 16 selects the footer description in executeBindings (mask 48 = 16 | 32).
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            // Bit 4 selects the header's primary text (mask 36 = 4 | 32).
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setState(ToggleView state) {
        this.permissionState = state;
        synchronized (this) {
            // Bit 8 is tested by no mask in executeBindings; the state is read directly when the
            // button is clicked, so a later setState takes effect on the next click.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index_status, View view_status) {
        ToggleView state = this.permissionState;
        // A click before any state has been set does nothing.
        boolean stateJavaLangObjectNull = (state != null) ? true : false;
        if (stateJavaLangObjectNull) {
            state.showSpinner();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String messageField2 = this.message;
        String titleField = this.title;
        long dirtyFlags2 = dirtyFlags & 48;
        // Example: after setMessage alone the flags are 4, so only the primary text is rewritten;
        // after invalidateAll they are 32, which passes all three tests.
        if ((dirtyFlags & 36) != 0) {
            this.header.setPrimaryText(messageField2);
        }
        if ((dirtyFlags & 32) != 0) {
            this.header.setSecondaryText(getRoot().getResources().getString(R.string.onb_btn_maybe_later));
            this.button.setOnClickListener(this.mCallback1);
        }
        if (dirtyFlags2 != 0) {
            this.footer.setDescription(titleField);
        }
        // Child bindings run after their inputs were set above, so they render those values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts this binding's own bits and those of either included binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops earlier bits, which loses nothing because 32
            // passes every mask in executeBindings.
            this.mDirtyFlags = 32;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }
}
