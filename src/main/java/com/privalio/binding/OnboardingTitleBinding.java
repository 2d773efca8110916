/*
 * Binds an onboarding header made of a text view and an included information card. Title and
 * subtitle are not shown here directly but forwarded to the included CardTitleBinding, while the
 * description is written to titleView. Setters mark 0x8 for title, 0x4 for subtitle and 0x2 for
 * description, and invalidateAll marks 0x10 for everything. executeBindings pushes the changed
 * values and then runs the included binding in the same pass, so the card updates together with
 * this view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;

public class OnboardingTitleBinding extends DescriptionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        // Four slots: 0 is the root, 1 titleView, 2 the include placed inside the root, and 3 the
        // onboarding_title view, which has no binding expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_information_text_with_title"},
                new int[]{2},
                new int[]{R.layout.layout_information_text_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_title, 3);
    }

    public OnboardingTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardTitleBinding) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        // Routes rebind requests from the included card through this binding.
        setContainedBinding(this.cardLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        @Nullable String description;
        @Nullable String subtitle;
        @Nullable String title;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        description = mDescription;
        subtitle = mSubtitle;
        title = mTitle;
        
        // Mask 0x18 means title or full refresh; the card's setter marks its own dirty bit, which
        // executeBindingsOn below then applies.
        if ((dirtyFlags & 0x18L) != 0) {

            cardLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            cardLayout.setSubtitle(subtitle);
        }
        // Mask 0x12 means description or full refresh. Example: setDescription("x") gives 0x2, so
        // only this block passes, and the card still gets executeBindingsOn with nothing new to
        // apply.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, description);
        }
        // Must come after the card setters above, or the forwarded title and subtitle would wait
        // for a later pass.
        executeBindingsOn(cardLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes all three masks; invalidating the card as well makes it redraw both of
            // its texts.
            mDirtyFlags = 0x10L;
        }
        cardLayout.invalidateAll();
        requestRebind();
    }
}
