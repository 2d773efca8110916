/*
 * Binds a contact-picking screen. The constructor maps nine views from the inflated root, two of
 * them through included header and progress-bar layouts. Setters record changes as bits in
 * mDirtyFlags under a lock: 0x4 for the view model, 0x8 for loading and 0x10 for a full rebind.
 * executeBindings consumes those bits, pushes loading and one-time setup onto the views, then runs
 * the included bindings. Clicks return through onItemClick with a source id that picks the
 * view-model callback.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.invite.callback.InviteUpdateCallback;

public class DealerFriendsBinding extends SelectContactBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;


    private final View.OnClickListener mBackClickListener;


    private final View.OnClickListener mAddClickListener;

    static {
        // Nine binding slots; the entry at slot 1 hosts the two included layouts, which are stored
        // in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_sub_header_with_line", "layout_loading_progessbar"}, new int[]{4, 5}, new int[]{
                R.layout.layout_sub_header_with_line, R.layout.layout_loading_progessbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pickADealerTitleTextView, 6);
        sViewsWithIds.put(R.id.friendsRecyclerView, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
    }

    public DealerFriendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private DealerFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields passed to ViewDataBinding; each cast takes
        // the view that mapBindings stored at that slot.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatButton) bindings[2]
                , (RecyclerView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (ProgressBarBinding) bindings[5]
                , (SubHeaderWithLineBinding) bindings[4]
        );
        // Clears the binding tag that mapBindings used to locate this view.
        this.cancelButton.setTag(null);

        this.confirmButton.setTag(null);

        this.emptyLayout.setTag(null);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        // Registers the included bindings with this one so that this binding drives their rebinds.
        this.setContainedBinding(progressBar);
        this.setContainedBinding(header);

        this.setRootTag(root);

        this.mBackClickListener = new ClickListener(this, 2);
        this.mAddClickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings wires the listeners, the header
        // text and the loading state.
        this.invalidateAll();
    }


    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x18 mask tested in executeBindings, so the next pass
            // forwards the value to the progress bar.
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }


    @Override
    public void setViewModel(InviteUpdateCallback ViewModel) {
        // No mask in executeBindings() tests bit 0x4. The view model is read at click time, so replacing it needs
        // no rebind.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // An unknown source id does nothing, and a null view model turns either click into a
        // no-op.
        switch (sourceId) {
            case 1: {
                // presenter
                InviteUpdateCallback java_lang_Object_Presenter = this.viewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull;


                presenterJavaLangObjectNull = (java_lang_Object_Presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    java_lang_Object_Presenter.onStarted();
                }
                break;
            }
            case 2: {
                // presenter
                InviteUpdateCallback java_lang_Object_Presenter = this.viewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull;


                presenterJavaLangObjectNull = (java_lang_Object_Presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    java_lang_Object_Presenter.onCancelled();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        boolean Loading = this.loading;

        // After setLoading(true) the flags are 0x8, and 0x8 & 0x18 is nonzero, so the progress bar
        // receives true; a full rebind (0x10) matches too.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBar.setLoading(Loading);
        }

        // 0x10 is only set by a full rebind
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelButton.setOnClickListener(mAddClickListener);
            this.confirmButton.setOnClickListener(mBackClickListener);
            this.header.setText(this.getRoot().getResources().getString(R.string.friends));
        }

        // Included bindings run on every pass, whatever bits were set, so their own pending
        // changes are flushed as well.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }


    /**
     * Reports pending work if this binding's bits or either included binding still has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone triggers every branch in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        this.header.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }
}
