/*
 * Binds the ride-in-progress screen, whose only bound content is three fixed strings shown in an
 * included floater card. None of them depends on a variable. They are read from resources and
 * pushed to the header binding only when invalidateAll has set bit 4, and the included binding is
 * executed in the same pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class RideInProgressBinding extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts levelContainer;
    private static final SparseIntArray viewIds;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts levelContainerViewBinding = new ViewDataBinding.IncludedLayouts(7);
        levelContainer = levelContainerViewBinding;
        // The content layout at slot 1 includes layout_floater_card, whose binding goes into slot
        // 2 of the 7-slot array.
        levelContainerViewBinding.setIncludes(1, new String[]{"layout_floater_card"}, new int[]{2}, new int[]{R.layout.layout_floater_card});
        viewIds = new SparseIntArray();
        // Views found by id: container at slot 3, progressBar at 4, level_container at 5,
        // navigation at 6.
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.progressBar, 4);
        viewIds.put(R.id.level_container, 5);
        viewIds.put(R.id.navigation, 6);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String titleText;
        String subTitleText;
        String secondaryTitleText;
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 4 is set only by invalidateAll, so the resource strings are looked up once per full
        // rebind and not on other passes.
        if ((dirtyFlags2 & 4) != 0) {
            titleText = getRoot().getResources().getString(R.string.ride_in_progress_floatr_body);
            subTitleText = getRoot().getResources().getString(R.string.ride_in_progress_dismiss);
            secondaryTitleText = getRoot().getResources().getString(R.string.ride_in_progress_floatr_title);
        } else {
            titleText = null;
            subTitleText = null;
            secondaryTitleText = null;
        }
        if ((dirtyFlags2 & 4) != 0) {
            // The body string becomes the card title, the dismiss string its primary text and the
            // title string its secondary text.
            this.headerLayout.setTitle(titleText);
            this.headerLayout.setPrimaryText(subTitleText);
            this.headerLayout.setSecondaryText(secondaryTitleText);
        }
        // Runs even when bit 4 is clear, so work already pending in the header binding is still
        // applied.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 stored by the constructor, so only bit 4 is pending after
            // construction.
            this.mDirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLoading(Boolean bool) {
    }

    private RideInProgressBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array slots: 0 is the main layout, 1 the content layout, 2 the header binding, and 3 to
        // 6 the views found by id.
        super(bindingComponent, view, 1, (FrameLayout) objArr[3], (FrameLayout) objArr[5], (ConstraintLayout) objArr[0], (BottomNavigationView) objArr[6], (ContentLoadingProgressBar) objArr[4], (ActionSheetBinding) objArr[2], (LinearLayout) objArr[1]);
        this.mDirtyFlags = -1;
        this.mainLayout.setTag(null);
        setContainedBinding(this.headerLayout);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public RideInProgressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, levelContainer, viewIds));
    }
}
