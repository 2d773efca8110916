/*
 * Binds five values of a diagnosis card to its views and routes its two button clicks to a
 * HelpView. The stored title becomes the positive button's label and controls its visibility, the
 * subtitle labels the negative button, the status fills titleText and the description fills
 * descriptionText. Each setter sets one dirty bit (description 1, title 2, subtitle 4, helpView 8,
 * status 16) and requests a rebind. executeBindings then updates only the views whose bit, or the
 * full-refresh bit 32, is set. The HelpView is read at click time, so bit 8 drives no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.HelpView;
import com.privalio.listener.ClickListener;

public class LocationOnBoardingBinding extends DiagnosisCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.diagnosisCardView, 5);
        VIEW_IDS.put(R.id.locationOnBoardingDivider, 6);
        // Slots 5–7 come from these ids. Slots 0–4 are tagged views whose tags the constructor
        // clears after mapping.
        VIEW_IDS.put(R.id.buttons, 7);
    }

    public LocationOnBoardingBinding(DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES,
                VIEW_IDS));
    }

    private LocationOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (CardView) bindings[5]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The ids given here are the values onItemClick switches on: 1 ends up on positiveButton
        // and 2 on negativeButton once executeBindings attaches them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setDiagnosisTitle(String title) {
        this.diagnosisTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDiagnosisSubtitle(String subtitle) {
        this.diagnosisSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setDiagnosisStatus(String primaryText) {
        this.diagnosisStatus = primaryText;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setDiagnosisDescription(String secondaryText) {
        this.diagnosisDescription = secondaryText;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void setHelpView(HelpView presenter) {
        this.helpView = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        HelpView temp;
        switch (sourceId) {
            case 1: {
                temp = this.helpView;
                if (temp != null) {
                    temp.showFaq();
                }
                break;
            }
            case 2: {
                temp = this.helpView;
                if (temp != null) {
                    temp.showErrors();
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
        String secondaryText = this.diagnosisDescription;
        String title = this.diagnosisTitle;
        int BtitleStrIsNullInt8Int0 = 0;
        boolean titleStrIsNull = false;
        String subtitle = this.diagnosisSubtitle;
        String primaryText = this.diagnosisStatus;

        // Mask 34 is title bit 2 plus full-refresh bit 32. For example, setDiagnosisTitle(null)
        // gives flags 2, so the button text is cleared and the button is set to GONE; a later
        // non-null title sets it back to VISIBLE.
        if ((dirtyFlags & 34L) != 0) {

            // A null title hides positiveButton (GONE, 8). An empty string still leaves it visible.
            titleStrIsNull = (title) == (null);
if ((dirtyFlags & 34L) != 0) {
if(titleStrIsNull) {
// Bits 64 and 128 mark the chosen branch in the local copy only and are never written back to
// mDirtyFlags.
dirtyFlags |= 128L;
} else {
dirtyFlags |= 64L;
}
}
BtitleStrIsNullInt8Int0 = (titleStrIsNull) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 32L) != 0) {
            // Listeners are attached only on a full refresh, which the constructor triggers, so
            // they are set once rather than on every value change.
            this.positiveButton.setOnClickListener(mCallback1);
            this.negativeButton.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, title);
            this.positiveButton.setVisibility(BtitleStrIsNullInt8Int0);
        }
        // Each remaining mask is one field's bit plus 32: 36 for subtitle, 48 for status and 33
        // for description.
        if ((dirtyFlags & 36L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, subtitle);
        }
        if ((dirtyFlags & 48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryText);
        }
        if ((dirtyFlags & 33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, secondaryText);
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
            // Setting 32 alone makes the next pass attach the listeners and rebind every text,
            // since every mask in executeBindings includes 32.
            mDirtyFlags = 32;
        }
        requestRebind();
    }
}
