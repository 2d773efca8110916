/*
 * Binds a floating action sheet. Each setter stores text, a loading flag or a VisibilityListener,
 * marks a dirty bit and requests a rebind. executeBindings later writes the marked values into the
 * views from one lock-guarded snapshot of dirtyFlags. Null text hides its view, and the loading
 * flag switches the card between visible and invisible. Two click listeners are attached only on a
 * full rebind and lead through onItemClick to the item's onShow or onHide. The constructor calls
 * invalidateAll, which forces the first full pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.base.VisibilityListener;
import com.privalio.listener.ClickListener;

public class FloaterBinding extends ActionSheetBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts. The two views without binding tags are found by id and placed
     * at slots 6 and 7 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.floaterTitle, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    // views
    private final AppCompatTextView floaterTitleView;
    // listeners
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener buttonClickListener;
    // 0x1: subtitle, 0x2: secondaryText, 0x4: loading, 0x8: title, 0x10: primaryText,
    // 0x20: footer, 0x40: item, 0x80: full rebind
    private long dirtyFlags = -1L;

    public FloaterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array: tagged views land at their tag index (0 to 5) and the
        // id-only views at 6 and 7, which the private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FloaterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (View) bindings[7]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (LinearLayoutCompat) bindings[6]
        );
        // Tags used only to locate views during mapBindings are cleared once each view is held in
        // a field.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardView.setTag(null);
        this.headerView.setTag(null);
        this.bodyView.setTag(null);
        this.floaterTitleView = (AppCompatTextView) bindings[1];
        this.floaterTitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.titleClickListener = new ClickListener(this, 2);
        this.buttonClickListener = new ClickListener(this, 1);
        // Sets dirtyFlags to the full-rebind bit 0x80, replacing the initial -1, so the first
        // executeBindings writes every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean mLoading) {
        this.mLoading = mLoading;
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x4
        // also sees the new value.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies property observers with this setter's id, then asks for a rebind, which applies
        // bit 0x4 to the card's visibility.
        notifyPropertyChanged(146);
        super.requestRebind();
    }


    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(String mSubtitle) {
        // The subtitle is stored in mPrimaryText and flagged with 0x10, so executeBindings shows
        // it as the primary button's text.
        this.mPrimaryText = mSubtitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }


    @Override
    public void setPrimaryText(String mPrimaryText) {
        // The primary text is stored in mSubtitle and flagged with 0x1, so it becomes the
        // secondary button's text, and a null value hides that button.
        this.mSubtitle = mPrimaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }


    @Override
    public void setSecondaryText(String mSecondaryText) {
        // The secondary text is stored in mFooter and flagged with 0x20, which executeBindings
        // writes to floaterTitleView.
        this.mFooter = mSecondaryText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }


    @Override
    public void setItem(VisibilityListener mItem) {
        this.mItem = mItem;
        synchronized (this) {
            // Bit 0x40 is in none of the masks in executeBindings. The item is read only when a
            // click arrives, so a new item takes effect on the next tap without a view update.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, View v) {
        switch (clickId) {
            case 1: {
                // The item is read at click time, so a null item makes the tap do nothing.
                VisibilityListener mItem = this.mItem;

                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    mItem.onHide();
                }

                break;
            }
            case 2: {
                VisibilityListener mItem = this.mItem;

                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    mItem.onShow();
                }

            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so setters called while views are being
        // written set bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Locals read each field once. mSecondaryText has no setter in this class, so its mask
        // 0x82 is reached only through the full-rebind bit 0x80.
        String mSubtitle = this.mSubtitle;
        String mSecondaryText = this.mSecondaryText;
        int loadingVisibility = 0;
        boolean mLoading = this.mLoading;
        String mTitle = this.mTitle;
        String mPrimaryText = this.mPrimaryText;
        String mFooter = this.mFooter;
        int subtitleVisibility = 0;
        // mSubtitle == null
        boolean subtitleJavaLangObjectNull = false;
        int secondaryTextVisibility = 0;
        // mSecondaryText == null
        boolean secondaryTextJavaLangObjectNull = false;

        // Mask 0x81 means the primary-text bit or a full rebind. Example: setPrimaryText(null)
        // sets 0x1, mSubtitle is null, and the secondary button gets GONE; setPrimaryText("Later")
        // gives VISIBLE and that text.
        if ((dirtyFlags & 0x81L) != 0) {
            subtitleJavaLangObjectNull = (mSubtitle) == (null);
            if ((dirtyFlags & 0x81L) != 0) {
                if (subtitleJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            subtitleVisibility = ((subtitleJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            secondaryTextJavaLangObjectNull = (mSecondaryText) == (null);
            if ((dirtyFlags & 0x82L) != 0) {
                if (secondaryTextJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            secondaryTextVisibility = ((secondaryTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }

        // When not loading, the card uses INVISIBLE rather than GONE, so it keeps its space in the
        // layout; true gives VISIBLE.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            loadingVisibility = ((mLoading) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Views are written only for the bits in this snapshot. Each mask pairs one field's bit
        // with 0x80, so a full rebind rewrites all of them.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, mSecondaryText);
            this.bodyView.setVisibility(secondaryTextVisibility);
        }
        // 0xa0 is the footer bit or a full rebind; the value is mFooter, which comes from
        // setSecondaryText.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.floaterTitleView, mFooter);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.cardView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, mSubtitle);
            this.secondaryButton.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, mTitle);
        }
        // Only the primary button's text is bound here; its visibility is never changed, unlike
        // the secondary button's.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, mPrimaryText);
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(titleClickListener);
            this.secondaryButton.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits with 0x80 alone, and every mask in executeBindings
            // includes that bit.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
