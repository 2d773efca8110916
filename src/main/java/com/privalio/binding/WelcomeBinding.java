/*
 * Binds the welcome screen: a pager, a dots indicator, a logo and one button whose text and click
 * follow the page state. executeBindings picks the button text from mPageSelected:
 * welcome_page_btn_get_started when true, general_btn_next otherwise. It attaches the click
 * listener only on a full refresh (0x4). A click goes through ClickListener to onItemClick, which
 * calls onChanged on the current welcome page listener if one is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.callbacks.Listener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class WelcomeBinding extends com.privalio.binding.WelcomePagesBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 2 to 5 hold views with ids but no binding expressions; slot 0 is the root and slot
        // 1 the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_frame, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.welcomeViewPager, 4);
        sViewsWithIds.put(R.id.dots_indicator, 5);
    }

    public WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (DotsIndicator) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (CardView) bindings[2]
                , (AppCompatButton) bindings[1]
                , (ViewPager2) bindings[4]
                );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setWelcomePage(@Nullable Listener welcomePage) {
        this.mWelcomePage = welcomePage;
        synchronized (this) {
            // Bit 0x1 lies outside every mask in executeBindings; the listener matters only when
            // read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Read once into a local so the null check and the call use the same reference. Every
        // source id is handled the same way, since only one callback exists.
        @Nullable Listener welcomePageJavaLangObjectNull = mWelcomePage;
        boolean welcomePageJavaLangObjectNull1 = false;

        welcomePageJavaLangObjectNull1 = (welcomePageJavaLangObjectNull) != (null);
        if (welcomePageJavaLangObjectNull1) {
            welcomePageJavaLangObjectNull.onChanged();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean pageSelected;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is recomputed when bit 0x2 or 0x4 is set. Example: after invalidateAll, 0x4 &
        // 0x6 = 0x4, so with pageSelected false the button shows general_btn_next and the listener
        // is attached.
        pageSelected = mPageSelected;
        String skipButtonJavaLangStringSkipPageSContinueString = null;
        
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (pageSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            skipButtonJavaLangStringSkipPageSContinueString = skipButton.getResources().getString(pageSelected ? R.string.welcome_page_btn_get_started : R.string.general_btn_next);
        }
        // The listener never changes, so only a full refresh attaches it and other passes skip it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.skipButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.skipButton, skipButtonJavaLangStringSkipPageSContinueString);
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
            // Replaces pending bits with 0x4, which passes both masks, so the text and the
            // listener are both reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
