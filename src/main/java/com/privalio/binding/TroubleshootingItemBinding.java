/*
 * Binds an expandable troubleshooting card. Headline, detail, action text and button label go into
 * text views, and two Booleans show or hide the top and bottom dividers. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and requests a pass, and executeBindings then touches
 * only the views whose bit, or the full-refresh bit 0x200, is set. invalidateAll sets 0x200 from
 * the constructor, so the first pass fills every view and attaches both click listeners. Taps on
 * the card and on the inner container call hideIssues or showIssues on whatever IssueView is set
 * at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.IssueView;
import com.privalio.listener.ClickListener;

public class TroubleshootingItemBinding extends FragmentTroubleshootingCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are eleven slots and no includes, and these three ids fill slots 8 to 10 by id
        // alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textLayout, 8);
        sViewsWithIds.put(R.id.troubleshootingLayout, 9);
        sViewsWithIds.put(R.id.chevron, 10);
    }

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    /**
     * This is slot 7, kept in this class, and executeBindings writes the action text into it.
     */
    private final AppCompatTextView subtitleView;
    /**
     * The bits are 0x1 action, 0x2 enabled, 0x4 label, 0x8 detail, 0x20 open, 0x40 item, 0x80
     * headline and 0x200 full refresh.
     */
    private long mDirtyFlags;

    public TroubleshootingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TroubleshootingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[10]
                , (AppCompatButton) bindings[3]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (LinearLayoutCompat) bindings[9]
                , (CardView) bindings[0]
        );
        mDirtyFlags = -1L;
        primaryButton.setTag(null);
        dividerTop.setTag(null);
        container.setTag(null);
        subtitleView = (AppCompatTextView) bindings[7];
        subtitleView.setTag(null);
        dividerBottom.setTag(null);
        titleView.setTag(null);
        bodyView.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        // Id 1 goes on cardView, which calls hideIssues, and id 2 on container, which calls
        // showIssues.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setHeadline(String mHeadline) {
        // Each setter stores the value, marks its bit under the lock, notifies observers and
        // schedules a pass. The value is read only when the pass runs, so the last call before it
        // wins.
        this.mHeadline = mHeadline;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setDetail(String mDetail) {
        this.mDetail = mDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setAction(String mAction) {
        this.mAction = mAction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setOpen(Boolean mOpen) {
        this.mOpen = mOpen;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean mEnabled) {
        this.mEnabled = mEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setTroubleshootItem(IssueView mTroubleshootItem) {
        this.mTroubleshootItem = mTroubleshootItem;
        synchronized (this) {
            // 0x40 is in no mask of executeBindings, so the item is only read when a tap arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // A null item makes either tap a no-op, and other ids are ignored.
        switch (sourceId) {
            case (1): {

                IssueView mTroubleshootItem = this.mTroubleshootItem;

                boolean troubleshootItemJavaLangObjectNull = false;

                // process troubleshootItem.hideIssues troubleshootItem != null
                troubleshootItemJavaLangObjectNull = (mTroubleshootItem) != (null);
                if (troubleshootItemJavaLangObjectNull) {
                    // process troubleshootItem.hideIssues()
                    mTroubleshootItem.hideIssues();
                }
                return;
            }
            case (2): {

                IssueView mTroubleshootItem = this.mTroubleshootItem;

                boolean troubleshootItemJavaLangObjectNull = false;

                // process troubleshootItem.showIssues troubleshootItem != null
                troubleshootItemJavaLangObjectNull = (mTroubleshootItem) != (null);
                if (troubleshootItemJavaLangObjectNull) {
                    // process troubleshootItem.showIssues()
                    mTroubleshootItem.showIssues();
                }
                return;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called mid-pass marks the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String mAction = this.mAction;
        final Boolean mEnabled = this.mEnabled;
        final String mLabel = this.mLabel;
        final String mDetail = this.mDetail;
        final Boolean mOpen = this.mOpen;
        final String mHeadline = this.mHeadline;

        // 0x202 means enabled changed or a full refresh is pending. safeUnbox maps null to false,
        // so setEnabled(null) or false hides the bottom divider with GONE, and true shows it.
        long enabledDirtyFlags = dirtyFlags & 0x202L;
        int headlineVisibility = 0;
        int dividerBottomVisibility;
        if (enabledDirtyFlags != 0L) {
            boolean enabledValue = ViewDataBinding.safeUnbox(mEnabled);
            if (enabledDirtyFlags != 0L) {
                dirtyFlags |= enabledValue ? 32768L : 16384L;
            }
            dividerBottomVisibility = enabledValue ? View.VISIBLE : View.GONE;
        } else {
            dividerBottomVisibility = 0;
        }

        // 0x220 means open changed or a full refresh is pending. The top divider follows the same
        // rule: only true shows it.
        long openDirtyFlags = dirtyFlags & 0x220L;
        int dividerTopVisibility;
        if (openDirtyFlags != 0L) {
            boolean openValue = ViewDataBinding.safeUnbox(mOpen);
            if (openDirtyFlags != 0L) {
                dirtyFlags |= openValue ? 2048L : 1024L;
            }
            dividerTopVisibility = openValue ? View.VISIBLE : View.GONE;
        } else {
            dividerTopVisibility = 0;
        }

        // 0x280 means the headline changed or a full refresh is pending. For example,
        // setHeadline(null) makes titleView GONE, while setHeadline("Bluetooth") or any other
        // non-null value makes it VISIBLE.
        long headlineDirtyFlags = dirtyFlags & 0x280L;
        if (headlineDirtyFlags != 0L) {
            boolean hasHeadline = mHeadline != null;
            if (headlineDirtyFlags != 0L) {
                dirtyFlags |= hasHeadline ? 8192L : 4096L;
            }
            headlineVisibility = hasHeadline ? View.VISIBLE : View.GONE;
        }

        // Each write below uses the same mask as its computed value, so a view changes only when
        // its own input or a full refresh is pending. For example, setLabel alone sets 0x4, so
        // only primaryButton's text is rewritten.
        if ((dirtyFlags & 0x204L) != 0) {
            this.primaryButton.setText(mLabel);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.dividerTop.setVisibility(dividerTopVisibility);
        }
        // The listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            this.container.setOnClickListener(clickListener2);
            this.cardView.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, mAction);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        // Text and visibility are set in the same branch, so a null headline is written and hidden
        // in one pass.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mHeadline);
            this.titleView.setVisibility(headlineVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, mDetail);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it has no included layouts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops earlier bits, which is harmless because 0x200 is in every mask.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

}
