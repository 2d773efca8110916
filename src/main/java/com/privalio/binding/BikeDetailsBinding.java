/*
 * Wires the bike details layout to a BikeSelectionView view model, an error text and a loading
 * flag. Setters store a value, raise a dirty bit under the object lock and request a rebind.
 * executeBindings snapshots and clears those bits, then updates only the views whose bits are set.
 * Three click listeners send clicks back through onItemClick to the view model. The included
 * photo-options layout is held as header, and each pass and pending check goes on to it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.recovery.contracts.BikeSelectionView;
import com.privalio.listener.ClickListener;
import com.privalio.util.ViewUtils;

public class BikeDetailsBinding extends RecoverDataBikeBinding implements ClickListener.ClickCallback {
    /**
     * Ten view slots are mapped; slot 4 under the root at index 0 receives the included
     * layout_change_photo_options binding, which becomes the header.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    /**
     * Views without binding tags are found by resource id and put in slots 5 to 9; slots 1 to 3
     * come from tagged views in the layout.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_change_photo_options"}, new int[]{4}, new int[]{R.layout.layout_change_photo_options});
        viewIdsMap.put(com.privalio.axa.R.id.title, 5);
        viewIdsMap.put(R.id.bike_color, 6);
        viewIdsMap.put(R.id.bike_color_spinner, 7);
        viewIdsMap.put(R.id.special, 8);
        viewIdsMap.put(R.id.pictures, 9);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener femaleClickListener;
    private final View.OnClickListener maleClickListener;
    private final FrameLayout frameLayout;
    private final View.OnClickListener saveClickListener;
    /**
     * Bit set of pending work: 0x2 error text, 0x4 view model, 0x8 loading, 0x10 full rebind. It
     * starts as all ones, and then invalidateAll in the constructor replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public BikeDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIdsMap));
    }

    private BikeDetailsBinding(DataBindingComponent dataBindingComponent,
                               View view, Object[] objects) {
        // The casts must match the slot indices from mapBindings; for example, slot 4 is the
        // included header and slot 9 the RecyclerView.
        super(dataBindingComponent, view, 1, (RelativeLayout) objects[6],
                (AppCompatSpinner) objects[7], (CardButtonBinding) objects[4],
                (AppCompatTextView) objects[1], (AppCompatTextView) objects[2],
                (RecyclerView) objects[9], (AppCompatEditText) objects[8],
                (AppCompatTextView) objects[5]);
        this.setContainedBinding(header);
        // Tags that were only needed to find these views during slot mapping are cleared once the
        // views are held in fields.
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        frameLayout = (FrameLayout) objects[3];
        frameLayout.setTag(null);
        subtitleText.setTag(null);
        this.setRootTag(view);
        // Ids 1, 2 and 3 are the cases onItemClick switches on. The listeners read mViewModel only
        // when clicked, so a later setViewModel needs no listener rebind.
        femaleClickListener = new ClickListener(this, 1);
        maleClickListener = new ClickListener(this, 2);
        saveClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setErrorText(String value) {
        this.mErrorText = value;
        synchronized (this) {
            // The bit is raised under the same lock that executeBindings uses to snapshot and
            // clear, so an update made during a pass is kept for the next pass instead of being
            // lost.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean value) {
        this.mIsLoading = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BikeSelectionView fragment) {
        this.mViewModel = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {

        BikeSelectionView mViewModel;
        boolean viewModelJavaLangObjectNull;
        switch (index) {
            case 1: {
                mViewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showErrorMessage("female");
                }
                break;
            }
            case 2: {
                mViewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showErrorMessage("male");
                }
                break;
            }
            case 3: {
                mViewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showPhotoPicker();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        String mErrorText;
        boolean mIsLoading;
        boolean errorTextEqualMale = false;
        boolean errorTextEqualFemale = false;
        int isLoadingViewVISIBLEViewGONE = 0;
        // Flags are read and reset in one locked step; any value set afterwards raises new bits
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        mErrorText = this.mErrorText;

        mIsLoading = this.mIsLoading;

        // Mask 0x12 means the error text changed or a full rebind is due. Example: "female"
        // selects titleText and deselects subtitleText; null or any other text deselects both.
        if ((dirtyFlags & 0x12L) != 0) {
            // compares string contents
            errorTextEqualFemale = "female".equals(mErrorText);
            errorTextEqualMale = "male".equals(mErrorText);
        }

        long dirtyFlagsAndLoading = dirtyFlags & 0x18L;
        // Mask 0x18 means loading changed or a full rebind is due. With loading true, frameLayout
        // is VISIBLE; with false it is GONE, so it takes no space.
        if (dirtyFlagsAndLoading != 0) {
            if (mIsLoading) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            isLoadingViewVISIBLEViewGONE = mIsLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtils.setViewSelected(this.titleText, errorTextEqualFemale);
            ViewUtils.setViewSelected(this.subtitleText, errorTextEqualMale);
        }

        // Listeners are attached only on a full rebind, because the listener objects are fixed for
        // the binding's lifetime.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.femaleClickListener);
            this.frameLayout.setOnClickListener(this.saveClickListener);
            this.subtitleText.setOnClickListener(this.maleClickListener);
        }


        if ((dirtyFlags & 0x18L) != 0) {
            this.frameLayout.setVisibility(isLoadingViewVISIBLEViewGONE);
        }


        // The included header is always asked to run its own pending bindings, whatever bits were
        // set here.
        ViewDataBinding.executeBindingsOn(this.header);

    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set; otherwise the answer comes from the included
        // header.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 0x10 on its own already selects every block
            // in executeBindings.
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

}
