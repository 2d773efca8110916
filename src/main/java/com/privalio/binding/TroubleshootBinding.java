/*
 * Binds a title string to one button and routes clicks on two buttons to a DealerListView held in
 * issueType. Each setter stores its value, marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings applies the title when the title bit or the full-refresh bit is set, and
 * attaches both click listeners only on a full refresh. Clicks read issueType at click time, so
 * setIssueType needs no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.listener.ClickListener;
import com.privalio.troubleshooting.view.DealerListView;

public class TroubleshootBinding extends TsIssuesBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id go to indices 3 to 6 of the seven-slot array. Indices 0 to 2 hold the
        // tagged root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.troubleViewPager, 4);
        sViewsWithIds.put(R.id.tsIssuesIndicatorView, 5);
        sViewsWithIds.put(R.id.btnHolderLinear, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mNextClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;

    /**
     * The bits are 0x2 for title, 0x4 for issueType and 0x10 for a full refresh. The constructor's
     * invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TroubleshootBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TroubleshootBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (AppCompatButton) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (AppCompatButton) bindings[1]
                , (ViewPager) bindings[4]
                , (IndicatorView) bindings[5]
        );
        backButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        nextButton.setTag(null);

        setRootTag(root);
        // The id given to each listener selects the branch in onItemClick: 2 for
        // mNextClickCallback and 1 for mBackClickCallback.
        mNextClickCallback = new ClickListener(this, 2);
        mBackClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setIssueType(DealerListView issueType) {
        this.issueType = issueType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackView) {
        // Ids other than 1 and 2 match no case and do nothing. In either branch, a null issueType
        // also makes the click do nothing.
        switch (callbackId) {
            case 1: {
                DealerListView viewModel = issueType;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.showDealerDetails();
                }
                break;
            }
            case 2: {
                DealerListView viewModel = issueType;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.showDealers();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // backButton receives mNextClickCallback, id 2, which leads to showDealers. nextButton
        // receives mBackClickCallback, id 1, which leads to showDealerDetails.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mNextClickCallback);
            this.nextButton.setOnClickListener(mBackClickCallback);
        }
        // Example: setTitle alone gives flags of 0x2. 0x2 & 0x10 is zero, so the listeners stay as
        // they are, and 0x2 & 0x12 is nonzero, so backButton shows the new title.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.backButton, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }
}
