/*
 * Finds the menu's nine views, attaches one ClickListener to the apply button, and forwards its
 * clicks to the model. setModel only stores the model and sets bit 0x1. The binding pass acts only
 * on bit 0x2, which invalidateAll sets; the constructor calls invalidateAll once, so the first
 * pass attaches the listener. The click handler reads the model field when the click happens, so
 * the model can change without reattaching anything.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

/**
 * Filter menu whose apply button calls the model's onDismiss.
 */
public class LayoutLocationHistoryFilterMenuBindingImpl extends com.privalio.binding.LayoutLocationHistoryFilterMenuBinding implements com.privalio.listener.ClickListener.ClickCallback{

    /**
     * There are no included layouts, so mapBindings relies only on layout tags and the id table
     * below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 must line up with the indexes that the constructor casts.
        viewsWithIds.put(R.id.locationHistoryFilterMenuCardView, 2);
        viewsWithIds.put(R.id.locationHistoryFilterMenuConstraint, 3);
        viewsWithIds.put(R.id.checkWarning, 4);
        viewsWithIds.put(R.id.topDividerLocationHistoryFilterMenu, 5);
        viewsWithIds.put(R.id.menuTitle, 6);
        viewsWithIds.put(R.id.menuSubTitle, 7);
        viewsWithIds.put(R.id.filterRecyclerView, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public LayoutLocationHistoryFilterMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the apply button at 1, and the mapped views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private LayoutLocationHistoryFilterMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the base constructor by position: slot 4 becomes filterContainer, slot 8
        // becomes recyclerView, and slot 7, the menuSubTitle view, becomes titleText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Mapping tags are cleared on the apply button and on the root layout.
        this.applyButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 comes back in onItemClick, which ignores it because there is only one callback.
        mCallback6 = new com.privalio.listener.ClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the apply listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the model and 0x2 is full rebind. Only the full-rebind bit drives a
                // view update.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 on its own still reports pending work, even though executeBindings does
            // nothing for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.privalio.d.l.filter.view.DismissListener Model) {
        this.model = Model;
        synchronized(this) {
            // Setting the model marks it dirty, but no view depends on it. The click reads mModel
            // directly.
            dirtyFlags |= 0x1L;
        }
        // The pass that follows clears bit 0x1 and leaves every view as it was.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so bits set after this point wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on full rebind. Later model changes reuse the same
            // listener.
            this.applyButton.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean ModelJavaLangObjectNull = false;
        // The model is read at click time, so a click with no model set is ignored.
        com.privalio.d.l.filter.view.DismissListener Model = model;


        ModelJavaLangObjectNull = (Model) != (null);
        // A null model drops the click, and the callback id is never checked.
        if (ModelJavaLangObjectNull) {



            // onApplyClicked is the only method called on the model here.
            Model.onApplyClicked();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
