/*
 * Drives the ride summary screen from eight variables through a bitmask of dirty flags. Each
 * setter stores its value, sets one bit under the object lock, notifies property observers and
 * requests a rebind; invalidateAll instead sets the full-rebind bit 0x200 and invalidates the five
 * included bindings. executeBindings takes and clears the flags, derives visibilities and star
 * tints from the stored fields, pushes text into the includes, attaches click listeners on a full
 * rebind, and finally executes each include. Clicks travel through ClickListener objects, each
 * created with an index, into onItemClick, which forwards them to the current view model.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ride.viewmodel.RideDetailListener;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binding for the ride summary screen. It holds 29 view slots, five included layouts and seven
 * click handlers, all routed through onItemClick by index.
 */
public class FragmentRideSummaryBindingImpl extends FragmentRideSummaryBinding implements ClickListener.ClickCallback {
    /**
     * Built once in the static block and shared by every instance; both tables feed mapBindings in
     * the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Hides the base class's public rootLayout. Inside this class the bare name means slot 0, the
     * outermost view, while super.rootLayout reaches slot 1, the view whose visibility setVisible
     * controls.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 12. It is found through its layout tag rather than sViewsWithIds, and it becomes
     * clickable with the index-7 handler that calls onRideClosed.
     */
    @NonNull
    private final CardView deleteCard;
    /**
     * Slot 2, the parent that holds the dateLabel include; this class only clears its tag.
     */
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Slot 15, included from layout_text_label; its text comes from mDate, and its root view's
     * visibility follows setVisible.
     */
    @NonNull
    private final TitleTextBinding dateLabel;
    /**
     * Slot 14, included inside emptyCard; its text is a fixed string set on a full rebind.
     */
    @NonNull
    private final TitleTextBinding noMapLabel;
    /**
     * Slot 5, the one parent that holds both stats-box includes.
     */
    @NonNull
    private final LinearLayout statsLayout;
    /**
     * Slot 16; its title is fixed on a full rebind, and its subtitle comes from mTitle.
     */
    @NonNull
    private final TextViewTitleBinding distanceStat;
    /**
     * Slot 17; its title is fixed on a full rebind, and its subtitle comes from mDistance.
     */
    @NonNull
    private final TextViewTitleBinding timeStat;
    /**
     * Slots 6 to 10 hold stars 1 to 5; each star is both a click target and a tint target keyed on
     * mDurationSeconds.
     */
    @NonNull
    private final AppCompatImageView ratingStar1Icon;
    @NonNull
    private final AppCompatImageView ratingStar2Icon;
    @NonNull
    private final AppCompatImageView ratingStar3Icon;
    @NonNull
    private final AppCompatImageView ratingStar4Icon;
    @NonNull
    private final AppCompatImageView ratingStar5Icon;
    /**
     * All seven handlers are created once in the constructor and attached to their views only
     * while bit 0x200 is set.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback7;
    /**
     * One bit per cause: 0x2 setVisible, 0x4 setDurationSeconds, 0x8 setViewModel, 0x10 setEmpty,
     * 0x20 setLoading, 0x40 setDate, 0x80 setTitle, 0x100 setDistance and 0x200 for a full rebind.
     * Higher bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // The 29 must match the slot count passed to mapBindings; any slot index in the tables
        // below has to stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the parent view that holds the include, and slot 18 is the slot that receives
        // the included binding. The action sheet is read back from bindings[18].
        FragmentRideSummaryBindingImpl.sIncludes.setIncludes(1, new String[]{"layout_floater_card"}, new int[]{18}, new int[]{R.layout.layout_floater_card});
        // Slot 2 (contentLayout) holds the label that becomes dateLabel in slot 15.
        FragmentRideSummaryBindingImpl.sIncludes.setIncludes(2, new String[]{"layout_text_label"}, new int[]{15}, new int[]{R.layout.layout_text_label});
        // Slot 3 (emptyCard) holds a second label, which becomes noMapLabel in slot 14.
        FragmentRideSummaryBindingImpl.sIncludes.setIncludes(3, new String[]{"layout_text_label"}, new int[]{14}, new int[]{R.layout.layout_text_label});
        // One parent, slot 5, holds two includes of the same layout, so their slots (16, 17) are
        // kept apart only by order.
        FragmentRideSummaryBindingImpl.sIncludes.setIncludes(5, new String[]{"layout_stats_box", "layout_stats_box"}, new int[]{16, 17}, new int[]{R.layout.layout_stats_box, R.layout.layout_stats_box});
        // Slots 19 to 28 are only looked up by id so the base class can expose them. Nothing in
        // executeBindings writes to them.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.rideSummaryTitleTextView, 19);
        // mainLayout (slot 20) is cast to ScrollView in the constructor and rideName (slot 22) to
        // AppCompatEditText, so changing either view's type in the layout breaks those casts.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.mainLayout, 20);
        // rideSummaryDateText (21) and rideSummaryTitleTextView (19) become the base's dateText
        // and distanceText; this class never writes to them.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.rideSummaryDateText, 21);
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.rideName, 22);
        // mapRide, slot 23, becomes the base class's mapView.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.mapRide, 23);
        // stats, slot 24, is passed as the base constructor's last argument, singleMessageCard,
        // which the base does not keep.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.stats, 24);
        // ratingTitle (25) and ratings (26) reach the base constructor as summaryTitle and
        // summaryContentTableLl, which it does not keep.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.ratingTitle, 25);
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.ratings, 26);
        // shadow, slot 27, is passed as summarySpacerV, another argument the base drops.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.shadow, 27);
        // actionButtonsCard, slot 28, is passed as the base constructor's card argument.
        FragmentRideSummaryBindingImpl.sViewsWithIds.put(R.id.actionButtonsCard, 28);
    }

    public FragmentRideSummaryBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The mapped array is indexed by the slot numbers from the static tables, and the casts in
        // the next constructor depend on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, FragmentRideSummaryBindingImpl.sIncludes, FragmentRideSummaryBindingImpl.sViewsWithIds));
    }

    private FragmentRideSummaryBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The third argument is the number of observed local fields handed to the base class.
        super(bindingComponent, root, 1, (CardView) bindings[28], (ActionSheetBinding) bindings[18], (ConstraintLayout) bindings[1], (ScrollView) bindings[20], (MapView) bindings[23], (CardView) bindings[4], (ContentLoadingProgressBar) bindings[13], (AppCompatTextView) bindings[25], (LinearLayoutCompat) bindings[26], (AppCompatEditText) bindings[22], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[19], (View) bindings[27], (CardView) bindings[3], (CardView) bindings[11], (CardView) bindings[24]);
        // All bits set until invalidateAll replaces them with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Registering the include ties its lifecycle and pending state to this binding.
        this.setContainedBinding(this.actionSheet);
        // Clearing the layout tags that mapBindings used to find the views keeps those tags from
        // being taken as binding tags later.
        this.progressBar.setTag(null);
        // This is slot 1, the base field; the next line assigns slot 0 to this class's own
        // rootLayout.
        super.rootLayout.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        (this.ratingStar5Icon = (AppCompatImageView) bindings[10]).setTag(null);
        (this.deleteCard = (CardView) bindings[12]).setTag(null);
        (this.contentLayout = (ConstraintLayout) bindings[2]).setTag(null);
        // dateLabel and noMapLabel share the TitleTextBinding type, so only the slot number, 15
        // versus 14, tells them apart.
        this.setContainedBinding(this.dateLabel = (TitleTextBinding) bindings[15]);
        this.setContainedBinding(this.noMapLabel = (TitleTextBinding) bindings[14]);
        // Stored without setContainedBinding because it is a plain view, the parent of slots 16
        // and 17.
        this.statsLayout = (LinearLayout) bindings[5];
        this.statsLayout.setTag(null);
        // distanceStat and timeStat both come from layout_stats_box; slot 16 is the first include
        // in slot 5's list and slot 17 the second.
        this.setContainedBinding(this.distanceStat = (TextViewTitleBinding) bindings[16]);
        this.setContainedBinding(this.timeStat = (TextViewTitleBinding) bindings[17]);
        (this.ratingStar1Icon = (AppCompatImageView) bindings[6]).setTag(null);
        (this.ratingStar2Icon = (AppCompatImageView) bindings[7]).setTag(null);
        (this.ratingStar3Icon = (AppCompatImageView) bindings[8]).setTag(null);
        (this.ratingStar4Icon = (AppCompatImageView) bindings[9]).setTag(null);
        // loadingCard, emptyCard and summaryCard were stored by the base constructor, so only
        // their tags are cleared here.
        this.loadingCard.setTag(null);
        this.emptyCard.setTag(null);
        this.summaryCard.setTag(null);
        // Associates this binding with the root view so it can be found from the view.
        this.setRootTag(root);
        // The index given to ClickListener, not the field name, selects the onItemClick case. Star
        // 1 uses index 1, star 2 index 2, star 3 index 3, star 4 index 4 and star 5 index 5. The
        // confirm button uses index 6 and the delete card index 7.
        this.mCallback2 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 5);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 7);
        this.mCallback7 = new ClickListener(this, 3);
        // Must run after every field above is assigned, because it calls invalidateAll on the
        // included bindings.
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable final String mTitle) {
        // Stored in the date field under bit 0x80. executeBindings pushes this field to
        // dateLabel's text.
        this.mDate = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the property id, then request a rebind so executeBindings reads the stored
        // value.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable final String mDate) {
        // Stored in the title field under bit 0x40. executeBindings pushes this field to
        // distanceStat's subtitle.
        this.mTitle = mDate;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean mIsLoading) {
        // Stored in isEmpty under bit 0x20. executeBindings forwards this field to
        // actionSheet.setLoading.
        this.mIsEmpty = mIsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setEmpty(final boolean mIsEmpty) {
        // Stored in isLoading under bit 0x10. executeBindings uses this field to show or hide
        // statsCard.
        this.mIsLoading = mIsEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setDurationSeconds(final int mDurationSeconds) {
        // Under bit 0x4, this value picks which rating star is tinted. Only 1 to 5 pick a star.
        this.mDurationSeconds = mDurationSeconds;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        // Bit 0x2 drives the visibility of mainLayout, dateLabel and cardBottom.
        this.mIsVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setDistance(@Nullable final String mDistance) {
        // Bit 0x100 sends this value to timeStat's subtitle.
        this.mDistance = mDistance;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final RideDetailListener mViewModel) {
        // No view reads this in executeBindings. The click handlers read the field at click time,
        // so a new value takes effect without a rebind.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // The bit still makes hasPendingBindings report true until the next pass clears it,
            // even though that pass changes no view.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Indexes 1 to 5 call onRideIdChanged with that same number, 6 calls onRideSelected and 7
     * calls onRideClosed. For example, tapping ratingStar3Icon runs mCallback7, which was created
     * with index 3, so case 3 calls onRideIdChanged(3). A click never changes mDurationSeconds;
     * the tint moves only when setDurationSeconds is called.
     */
    @Override
    public final void onItemClick(final int index, @Nullable final View view) {
        // Each case copies the field to a local first, so the check and the call see the same
        // object. A click with no view model does nothing.
        switch (index) {
            case 4: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideIdChanged(4);
                    break;
                }
                break;
            }
            case 1: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideIdChanged(1);
                    break;
                }
                break;
            }
            case 5: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideIdChanged(5);
                    break;
                }
                break;
            }
            // Index 6 comes from summaryCard, the card in slot 4.
            case 6: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideSelected();
                    break;
                }
                break;
            }
            case 2: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideIdChanged(2);
                    break;
                }
                break;
            }
            // Index 7 comes from deleteCard, slot 12.
            case 7: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideClosed();
                    break;
                }
                break;
            }
            case 3: {
                final RideDetailListener mViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (mViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mViewModel.onRideIdChanged(3);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock. A setter that runs during this pass sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        // Shadows the field, so the later ORs into mDirtyFlags in this method change only the
        // local copy.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once, so every view updated in this pass sees the same value even if
        // a setter runs meanwhile.
        final boolean mIsVisible = this.mIsVisible;
        final int mDurationSeconds = this.mDurationSeconds;
        final boolean mIsLoading = this.mIsLoading;
        final boolean mIsEmpty = this.mIsEmpty;
        final String mTitle = this.mTitle;
        final String mDate = this.mDate;
        final String mDistance = this.mDistance;
        // Bit 0x200 is the full-rebind bit from invalidateAll, so every block below also runs on a
        // full rebind.
        final long visibleFlags = mDirtyFlags & 0x202L;
        // Only this visibility needs a starting value, because it is assigned just in the false
        // case below; 0 leaves loadingCard VISIBLE.
        int statsCardVisibility = 0;
        int cardBottomVisibility;
        int mainLayoutVisibility;
        if (visibleFlags != 0L) {
            if (visibleFlags != 0L) {
                if (mIsVisible) {
                    // These extra bits only go into the local copy to record which branch was
                    // taken. Nothing below reads them.
                    mDirtyFlags |= 0x2000L | 131072L;
                } else {
                    mDirtyFlags |= 0x1000L | 65536L;
                }
            }
            // 0 is VISIBLE and 8 is GONE. mainLayout and dateLabel always take the opposite state
            // from cardBottom.
            cardBottomVisibility = mIsVisible ? View.VISIBLE : View.GONE;
            if (mIsVisible) {
                mainLayoutVisibility = 8;
            } else {
                mainLayoutVisibility = 0;
            }
        } else {
            // These defaults are never applied, because the block that uses them checks the same
            // mask.
            mainLayoutVisibility = 0;
            cardBottomVisibility = 0;
        }
        // Bit 0x4 or the full-rebind bit recomputes all five tints together, never just the star
        // that changed.
        final long ratingFlags = mDirtyFlags & 0x204L;
        int star1Color;
        int star5Color;
        int star4Color;
        int star3Color;
        int star2Color;
        // Each star compares mDurationSeconds with its own number, so at most one of the five
        // flags is true.
        if (ratingFlags != 0L) {
            // For example, durationSeconds 3 tints star 3 with brand and the other four with
            // rate_color. With 0 or 6, all five get rate_color.
            final boolean isFirst = mDurationSeconds == 1;
            final boolean isFifth = mDurationSeconds == 5;
            final boolean isFourth = mDurationSeconds == 4;
            final boolean isThird = mDurationSeconds == 3;
            final boolean isSecond = mDurationSeconds == 2;
            if (ratingFlags != 0L) {
                mDirtyFlags |= isFirst ? 33554432L : 16777216L;
            }
            if ((mDirtyFlags & 0x204L) != 0L) {
                mDirtyFlags |= isFifth ? 2097152L : 1048576L;
            }
            if ((mDirtyFlags & 0x204L) != 0L) {
                mDirtyFlags |= isFourth ? 8388608L : 4194304L;
            }
            if ((mDirtyFlags & 0x204L) != 0L) {
                mDirtyFlags |= isThird ? 524288L : 262144L;
            }
            if ((mDirtyFlags & 0x204L) != 0L) {
                mDirtyFlags |= isSecond ? 32768L : 16384L;
            }
            // The selected star is tinted with the brand color, all others with the rate color
            star1Color = isFirst ? ViewDataBinding.getColorFromResource(this.ratingStar1Icon, R.color.brand)
                    : ViewDataBinding.getColorFromResource(this.ratingStar1Icon, R.color.rate_color);
            star5Color = isFifth ? ViewDataBinding.getColorFromResource(this.ratingStar5Icon, R.color.brand)
                    : ViewDataBinding.getColorFromResource(this.ratingStar5Icon, R.color.rate_color);
            star4Color = isFourth ? ViewDataBinding.getColorFromResource(this.ratingStar4Icon, R.color.brand)
                    : ViewDataBinding.getColorFromResource(this.ratingStar4Icon, R.color.rate_color);
            star3Color = isThird ? ViewDataBinding.getColorFromResource(this.ratingStar3Icon, R.color.brand)
                    : ViewDataBinding.getColorFromResource(this.ratingStar3Icon, R.color.rate_color);
            star2Color = isSecond ? ViewDataBinding.getColorFromResource(this.ratingStar2Icon, R.color.brand)
                    : ViewDataBinding.getColorFromResource(this.ratingStar2Icon, R.color.rate_color);
        } else {
            star2Color = 0;
            star1Color = 0;
            star4Color = 0;
            star3Color = 0;
            star5Color = 0;
        }
        // Bit 0x10 comes from setEmpty, whose value sits in mIsLoading.
        final long loadingFlags = mDirtyFlags & 0x210L;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                mDirtyFlags |= mIsLoading ? 2048L : 1024L;
            }
            // statsCard is GONE whenever isLoading is false, and stays VISIBLE (0) when it is
            // true.
            if (!mIsLoading) {
                statsCardVisibility = 8;
            }
        }
        // Each mask pairs one variable bit with 0x200: 0x40 from setDate, 0x80 from setTitle and
        // 0x100 from setDistance.
        final long titleFlags = mDirtyFlags & 0x240L;
        final long dateFlags = mDirtyFlags & 0x280L;
        final long distanceFlags = mDirtyFlags & 0x300L;
        // 0x20 is setLoading's bit, and mIsEmpty holds that value; for example, setLoading(true)
        // leads to actionSheet.setLoading(true) on the next pass.
        if ((mDirtyFlags & 0x220L) != 0L) {
            this.actionSheet.setLoading(mIsEmpty);
        }
        // Full rebind requested by invalidateAll()
        if ((0x200L & mDirtyFlags) != 0L) {
            // These texts are read from the root view's resources only when 0x200 is set, so they
            // are refreshed only after invalidateAll.
            this.actionSheet.setTitle(this.getRoot().getResources().getString(R.string.track_ride_summary_delete_description));
            this.actionSheet.setSubtitle(this.getRoot().getResources().getString(R.string.track_ride_summary_delete_cancel));
            this.actionSheet.setPrimaryText(this.getRoot().getResources().getString(R.string.track_ride_summary_delete_confirm));
            this.actionSheet.setSecondaryText(this.getRoot().getResources().getString(R.string.track_ride_summar_delete_title));
            // Listeners are attached only on a full rebind. They never need to be reattached,
            // because each handler looks up the view model when clicked.
            this.ratingStar5Icon.setOnClickListener(this.mCallback3);
            this.deleteCard.setOnClickListener(this.mCallback1);
            // The two stat titles and noMapLabel's text are fixed strings, so their includes
            // receive them once here, while the subtitles change through the masks below.
            this.noMapLabel.setText(this.getRoot().getResources().getString(R.string.track_ride_no_map));
            this.distanceStat.setTitle(this.getRoot().getResources().getString(R.string.track_ride_summary_kilometers));
            this.timeStat.setTitle(this.getRoot().getResources().getString(R.string.track_ride_tracking_time));
            this.ratingStar1Icon.setOnClickListener(this.mCallback5);
            this.ratingStar2Icon.setOnClickListener(this.mCallback4);
            this.ratingStar3Icon.setOnClickListener(this.mCallback7);
            this.ratingStar4Icon.setOnClickListener(this.mCallback2);
            this.summaryCard.setOnClickListener(this.mCallback6);
        }
        if ((0x202L & mDirtyFlags) != 0L) {
            // For example, setVisible(true) hides slot 1 and dateLabel's root and shows emptyCard,
            // and setVisible(false) does the reverse. On a full rebind these follow whatever
            // mIsVisible holds, which is false if it was never set.
            super.rootLayout.setVisibility(mainLayoutVisibility);
            this.dateLabel.getRoot().setVisibility(mainLayoutVisibility);
            this.emptyCard.setVisibility(cardBottomVisibility);
        }
        // Image tint lists exist only from API 21. On older builds the stars keep the drawable's
        // own colors.
        if ((mDirtyFlags & 0x204L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            // Converters turns each single color int into a ColorStateList, so the tint applies in
            // every view state.
            this.ratingStar5Icon.setImageTintList(Converters.convertColorToColorStateList(star5Color));
            this.ratingStar1Icon.setImageTintList(Converters.convertColorToColorStateList(star1Color));
            this.ratingStar2Icon.setImageTintList(Converters.convertColorToColorStateList(star2Color));
            this.ratingStar3Icon.setImageTintList(Converters.convertColorToColorStateList(star3Color));
            this.ratingStar4Icon.setImageTintList(Converters.convertColorToColorStateList(star4Color));
        }
        if (dateFlags != 0L) {
            // Null values are passed to the includes without a check.
            this.dateLabel.setText(mDate);
        }
        if (titleFlags != 0L) {
            this.distanceStat.setSubtitle(mTitle);
        }
        if (distanceFlags != 0L) {
            this.timeStat.setSubtitle(mDistance);
        }
        if ((mDirtyFlags & 0x210L) != 0L) {
            // For example, setEmpty(false) leaves mIsLoading false, so statsCardVisibility is 8
            // and loadingCard is GONE; setEmpty(true) keeps 0, which is VISIBLE.
            this.loadingCard.setVisibility(statsCardVisibility);
        }
        // Included bindings run every pass. Their own dirty flags decide whether they do any work.
        ViewDataBinding.executeBindingsOn(this.noMapLabel);
        ViewDataBinding.executeBindingsOn(this.dateLabel);
        ViewDataBinding.executeBindingsOn(this.distanceStat);
        ViewDataBinding.executeBindingsOn(this.timeStat);
        // actionSheet runs last, after this pass has pushed setLoading and the four full-rebind
        // texts into it.
        ViewDataBinding.executeBindingsOn(this.actionSheet);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the includes are asked after the
        // lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so a caller that flushes this
        // binding flushes them too.
        return this.noMapLabel.hasPendingBindings() || this.dateLabel.hasPendingBindings() || this.distanceStat.hasPendingBindings() || this.timeStat.hasPendingBindings() || this.actionSheet.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-rebind bit. It replaces the flags rather than adding to them,
            // and each include is invalidated as well.
            this.mDirtyFlags = 512L;
        }
        // Includes are invalidated before requestRebind, so the scheduled pass finds their flags
        // already set when executeBindingsOn runs them.
        this.noMapLabel.invalidateAll();
        this.dateLabel.invalidateAll();
        this.distanceStat.invalidateAll();
        this.timeStat.invalidateAll();
        this.actionSheet.invalidateAll();
        this.requestRebind();
    }


}
