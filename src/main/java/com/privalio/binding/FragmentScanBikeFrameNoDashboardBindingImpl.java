/*
 * Binds the frame-scan layout. Each setter stores a value, ORs one bit into a shared dirty-flag
 * word under the object lock, notifies observers and requests a rebind. executeBindings then takes
 * a snapshot of that word, clears it, and updates only the views whose mask meets the snapshot.
 * Button clicks reach onItemClick through ClickListener instances and are forwarded to the
 * ErrorPanelView stored by setScanState. The two included bindings are registered as children, and
 * they are flushed, checked and invalidated together with this binding. The constructor must map
 * the views, clear their tags and create the listeners before invalidateAll schedules the first
 * pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.registration.view.ErrorPanelView;

/**
 * Binds the frame scan screen. The flags are: 0x4 for the value passed to setFrameVisible, 0x8 for
 * setLocked, 0x10 for enabled, 0x20 for scanState, and 0x40 for a full rebind.
 */
public class FragmentScanBikeFrameNoDashboardBindingImpl extends FragmentScanBikeFrameNoDashboardBinding implements ClickListener.ClickCallback {

    /**
     * Describes which layouts each include host inflates and which binding slots they fill. It is
     * built once in the static block and passed to every mapBindings call.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding tag to their slots, so mapBindings can
     * still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes use slots 7 and 8 and mapped ids use 9 and 10, so the array size is 11
        // (slots 0 to 10).
        sIncludes = new IncludedLayouts(11);
        // Host 0 is the root layout. The tag names, slots and layout ids are matched by position.
        // Slot 7 therefore receives the first include and slot 8 the second, and the constructor
        // casts them to the two contained bindings. Reordering one array without the others would
        // mismatch them.
        sIncludes.setIncludes(0,
                new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{7, 8},
                new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        sViewsWithIds = new SparseIntArray();
        // The image view and the bottom container get slots 9 and 10, and the constructor passes
        // both to the superclass.
        sViewsWithIds.put(R.id.bike_imei_img_view, 9);
        sViewsWithIds.put(R.id.scan_bike_frame_bottom_linear, 10);
    }

    // views
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Visible only while the value given to setEnabled is false. The second and third images
     * always take the opposite visibility.
     */
    @NonNull
    private final AppCompatImageView mFirstImage;
    /**
     * Besides its visibility, this image is mirrored on a full rebind when the facing resource is
     * false.
     */
    @NonNull
    private final AppCompatImageView mSecondImage;
    /**
     * Always gets the same visibility as mSecondImage, because both are set from one value.
     */
    @NonNull
    private final AppCompatImageView mThirdImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mExampleClickCallback;
    /**
     * Attached to cancelButton on a full rebind. Its id 3 makes onItemClick call hidePanel.
     */
    @Nullable
    private final android.view.View.OnClickListener mLocationClickCallback;
    /**
     * Attached to nextButton, and its id 2 makes onItemClick call showPanel. The remaining
     * listener, id 1, goes on confirmButton and calls showPanelError.
     */
    @Nullable
    private final android.view.View.OnClickListener mHelpClickCallback;

    /**
     * Every bit starts set, so hasPendingBindings reports work from the moment the object exists.
     * The constructor's invalidateAll then replaces the value with the single full-rebind bit
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills an 11-slot array from binding tags, the
     * include table and the id table. The private constructor only casts from that array.
     */
    public FragmentScanBikeFrameNoDashboardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentScanBikeFrameNoDashboardBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 2 is the number of included bindings and must equal the setContainedBinding calls
        // below. Each cast depends on its slot number, so a view that lands in a different slot
        // fails here with a ClassCastException.
        super(dataBindingComponent, root, 2
                , (RelativeLayout) bindings[9]
                , (ProgressBarsBinding) bindings[7]
                , (TheftInfoBinding) bindings[8]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[6]
                , (LinearLayoutCompat) bindings[10]
                , (AppCompatButton) bindings[5]
        );
        // Records this binding as the parent of each included binding, before either one is used.
        setContainedBinding(scanSection);
        setContainedBinding(bikeActions);
        // Clears the tag that mapBindings used to find this view, which leaves the tag free for
        // other code.
        confirmButton.setTag(null);
        cancelButton.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mFirstImage = (AppCompatImageView) bindings[1];
        this.mFirstImage.setTag(null);
        this.mSecondImage = (AppCompatImageView) bindings[2];
        this.mSecondImage.setTag(null);
        this.mThirdImage = (AppCompatImageView) bindings[3];
        this.mThirdImage.setTag(null);
        nextButton.setTag(null);

