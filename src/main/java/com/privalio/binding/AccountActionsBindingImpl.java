/*
 * Binds a layout holding a container, a retry button, an image, and title and subtitle text views
 * to five settable values, and sends clicks on three of those views to the view model's reload.
 * Each setter stores its value, ORs its own bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The 0x20 bit, set by invalidateAll from the constructor, forces every branch
 * at once and is the only bit that attaches the click listeners.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

public class AccountActionsBindingImpl extends TheftInfoBinding implements com.privalio.listener.ClickListener.ClickCallback {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views found by id for
     * this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 title, 0x2 message, 0x4 loading, 0x8 subtitle, 0x10 viewModel, 0x20 rebind
     * everything. The -1 start is replaced by 0x20 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * The three listeners are built with ids 2, 3 and 1, one per clickable view, and onItemClick
     * switches on those ids, so a changed id here needs a matching case there.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public AccountActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slots 1 to 5 are the views handed to the superclass, so
        // the count 6 must cover the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccountActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        // Each mapped view has its tag cleared once it sits in a field; setRootTag then marks the
        // root for this binding.
        this.container.setTag(null);
        this.retryButton.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.privalio.listener.ClickListener(this, 2);
        mCallback7 = new com.privalio.listener.ClickListener(this, 3);
        mCallback8 = new com.privalio.listener.ClickListener(this, 1);
        // invalidateAll is called last, after the final listener fields are assigned, so the first
        // full pass has non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone matches every test mask in
                // executeBindings (0x21, 0x22, 0x24, 0x28 and 0x20), so one pass refreshes all
                // views and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a bit set during a pass is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setMessage(java.lang.String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.registration.view.ReloadableView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x10, so a new view model changes no view;
            // onItemClick reads the field at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs after this
            // sets a fresh bit, and its requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String message = this.message;
        boolean loading = false;
        int loggedInViewGONEViewVISIBLE = 0;
        int titleViewGONEViewVISIBLE = 0;
        int loggedInViewVISIBLEViewGONE = 0;
        loading = this.loading;
        java.lang.String buttonLabelGeneralBtnSignOut = null;
        int descriptionViewGONEViewVISIBLE = 0;
        java.lang.String subtitle = this.subtitle;
        boolean titleNotNull = false;
        boolean buttonLabelNull = false;
        boolean descriptionNotNull = false;

        // Mask 0x21 runs on a title change or a full rebind. Only null hides titleView; any
        // non-null string, whatever its length, keeps it VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

                if ((dirtyFlags & 0x21L) != 0) {
                    // read title != null
                    titleNotNull = (title) != (null);
                    if(titleNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (titleNotNull) {
                        titleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        titleViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // Mask 0x22 picks the retry button label. A message of "Retry" gives the label "Retry",
        // while a null message gives the general_btn_sign_out string read through the button's
        // resources.
        if ((dirtyFlags & 0x22L) != 0) {

                if ((dirtyFlags & 0x22L) != 0) {
                    // read buttonLabel == null
                    buttonLabelNull = (message) == (null);
                    if(buttonLabelNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if (buttonLabelNull) {
                    buttonLabelGeneralBtnSignOut = this.retryButton.getResources().getString(R.string.general_btn_sign_out);
            }
            else {
                    buttonLabelGeneralBtnSignOut = message;
            }
        }
        // Mask 0x24 swaps two views on loading. With loading true, retryButton is GONE and image
        // is VISIBLE; with loading false it is the reverse, so exactly one of them shows.
        if ((dirtyFlags & 0x24L) != 0) {

                if ((dirtyFlags & 0x24L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                if (loading) {
                        loggedInViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        loggedInViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }

                if (loading) {
                        loggedInViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        loggedInViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Mask 0x28 applies the same null rule as the title, this time to subtitle and
        // subtitleView.
        if ((dirtyFlags & 0x28L) != 0) {

                if ((dirtyFlags & 0x28L) != 0) {
                    // read description != null
                    descriptionNotNull = (subtitle) != (null);
                    if(descriptionNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if (descriptionNotNull) {
                        descriptionViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        descriptionViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
            if ((dirtyFlags & 0x22L) != 0) {
                // This overwrites the local message with the chosen label, so the setText below
                // shows the fallback text instead of null. The field this.message keeps its own
                // value.
                message = buttonLabelGeneralBtnSignOut;
            }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind (0x20); the value setters never
            // reattach them.
            this.container.setOnClickListener(mCallback8);
            this.retryButton.setOnClickListener(mCallback7);
            this.image.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.retryButton.setVisibility(loggedInViewGONEViewVISIBLE);
                this.image.setVisibility(loggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, message);
        }
            if ((dirtyFlags & 0x21L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
                this.titleView.setVisibility(titleViewGONEViewVISIBLE);
            }
        if ((dirtyFlags & 0x28L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
                this.subtitleView.setVisibility(descriptionViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // actionHandler
        com.privalio.registration.view.ReloadableView viewModel = this.viewModel;

        // All three ids call reload, so the container, the retry button and the image act alike.
        // With a null viewModel, any of these clicks does nothing.
        switch(sourceId) {
            case 2: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (viewModel) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // actionHandler.reload()
                    viewModel.reload();
                }
                break;
            }
            case 3: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (viewModel) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // actionHandler.reload()
                    viewModel.reload();
                }
                break;
            }
            case 1: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (viewModel) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // actionHandler.reload()
                    viewModel.reload();
                }
                break;
            }
        }
    }
}
