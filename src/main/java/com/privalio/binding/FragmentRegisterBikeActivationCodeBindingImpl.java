/*
 * Wires the bike activation-code screen to a loading flag, an activated flag and a
 * RegistrationView presenter, and drives its views and four included bindings from them. Each
 * setter stores its value, sets one bit in mDirtyFlags under the instance lock, and asks for a
 * rebind. executeBindings then takes and clears those bits, pushes only the affected values, and
 * flushes the included bindings. Clicks on five views reach onItemClick through ClickListener
 * objects numbered 1 to 5, and each number is forwarded to one presenter method. The constructor
 * must call invalidateAll last, because the first pass uses every view and callback field.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.RegistrationView;
import com.privalio.listener.ClickListener;

/**
 * Binds the bike registration screen and routes its five button clicks to the presenter through
 * numbered ClickListener callbacks.
 */
public class FragmentRegisterBikeActivationCodeBindingImpl extends FragmentRegisterBikeActivationCodeBinding implements ClickListener.ClickCallback {

    /**
     * Maps the two parent slots that hold include tags, 0 and 6, to the slots that receive the
     * included bindings, 10 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views with ids but no binding expressions get slots 14 to 17, so the base class can expose
     * them.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Hides the base class field of the same name. This one holds slot 5, while super.scrollView
     * holds slot 1, and executeBindings gives the two opposite visibilities.
     */
    private final ScrollView scrollView;
    private final LinearLayoutCompat contentLinear;
    /**
     * Each callback carries the number that onItemClick switches on. They are created once in the
     * constructor and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Starts at all bits set so nothing is lost before invalidateAll runs; invalidateAll then
     * replaces it with 128, the bit that marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0 is the root. Its progress include lands in slot 10 and its header include in slot
        // 11, matching the casts to ProgressBarsBinding and TheftInfoBinding in the constructor.
        INCLUDES.setIncludes(0,
                new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{10, 11},
                new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        // Slot 6 is contentLinear. Its error header lands in slot 12 and its error body in slot
        // 13.
        INCLUDES.setIncludes(6,
                new String[]{"layout_header_title_subtitle_bike_registration_error", "layout_error_bike_registration"},
                new int[]{12, 13},
                new int[]{R.layout.layout_header_title_subtitle_bike_registration_error, R.layout.layout_error_bike_registration});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.mainContentLinear, 14);
        VIEW_IDS.put(R.id.activationCodeEdtTxt, 15);
        VIEW_IDS.put(R.id.enter_activation_code_next_frame, 16);
        VIEW_IDS.put(R.id.error_bike_frame_bottom_linear, 17);
    }

    /**
     * Holds slot 0, the root, and is kept only so its tag can be cleared.
     */
    private final RelativeLayout rootLayout;

    public FragmentRegisterBikeActivationCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 18 is the size of the bindings array, so every index used in the constructor and in
        // INCLUDES or VIEW_IDS must stay below 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private FragmentRegisterBikeActivationCodeBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The 4 passed here is the local field count for the base binding; the array indices must
        // match the slots assigned in INCLUDES and VIEW_IDS.
        super(bindingComponent, root, 4
                , (AppCompatEditText) bindings[15]
                , (AppCompatTextView) bindings[7]
                , (FrameLayout) bindings[4]
                , (ProgressBarsBinding) bindings[10]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[9]
                , (TextFrameBinding) bindings[13]
                , (LinearLayoutCompat) bindings[16]
                , (ScrollView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (TheftInfoBinding) bindings[11]
                , (LinearLayoutCompat) bindings[17]
                , (LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding) bindings[12]
                , (LinearLayoutCompat) bindings[14]
                , (AppCompatButton) bindings[8]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views during
        // mapping.
        this.titleText.setTag(null);
        this.progressFrame.setTag(null);
        // Included bindings are registered so that they share this binding's lifecycle owner and
        // rebinding.
        setContainedBinding(this.progressBars);
        this.retryButton.setTag(null);
        this.cancelButton.setTag(null);
        setContainedBinding(this.textFrame);
        // super is needed here because the local scrollView field hides the base one and is not
        // yet assigned at this point.
        super.scrollView.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.theftInfo);
        setContainedBinding(this.textPair);
        // Local final fields can be assigned only after super returns, so slots 0, 5 and 6 are
        // read here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.scrollView.setTag(null);
        this.contentLinear = (LinearLayoutCompat) bindings[6];
        this.contentLinear.setTag(null);
        this.helpButton.setTag(null);
        // The root tag must be set before invalidateAll so the first rebind can locate this
        // binding from its view.
        setRootTag(root);
        // The numbers map to views in executeBindings: 1 is submitButton, 2 retryButton, 3
        // titleText, 4 helpButton and 5 cancelButton. Changing one number here without changing
        // the switch sends that view's click to a different action.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets the dirty mask to 128, so the first executeBindings attaches listeners and header
        // strings even if no setter has run.
        invalidateAll();
    }

