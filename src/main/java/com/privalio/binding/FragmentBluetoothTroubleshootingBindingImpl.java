/*
 * Implements the troubleshooting binding: it maps an eight-slot view array into fields, fills the
 * two nested bindings with fixed strings from resources and forwards action button clicks to the
 * EmptyView presenter. The only state is mDirtyFlags, guarded by the object lock: setPresenter
 * sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the flags, does its own
 * writes only when 0x8 is present, and always flushes both children afterwards. hasPendingBindings
 * and invalidateAll likewise cover the children.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.EmptyView;
import com.privalio.listener.ClickListener;

/**
 * Binding for the Bluetooth troubleshooting screen. It holds two included layouts whose bindings
 * are refreshed together with this one.
 */
public class FragmentBluetoothTroubleshootingBindingImpl extends FragmentBluetoothTroubleshootingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout from slot 0. It is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * CardView from slot 2 that hosts the bullet points include. Like the root, it is kept only
     * for the tag reset.
     */
    @NonNull
    private final CardView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Starts at -1, but invalidateAll at the end of the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        // Both include entries use indexes inside the 8-slot bindings array: slot 4 inside the
        // root (0) and slot 3 inside the card (2).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_bluetooth_onboarding_buttons"}
                , new int[]{4}
                , new int[]{R.layout.layout_bluetooth_onboarding_buttons}
        );
        sIncludes.setIncludes(
                2
                , new String[]{"layout_bullet_points_card"}
                , new int[]{3}
                , new int[]{R.layout.layout_bullet_points_card}
        );
        sViewsWithIds = new SparseIntArray();
        // The three id-only views take slots 5 to 7. Per the constructor casts, headerText is slot
        // 7 (onboarding_body) and footerText is slot 6 (troubleshooting_title).
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.troubleshooting_title, 6);
        sViewsWithIds.put(R.id.onboarding_body, 7);
    }

    public FragmentBluetoothTroubleshootingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBluetoothTroubleshootingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields, which here are the two included bindings.
        super(bindingComponent, root, 2
                , (InfoCardBinding) bindings[3]
                , (DialogButtonsBinding) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (ScrollView) bindings[5]
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[6]
        );
        // Registering the child bindings makes them part of this binding's lifecycle and lifecycle
        // owner.
        setContainedBinding(this.bulletPoints);
        setContainedBinding(this.steps);
        // Clearing the tags left by mapBindings frees them for other uses. setRootTag then marks
        // the root with this binding so it can be looked up from the view.
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The id 1 is passed back as the position argument of onItemClick.
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable EmptyView mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The presenter is only read when a click happens, so its bit 0x4 does not gate any view
        // update.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // presenter
        EmptyView mPresenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (mPresenter) != (null);
        // Clicks that arrive before a presenter is set are ignored.
        if (presenterJavaLangObjectNull) {
            // The position argument is never checked, because this binding creates only one
            // callback.
            mPresenter.showEmptyState();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping out the flags under the lock means a setPresenter that runs during the pass
            // leaves 0x4 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x8 is the full-rebind bit. The static texts and the click listener are set only then,
        // not on presenter changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // Worked case: setPresenter alone leaves 0x4, and 0x4 & 0x8 = 0, so none of these
            // writes repeat. Only the 0x8 from invalidateAll reaches them.
            this.bulletPoints.setName(getRoot().getResources().getString(R.string.onb_troubleshooting_bullet_one));
            this.bulletPoints.setSubtitle(getRoot().getResources().getString(R.string.onb_troubleshooting_bullet_two));
            this.bulletPoints.setDescription(getRoot().getResources().getString(R.string.onb_troubleshooting_bullet_three));
            steps.setPrimaryText(getRoot().getResources().getString(R.string.onb_btn_search_again));
            steps.setSecondaryText(getRoot().getResources().getString(R.string.onb_btn_open_faq));
            // The listener is the same object for the binding's whole lifetime, so attaching it on
            // each full pass is enough.
            this.actionButton.setOnClickListener(mCallback3);
        }
        // The children are executed on every pass so that their own pending changes are flushed
        // even when this binding has none.
        ViewDataBinding.executeBindingsOn(this.bulletPoints);
        ViewDataBinding.executeBindingsOn(this.steps);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending for this binding too.
        if (bulletPoints.hasPendingBindings()) {
            return true;
        }
        if (steps.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and both children have nothing pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, or they would keep stale content after a full
        // rebind.
        bulletPoints.invalidateAll();
        steps.invalidateAll();
        // requestRebind schedules the pass rather than running it, so the writes happen on the
        // binding's own schedule.
        requestRebind();
    }
}
