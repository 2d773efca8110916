/*
 * Concrete binding for a card whose retry button is shown or hidden by the visible variable, and
 * whose card click calls refresh() on the current Refreshable. Each setter stores a variable in
 * the parent's field, sets a dirty bit under the binding's lock, notifies property observers and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose bits are set. The click listener is created once in the constructor and attached to the
 * card only on a full refresh.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.contract.Refreshable;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

/**
 * Card with a title and an action button. Bit 1 is the selected flag, 2 the handler, 4 a full
 * refresh; 8 and 16 are set inside executeBindings() only.
 */
public class TitleButtonBinding extends NoInternetFloaterView implements ClickListener.ClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Only the title is found by id; slots 0 and 1 are located through their binding tags.
        viewIdToIndex.put(R.id.titleTextView, 2);
    }

    public TitleButtonBinding(DataBindingComponent component, View root) {
        // Three slots, 0 to 2, the highest index in use plus one.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, bindingComponent, viewIdToIndex));
    }

    private TitleButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A layout whose tagged views have other types would make these casts throw
        // ClassCastException.
        super(component, root, 0, (AppCompatButton) bindings[1], (CardView) bindings[0], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        // Clearing the tags that mapBindings relied on leaves them free and stops them being read
        // as binding tags again.
        this.card.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the rebind it schedules has a listener to attach;
        // onItemClick does not read the id it receives, so the 1 does not change what a click
        // does.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setVisible(Boolean visible) {
        // The field is written before the dirty bit, so the rebind sees the new value; null is
        // later treated as false.
        this.visible = visible;
        synchronized (this) {
            // Bit 1 triggers the visibility update in executeBindings().
            this.dirtyFlags |= 1;
        }
        // The argument is a generated property id, not a dirty bit.
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setRefreshable(Refreshable refreshable) {
        this.refreshable = refreshable;
        synchronized (this) {
            // Bit 2 changes no view in executeBindings; onItemClick reads refreshable at click
            // time, so a new handler takes effect without a rebind.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Copied to a local so the null check and the call use the same object; with no
        // Refreshable set, a click does nothing.
        Refreshable refreshable = this.refreshable;
        boolean activityHandlerNull = refreshable != null;
        if (activityHandlerNull) {
            refreshable.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Starts at 0, View.VISIBLE, but is written to the button only when bit 1 or 4 is set.
        int buttonVISIBLE = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        // Mask 5 covers bits 1 and 4, so visibility is recomputed when visible changed or on a
        // full refresh; right after invalidateAll the flags are 4, and 4 & 5 = 4.
        long j = dirtyFlags2 & 5;
        if (j != 0) {
            // safeUnbox maps null to false, so an unset visible gives 8, View.GONE, while true
            // gives 0, View.VISIBLE.
            if (ViewDataBinding.safeUnbox(visible)) {
                buttonVISIBLE = 0;
            } else {
                buttonVISIBLE = 8;
            }
            if (j != 0) {
                // Records the branch taken in bit 8 or 16 of the local copy only, so these bits
                // never reach the field.
                dirtyFlags2 |= buttonVISIBLE != 0 ? 8 : 16;
            }
        }
        // Only a full refresh attaches the listener; after setVisible alone the flags are 1, 1 & 4
        // = 0, and the card keeps the listener it already has.
        if ((4 & dirtyFlags2) != 0) {
            this.card.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 5) != 0) {
            this.retryButton.setVisibility(buttonVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so pending bits 1 and 2 are dropped; bit 4 alone makes
            // executeBindings redo both the click listener and the visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