        // Stores this binding on the root view's tag so that it can be found again from that view.
        setRootTag(root);
        // The callback ids match the switch cases in onItemClick: 1 shows the error panel, 2 shows
        // the panel, and 3 hides it.
        mExampleClickCallback = new ClickListener(this, 1);
        mLocationClickCallback = new ClickListener(this, 3);
        mHelpClickCallback = new ClickListener(this, 2);
        // Must stay last, because it schedules the first pass, and that pass reads every field and
        // listener assigned above.
        invalidateAll();
    }

    /**
     * Stores the value, marks bit 0x10 and asks for a rebind. For example, true makes the next
     * pass hide the first image, show the other two and put the example text on confirmButton.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // executeBindings reads and clears the flag word under the same lock, so a bit set here is
        // never lost between its read and its clear.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        // Bits are ORed in, so a pass that runs after several setters sees all of their bits at
        // once.
        super.requestRebind();
    }

    @Override
    public void setFrameVisible(boolean frameVisible) {
        // setFrameVisible stores into the locked field, and its bit 0x4 drives the cancel text and
        // next-button visibility.
        this.locked = frameVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean locked) {
        // setLocked stores into the frameVisible field, and its bit 0x8 feeds
        // scanSection.setLoading through the mask 0x48.
        this.frameVisible = locked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setScanState(ErrorPanelView scanState) {
        this.scanState = scanState;
        synchronized (this) {
            // Bit 0x20 is never tested in executeBindings; scanState is read only when a click
            // happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * The three ClickListener instances call this with the id each was created with. The view
     * argument is not used.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackView) {
        // A null scanState turns every click into a no-op; an unknown id falls through the switch.
        switch (callbackId) {
            case 3: {
                // Reads the field once into a local, so the null check and the call act on the
                // same object even if setScanState runs in between.
                ErrorPanelView viewModel = scanState;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.hidePanel();
                }
                break;
            }
            case 1: {
                ErrorPanelView viewModel = scanState;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.showPanelError();
                }
                break;
            }
            case 2: {
                ErrorPanelView viewModel = scanState;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.showPanel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears the word in one locked step. A setter that runs during
            // the rest of the pass sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A value written after this point
        // therefore comes with a fresh bit and is bound on the next pass.
        boolean locked = this.locked;
        boolean frameVisible = this.frameVisible;
        boolean enabled = this.enabled;

        // These defaults are used only when their mask is clear, and in that case the views that
        // would take them are not written.
        String localizedString = null;
        String localizedString1 = null;
        int localizedString2 = 0;
        // Mask 0x44 is locked or a full rebind. The bits from 0x8000 to 0x40000 are set only on
        // the local copy and are read nowhere.
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (locked) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // Zero is View.VISIBLE and 8 is View.GONE, so the next button shows only while locked
            // is true.
            localizedString2 = ((locked) ? (View.VISIBLE) : (View.GONE));
            // For example, setFrameVisible(true) puts true into locked. cancelButton then gets the
            // manual-input string and nextButton becomes visible.
            localizedString = ((locked) ?
                    (cancelButton.getResources().getString(R.string.scan_frame_no_input_manually))
                    : (cancelButton.getResources().getString(R.string.enter_frame_no_title)));
        }
        int imageVisibilityFirst = 0;
        int localizedString3 = 0;

        // Mask 0x50 is bit 0x10 from setEnabled or the full-rebind bit.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // Enabled hides the first image and shows the second and third; disabled does the
            // opposite.
            imageVisibilityFirst = ((enabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            localizedString3 = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The confirmButton text changes with enabled, but its click calls showPanelError
            // either way.
            localizedString1 = ((enabled) ?
                    (confirmButton.getResources().getString(R.string.scan_frame_no_show_example))
                    : (confirmButton.getResources().getString(R.string.scan_frame_no_show_location)));
        }
        boolean FacingRight = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // This is read from resources only on a full rebind (0x40), so a change to the
            // resource needs invalidateAll to take effect.
            FacingRight = this.mSecondImage.getResources().getBoolean(R.bool.onboarding_bike_facing_right);

            // Bits 0x2000 and 0x4000 record the facing choice on the local copy only. The
            // mirroring below reads FacingRight directly.
            if ((dirtyFlags & 0x40L) != 0) {
                if (FacingRight) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // setLocked writes frameVisible, so setLocked(true) reaches this test through bit 0x8 and
        // passes true to scanSection.setLoading.
        if ((dirtyFlags & 0x48L) != 0) {
            this.scanSection.setLoading(frameVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The header title and subtitle are fixed strings, so they are written only on a full
            // rebind.
            this.bikeActions.setSubtitle(getRoot().getResources().getString(R.string.scan_frame_no_description));
            this.bikeActions.setTitle(getRoot().getResources().getString(R.string.scan_frame_no_title));
            // Listeners are attached only here. A pass without the full-rebind bit leaves the
            // listeners set before in place.
            this.confirmButton.setOnClickListener(mExampleClickCallback);
            this.cancelButton.setOnClickListener(mLocationClickCallback);
            this.nextButton.setOnClickListener(mHelpClickCallback);
            // setScaleX needs API 11 or later; -1 mirrors the second image horizontally.
            if (getBuildSdkInt() >= 11) {
                // mirror the bike image when it should face left
                this.mSecondImage.setScaleX(((FacingRight) ? (1) : -1));
            }
        }
        // The confirm text and the three image visibilities all derive from enabled, so they share
        // one mask.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, localizedString1);
            this.mFirstImage.setVisibility(imageVisibilityFirst);
            this.mSecondImage.setVisibility(localizedString3);
            this.mThirdImage.setVisibility(localizedString3);
        }
        // Written together with the text choice above. While 0x44 is clear, both views keep their
        // previous values.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, localizedString);
            this.nextButton.setVisibility(localizedString2);
        }
        // The included bindings run after this one, so the header title and subtitle set above are
        // rendered in this same pass.
        executeBindingsOn(scanSection);
        executeBindingsOn(bikeActions);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the binding's own flags under the lock the setters use. A child with pending work
        // also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scanSection.hasPendingBindings()) {
            return true;
        }
        if (bikeActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 covers every mask tested here (0x44, 0x48, 0x50, 0x40), so a full rebind
            // reapplies all the views.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so the next pass rewrites their views completely as
        // well.
        scanSection.invalidateAll();
        bikeActions.invalidateAll();
        super.requestRebind();
    }
}
