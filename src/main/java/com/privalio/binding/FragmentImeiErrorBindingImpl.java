/*
 * Concrete binding for the IMEI error screen that wires five click targets to one callback and
 * keeps the progress include's loading state in step with setVisible. Each ClickListener is built
 * with this binding and an id, and onItemClick branches on that id to call showStatusOk or
 * showStatusFailure on the current StatusView. Setters OR a bit into dirtyFlags under the object
 * lock and request a rebind. executeBindings snapshots and clears the mask, updates the loading
 * state, attaches listeners and header strings on a full rebind, and then flushes the three
 * included bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.StatusView;
import com.privalio.listener.ClickListener;

/**
 * Binds the wrong-IMEI error screen with progress, header and error includes and five click
 * targets.
 */
public class FragmentImeiErrorBindingImpl extends FragmentImeiErrorBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * The listeners are created once in the constructor and reused, so each full rebind attaches
     * the same instances with the same ids.
     */
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener continueClickListener;

    private final View.OnClickListener enterImeiClickListener;

    private final View.OnClickListener errorClickListener;

    private final LinearLayoutCompat imeiBottomLayout;

    private final View.OnClickListener skipClickListener;

    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0 holds the progress include (index 7); slot 1 holds the header (8) and error (9).
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_progress"}, new int[]{7}, new int[]{R.layout.layout_bike_registration_progress});
        sIncludes.setIncludes(1, new String[]{"layout_header_title_subtitle_bike_registration_error", "layout_error_bike_registration"}, new int[]{8, 9}, new int[]{R.layout.layout_header_title_subtitle_bike_registration_error, R.layout.layout_error_bike_registration});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backFrameError, 10);
        sViewsWithIds.put(R.id.example_1, 11);
        sViewsWithIds.put(R.id.example_2, 12);
        sViewsWithIds.put(R.id.example_3, 13);
        sViewsWithIds.put(R.id.error_bike_imei_bottom_linear, 14);
    }

    public FragmentImeiErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 covers indices 0 to 14, which the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private FragmentImeiErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices 2 to 6 are the views with listeners, 10 to 14 come from sViewsWithIds; 3 is the
        // included binding count.
        super(bindingComponent, view, 3, (FrameLayout) bindings[10], (ProgressBarsBinding) bindings[7], (AppCompatButton) bindings[6], (TextFrameBinding) bindings[9], (LinearLayoutCompat) bindings[14], (LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[5]);
        // Included bindings are registered as contained, so their rebind requests are routed to
        // this binding.
        setContainedBinding(this.progressBars);
        this.button.setTag((Object) null);
        setContainedBinding(this.textFrame);
        setContainedBinding(this.textPair);
        this.fourthTextView.setTag((Object) null);
        this.fifthTextView.setTag((Object) null);
        this.sixthTextView.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // The header and error includes are inflated inside this layout, because sIncludes
        // registers them under slot 1.
        this.imeiBottomLayout = (LinearLayoutCompat) bindings[1];
        this.imeiBottomLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(view);
        // The ids given here decide the branch taken in onItemClick.
        this.errorClickListener = new ClickListener(this, 5);
        this.continueClickListener = new ClickListener(this, 3);
        this.skipClickListener = new ClickListener(this, 4);
        this.backClickListener = new ClickListener(this, 1);
        this.enterImeiClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Example: setVisible(true) leaves 0x8 in the mask; 0x8 & 0x28 is nonzero, so the next
        // pass calls progressBars.setLoading(true) without reattaching the listeners.
        this.mVisible = isVisible;
        synchronized (this) {
            // 0x8 marks isVisible; it feeds progressBars loading.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setImeiModel(StatusView mImeiModel) {
        // Replacing the model takes effect on the next click, because onItemClick reads the field
        // at click time.
        this.mImeiModel = mImeiModel;
        synchronized (this) {
            // 0x10 marks imeiModel; executeBindings reads no bit for it since the model is used
            // only on click.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    // Ids 1 to 4 (back, enter IMEI, continue, skip) share one action; 5 is the retry button.
    @Override
    public final void onItemClick(int position, View paramView) {
        StatusView mImeiModel;
        boolean state;
        switch (position) {
            default:
                return;
            case 5:
                // Retry reports success on the model; it is the only id that calls showStatusOk.
                mImeiModel = this.mImeiModel;
                state = (mImeiModel != null);
                if (state)
                    mImeiModel.showStatusOk();
                return;
            case 4:
            case 3:
            case 2:
            case 1:
                break;
        }
        // Unknown ids return early in the switch and never reach this call; a null model is
        // ignored.
        mImeiModel = this.mImeiModel;
        boolean state2 = (mImeiModel != null);
        if (state2)
            mImeiModel.showStatusFailure();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the snapshot; if setVisible runs in between, its bit stays set and a further
        // pass applies the same value again.
        boolean visible = this.mVisible;
        // 0x28 is isVisible or full rebind (0x20).
        long l2 = dirtyFlags & 0x28L;
        if (l2 != 0L)
            this.progressBars.setLoading(visible);
        // Listeners and header strings are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            // Ids map to views as follows: 5 on button, 1 on fourthTextView, 2 on fifthTextView, 3
            // on sixthTextView and 4 on actionButton.
            this.button.setOnClickListener(this.errorClickListener);
            // The strings are loaded from the root view's resources on each full rebind.
            this.textPair.setPrimaryText(getRoot().getResources().getString(R.string.incorrect_imei_description));
            this.textPair.setSecondaryText(getRoot().getResources().getString(R.string.enter_your_imei_title));
            this.fourthTextView.setOnClickListener(this.backClickListener);
            this.fifthTextView.setOnClickListener(this.enterImeiClickListener);
            this.sixthTextView.setOnClickListener(this.continueClickListener);
            this.actionButton.setOnClickListener(this.skipClickListener);
        }
        // The children flush after setLoading and the header texts, so their new values show in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.progressBars);
        ViewDataBinding.executeBindingsOn(this.textPair);
        ViewDataBinding.executeBindingsOn(this.textFrame);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.progressBars.hasPendingBindings())
            return true;
        return (this.textPair.hasPendingBindings() ? true : (this.textFrame.hasPendingBindings()));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit.
            this.dirtyFlags = 32L;
        }
        this.progressBars.invalidateAll();
        this.textPair.invalidateAll();
        this.textFrame.invalidateAll();
        requestRebind();
    }
}
