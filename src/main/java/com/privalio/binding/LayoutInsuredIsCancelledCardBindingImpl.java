/*
 * Makes a card clickable and runs its ActionCallback on tap; nothing else in the layout is bound.
 * The constructor maps four views, clears the card's tag and builds a ClickListener with id 1 that
 * calls back into onItemClick. invalidateAll sets the single full-rebind bit, and executeBindings
 * attaches the listener when that bit is present.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * It implements ClickCallback so that the ClickListener built in the constructor can call
 * onItemClick.
 */
public class LayoutInsuredIsCancelledCardBindingImpl extends LayoutInsuredIsCancelledCardBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow and both text views are found by id, while the card in slot 0 is found by its
        // tag.
        sViewsWithIds.put(R.id.rightArrowImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subTitleTextView, 3);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutInsuredIsCancelledCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; the arrow and both text views are only handed to the parent and are never
        // updated here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInsuredIsCancelledCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the subtitle before the title, so slot 3 (subTitleTextView) is passed
        // before slot 2 (titleTextView).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the card's tag is cleared, since it is the only view that mapBindings found by tag.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.privalio.listener.ClickListener(this, 1);
        // invalidateAll runs after mCallback3 is built, so the first executeBindings attaches a
        // listener that already exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, the only binding this layout has.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps an invalidateAll made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                // The card listener is set once and reads actionCallback at click time.
                this.cardView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.privalio.bikes.presenter.contract.ActionCallback actionCallback = this.actionCallback;
        // actionCallback != null
        boolean actionCallbackJavaLangObjectNull = false;


        // actionCallback != null
        actionCallbackJavaLangObjectNull = (actionCallback) != (null);
        // A click with no actionCallback set is ignored.
        if((actionCallbackJavaLangObjectNull)) {
            actionCallback.run();
        }
    }
}
