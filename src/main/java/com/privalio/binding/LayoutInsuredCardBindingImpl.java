/*
 * Binds a text into the card's label and makes the whole card clickable. invalidateAll sets the
 * full-rebind bit, and executeBindings takes and clears the bits. It attaches the click listener
 * on a full rebind and writes the label text when the full-rebind bit or the text bit is set. A
 * click reaches onItemClick through the ClickListener built with id 1 and runs mModel when it is
 * set.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;

/**
 * Binds the text variable and routes card clicks to the callback through onItemClick.
 */
public class LayoutInsuredCardBindingImpl extends LayoutInsuredCardBinding implements com.privalio.listener.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the arrow image has an id entry; the card in slot 0 and the label in slot 1 are
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the arrow image, which is passed to the superclass but never bound here.
        sViewsWithIds.put(R.id.rightArrowImageView, 2);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LayoutInsuredCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutInsuredCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.card.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privalio.listener.ClickListener(this, 1);
        // invalidateAll runs after mCallback1 is built, so the first executeBindings can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; bit 0x2 belongs to the text variable and is set outside
            // the code shown.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts here, whether or not one of the masks in executeBindings tests
            // it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mText is read in full each pass, and a null value is handed to the adapter as it is.
        java.lang.String Text = mText;

        // The listener is attached only on a full rebind, because it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
        // 0x6 joins the full-rebind bit and the text bit, so the text is set again on either one.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, Text);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View button0) {
        // localize variables for thread safety
        com.privalio.bikes.presenter.contract.ActionCallback Callback = mModel;
        boolean Callback0 = false;
        Callback0 = (Callback != null);
        // The callback is read once into a local so that a concurrent set cannot null it between
        // the check and the call; with no callback the click is dropped.
        if (Callback0) {
            Callback.run();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
