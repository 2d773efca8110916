/*
 * Maps the inflated theft case layout into numbered slots once, then keeps its views in step with
 * the bike and theft case through a dirty-flag bitmask. Setters record which variable changed and
 * request a rebind. executeBindings later copies and clears the mask under the lock, reads values
 * from the current objects, and writes only the views whose flags are set. It then flushes the two
 * included bindings. The constructor resolves every slot and ends with invalidateAll, so the first
 * pass refreshes all views.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.axa.R;

public class FragmentTheftCaseBindingImpl extends com.privalio.binding.FragmentTheftCaseBinding {

    /**
     * Built once in the static block and shared by every instance. mapBindings reads it to put
     * each included layout's binding in its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots: 0 to 3 are views bound by expression, 4 and 5 are included
        // layouts, and 6 to 12 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The two layouts included under slot 1 land in bindings 4 and 5, in the same order as the
        // names and layout ids given here.
        sIncludes.setIncludes(1, 
            new String[] {"layout_theft_image_holder", "layout_information_text"},
            new int[] {4, 5},
            new int[] {com.privalio.axa.R.layout.layout_theft_image_holder,
                com.privalio.axa.R.layout.layout_information_text});
        // Maps view ids to slot numbers for views found by id. For example, R.id.main goes to slot
        // 6, which the private constructor passes on as rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privalio.axa.R.id.main, 6);
        sViewsWithIds.put(com.privalio.axa.R.id.title_text, 7);
        sViewsWithIds.put(com.privalio.axa.R.id.theftCaseNumber, 8);
        sViewsWithIds.put(com.privalio.axa.R.id.caseNumberText, 9);
        sViewsWithIds.put(com.privalio.axa.R.id.policeIdCard, 10);
        sViewsWithIds.put(com.privalio.axa.R.id.policeIdText, 11);
        sViewsWithIds.put(com.privalio.axa.R.id.contactBtnHolderFrame, 12);
    }
    /**
     * Slot 0, the root of the inflated tree, kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included information text layout from slot 5. It receives the help text on
     * full rebinds.
     */
    @NonNull
    private final com.privalio.binding.LayoutInformationTextBinding mboundView5;
    /**
     * Slot 2, which shows the theft case number.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public FragmentTheftCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must match the slot count in sIncludes and the highest index used below plus one,
        // or mapBindings returns an array too short for the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTheftCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the table above; a wrong index fails as a ClassCastException
        // or a null view at construction.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (ImageCardBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.privalio.customviews.CustomEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Registering the included binding makes it follow this binding's lifecycle and rebinds,
        // as executeBindingsOn below relies on.
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, which frees the tag for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.privalio.binding.LayoutInformationTextBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.descriptionEdit.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding can find the binding
        // from the view.
        setRootTag(root);
        // Marks everything dirty at the end of construction, so the first pass fills all views
        // even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, yet every test in executeBindings includes
                // 0x10, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so they are invalidated as well.
        toolbarInclude.invalidateAll();
        mboundView5.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now, so calls made close
        // together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed for this binding's own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts too, because it is flushed through this
        // binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBike(@Nullable com.privalio.ctkit.sdk.data.Bike Bike) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        // executeBindings reads the field only after it has taken and cleared the bits.
        this.bike = Bike;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property change listeners registered on this binding that the bike variable
        // changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTheftCase(@Nullable com.privalio.ctkit.sdk.data.TheftCase TheftCase) {
        this.theftCase = TheftCase;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Follows the same steps as setBike, but with bit 0x2 and the theft case's property id.
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    /**
     * No dirty bit or change notification is raised here, because no expression in executeBindings
     * reads the view model.
     */
    @Override
    public void setViewModel(@Nullable com.privalio.view.TheftCaseView viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the bind
            // marks a fresh pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String theftCaseCaseNumber = null;
        java.lang.String bikeBikeImageUrl = null;
        // Each variable is read into a local once, so this pass works on one object even if a
        // setter swaps the field in the meantime.
        com.privalio.ctkit.sdk.data.TheftCase theftCase = this.theftCase;
        java.lang.String theftCasePoliceCaseNumber = null;
        com.privalio.ctkit.sdk.data.Bike bike = this.bike;

        // 0x12 covers a theft case change or a full rebind. After only setTheftCase, dirtyFlags is
        // 0x2. Since 0x2 & 0x12 is 0x2, this block runs. Since 0x2 & 0x14 is 0, the bike steps are
        // skipped.
        if ((dirtyFlags & 0x12L) != 0) {

                // A null theft case leaves both strings null, which clears the two text views.
                if (theftCase != null) {
                    // read theftCase.caseNumber
                    theftCaseCaseNumber = theftCase.getCaseNumber();
                    // read theftCase.policeCaseNumber
                    theftCasePoliceCaseNumber = theftCase.getPoliceCaseNumber();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With no bike, the address stays null, and the included layout receives null.
                if (bike != null) {
                    // read bike.bikeImageUrl
                    bikeBikeImageUrl = bike.getBikeImageUrl();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This passes the bike image address as the included layout's text variable.
            this.toolbarInclude.setText(bikeBikeImageUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The help text is set only on a full rebind because it comes from a fixed resource.
            this.mboundView5.setInformation(getRoot().getResources().getString(R.string.recover_help_message));
        }
        // The case number goes to mboundView2, and the police case number goes to descriptionEdit.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, theftCaseCaseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, theftCasePoliceCaseNumber);
        }
        // The included layouts are bound after their variables are set, so they see the new values
        // in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(mboundView5);
    }
    // dirty flags: 0x2 theftCase, 0x4 bike, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
