/*
 * Binds a status card that shows a text line with a leading indicator icon: a Boolean flag picks
 * one of two circle drawables and a string sets the text, both on the same subtitle view. Tapping
 * the card asks a refresh view to refresh. Setters mark dirty bits under the lock and request a
 * rebind; executeBindings applies only the changed parts, and the refresh view is read only when a
 * click arrives.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.view.RefreshView;
import com.privalio.listener.ClickListener;

public class LocationStatusBinding extends ItemStatusBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 flag, 0x2 text, 0x4 view model, 0x8 full rebind; 0x10 and 0x20 live only in
     * the local copy in executeBindings and record which drawable branch was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The details text view is captured by its id into slot 2 of a three-slot array.
        sViewsWithIds.put(R.id.detailsText, 2);
    }


    public LocationStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.subtitleTextView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RefreshView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No binding step tests bit 0x4; the view model is only consulted in onItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // viewModel
        RefreshView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, the tap is ignored.
            viewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // flag
        java.lang.Boolean flag = mFlag;
        // text
        java.lang.String text = mText;
        // safeUnbox(flag) ? ic_circle_indicator_location : ic_circle_location_expired
        Drawable flagDrawable = null;

        // 0x9 is flag or full rebind, so a drawable is chosen on the first pass even if setFlag
        // was never called.
        if ((dirtyFlags & 0x9L) != 0) {
            // a null flag counts as false
            boolean flagUnboxed = safeUnbox(flag);
            if((dirtyFlags & 0x9L) != 0) {
                if(flagUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: setFlag(Boolean.TRUE) gives ic_circle_indicator_location, while
            // setFlag(false) or setFlag(null) gives ic_circle_location_expired. The drawable is
            // resolved with the subtitle view's context, so that view's theme applies.
            flagDrawable = ((flagUnboxed)
                    ? (AppCompatResources.getDrawable(this.subtitleTextView.getContext(), R.drawable.ic_circle_indicator_location))
                    : (AppCompatResources.getDrawable(this.subtitleTextView.getContext(), R.drawable.ic_circle_location_expired)));
        }

        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindingAdapter.setDrawableStart(this.subtitleTextView, flagDrawable);
        }
        // 0xa is text or full rebind; a text change alone leaves the drawable untouched, since 0x2
        // & 0x9 is zero.
        if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setText(this.subtitleTextView, text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