    /**
     * The value is written before the bit is set under the lock, so the pass that takes bit 32
     * also sees the new value.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 32 is the one executeBindings tests, through mask 160, to recompute the
            // visibility of the progress and content views.
            this.mDirtyFlags |= 32L;
        }
        // Observers of this binding hear of the change at once, while the views change only when
        // the scheduled rebind runs.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * activated changes no visibility in this layout. On the next pass it is forwarded as the
     * loading value of progressBars.
     */
    @Override
    public void setActivated(boolean activated) {
        this.activated = activated;
        synchronized (this) {
            // Bit 16 only reaches progressBars, through mask 144; it changes no visibility in this
            // layout.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRegistrationView(RegistrationView registrationView) {
        // Stored only for onItemClick; once it is null, later clicks do nothing.
        this.registrationView = registrationView;
        synchronized (this) {
            // Bit 64 appears in no mask in executeBindings, so a new presenter causes no view
            // update; clicks read the field when they happen.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // The presenter is copied into a local once, so a concurrent setRegistrationView(null) cannot
        // null it between the check and the call.
        RegistrationView temp;
        // sourceId is the number given to the ClickListener, and the clicked view in callbackArg
        // is not used. A number outside 1 to 5 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                temp = registrationView;
                if (temp != null) {
                    temp.showProgress();
                }
                break;
            }
            case 2: {
                temp = registrationView;
                if (temp != null) {
                    temp.showAccount();
                }
                break;
            }
            // Callbacks 3 and 4 share an action, as do 2 and 5, because each is attached to the
            // normal button and to its twin in the error layout.
            case 3: {
                temp = registrationView;
                if (temp != null) temp.showUnregistered();
                break;
            }
            case 4: {
                temp = registrationView;
                if (temp != null) temp.showUnregistered();
                break;
            }
            case 5: {
                temp = registrationView;
                if (temp != null) temp.showAccount();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks a new pass and does not lose its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. showError is passed to progressBars.setLoading below,
        // and showProgress picks the two visibilities.
        boolean showError = this.activated;
        boolean showProgress = this.loading;

        // These zeros are used only when mask 160 is clear, and in that case the block that
        // applies them is skipped as well.
        int contentVisibility = 0;
        int progressVisibility = 0;

        // Mask 160 is bit 128 for a full rebind plus bit 32 for showProgress; 512 to 2048 are
        // bookkeeping bits that nothing below reads.
        if ((dirtyFlags & 160L) != 0) {
            // The inner test repeats the outer one and always passes inside it.
            if ((dirtyFlags & 160L) != 0) {
                if (showProgress) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                }
            }
            // 8 is View.GONE and 0 is VISIBLE. With showProgress true, content gives 8 and
            // progress gives 0, so exactly one of the two groups is visible.
            contentVisibility =
                    (showProgress) ? View.GONE : View.VISIBLE;
            progressVisibility =
                    (showProgress) ? View.VISIBLE : View.GONE;
        }

        // Listeners and static strings are set only on a full rebind, because they never depend on
        // a variable.
        if ((dirtyFlags & 128L) != 0) {
            // The strings are read from the root view's resources, so they follow the
            // configuration of the context that inflated the layout.
            this.titleText.setOnClickListener(mCallback3);
            this.retryButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback5);
            this.submitButton.setOnClickListener(mCallback1);
            this.theftInfo.setSubtitle(getRoot().getResources().getString(R.string.enter_activation_description));
            this.theftInfo.setTitle(getRoot().getResources().getString(R.string.enter_activation_title));
            this.textPair.setSecondaryText(getRoot().getResources().getString(R.string.incorrect_activation_description));
            this.textPair.setPrimaryText(getRoot().getResources().getString(R.string.incorrect_activation_title));
            this.helpButton.setOnClickListener(mCallback4);
        }

        // Example with showProgress true: progressFrame and this.scrollView get 0 and show, while
        // super.scrollView and the theftInfo root get 8 and hide. With false, each view gets the
        // opposite value.
        if ((dirtyFlags & 160L) != 0) {
            this.progressFrame.setVisibility(progressVisibility);
            super.scrollView.setVisibility(contentVisibility);
            // The included header is hidden through its root view, because an included binding is
            // not a View itself.
            this.theftInfo.getRoot().setVisibility(contentVisibility);
            this.scrollView.setVisibility(progressVisibility);
        }

        // Mask 144 is 128 | 16, so the value is sent on a full rebind or after setActivated.
        if ((dirtyFlags & 144L) != 0) {
            this.progressBars.setLoading(showError);
        }

        // Child bindings are run last so the values pushed into them in this pass are applied
        // within the same frame.
        ViewDataBinding.executeBindingsOn(progressBars);
        ViewDataBinding.executeBindingsOn(theftInfo);
        ViewDataBinding.executeBindingsOn(textPair);
        ViewDataBinding.executeBindingsOn(textFrame);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only reads the flags under the lock; it neither clears them nor runs a pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work keeps the parent pending as well.
        if (progressBars.hasPendingBindings()) {
            return true;
        }
        if (theftInfo.hasPendingBindings()) {
            return true;
        }
        if (textPair.hasPendingBindings()) {
            return true;
        }
        if (textFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping single bits that 128 already covers. The child bindings
     * are invalidated before requestRebind, so the one scheduled pass also rebinds their static
     * content.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        progressBars.invalidateAll();
        theftInfo.invalidateAll();
        textPair.invalidateAll();
        textFrame.invalidateAll();
        requestRebind();
    }
}
