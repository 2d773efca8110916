package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.contract.Refreshable;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

/**
 * Card with a title and an action button. Bit 1 is the selected flag, 2 the handler, 4 a full
 * refresh; 8 and 16 are set inside k() only.
 */
public class TitleButtonBinding extends ActivityCardBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.d_2 bindingComponent = null;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.titleTextView, 2);
    }

    public TitleButtonBinding(androidx.databinding.d_2 component, View root) {
        // Slots 0 and 1, the card and the action button, are found without an id lookup; the title
        // is at slot 2.
        this(component, root, ViewDataBinding.z(component, root, 3, bindingComponent, viewIdToIndex));
    }

    private TitleButtonBinding(androidx.databinding.d_2 component, View root, Object[] bindings) {
        super(component, root, 0, (AppCompatButton) bindings[1], (CardView) bindings[0], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        G(root);
        // Both the card tap and the id passed here lead to onItemClick, which ignores the id.
        this.clickListener = new ClickListener(this, 1);
        w();
    }

    @Override
    public void setSelectedFlag(Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
        synchronized (this) {
            // Bit 1 triggers the visibility update in k().
            this.dirtyFlags |= 1;
        }
        d(146);
        super.C();
    }

    @Override
    public void setActivityHandler(Refreshable activityHandler) {
        this.activityHandler = activityHandler;
        synchronized (this) {
            // No view depends on bit 2; the handler is read only when the card is tapped.
            this.dirtyFlags |= 2;
        }
        d(250);
        super.C();
    }

    @Override
    public final void onItemClick(int id, View view) {
        Refreshable refreshable = this.activityHandler;
        boolean activityHandlerNull = refreshable != null;
        if (activityHandlerNull) {
            // Taps with no handler set are ignored.
            refreshable.refresh();
        }
    }

    @Override
    protected void k() {
        long dirtyFlags2;
        int buttonVISIBLE = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selectedFlag = this.selectedFlag;
        // The mask 5 is bits 1 and 4, so visibility is recomputed on a flag change or a full
        // refresh.
        long j = dirtyFlags2 & 5;
        if (j != 0) {
            // A null or false flag yields 8, which is View.GONE. Only true shows the button, with
            // 0, View.VISIBLE.
            if (ViewDataBinding.E(selectedFlag)) {
                buttonVISIBLE = 0;
            } else {
                buttonVISIBLE = 8;
            }
            if (j != 0) {
                // These bits are added only to the local copy, and nothing later in this method
                // reads them.
                dirtyFlags2 |= buttonVISIBLE != 0 ? 8 : 16;
            }
        }
        if ((4 & dirtyFlags2) != 0) {
            // The click listener is attached once, on the full-refresh bit.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 5) != 0) {
            this.actionButton.setVisibility(buttonVISIBLE);
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        C();
    }
}
