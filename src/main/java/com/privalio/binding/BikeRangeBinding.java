/*
 * Binds a bike range overlay on a map: a formatted range value, two status texts, and whether a
 * secondary card or a divider with a range layout is shown. Each setter stores its value, sets one
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and updates only the views whose mask meets them. invalidateAll sets bit 16, which
 * masks 17, 22 and 28 all contain, so the first pass after construction writes every bound view.
 */
package com.privalio.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class BikeRangeBinding extends MapOverlayBinding {

    /**
     * Null because no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Maps view ids to their slot in the array mapBindings returns; here only the map view, placed
     * in slot 7.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    private final CardView primaryCard;
    private final View rangeDivider;
    private final CardView secondaryCard;
    private final AppCompatTextView rangeValueText;
    private final LinearLayoutCompat rangeLayout;
    /**
     * Pending-change bits: 1 counter, 2 mVisible, 4 mSelected, 8 mEnabled, 16 everything; higher
     * bits are set only inside executeBindings to record branch choices. It starts with all bits
     * set, and invalidateAll in the constructor narrows it to 16.
     */
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.mapRange, 7);
    }

    public BikeRangeBinding(DataBindingComponent component, View view) {
        // Collects the layout's views into an eight-slot array that the private constructor
        // unpacks.
        this(component, view, mapBindings(component, view, 8, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the same lock the setters use, so a change made during this
        // pass sets a fresh bit and stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer counter = this.mCounter;
        boolean visible = this.mVisible;
        boolean selected = this.mSelected;
        boolean enabled = this.mEnabled;
        int dividerVisibility = 0;
        int cardVisibility;
        boolean notSelected;
        String rangeText = null;
        String statusTitle;
        String statusSubtitle;
        if ((dirtyFlags & 17) != 0) {
            // Mask 17 is the counter bit or a full invalidate; the counter is formatted into the
            // range string resource.
            rangeText = this.rangeValueText.getResources().getString(R.string.bike_dashboard_range, counter);
        }
        // Bits above the variable flags record which branch each condition took
        if (((dirtyFlags & 22) != 0) && ((22 & dirtyFlags) != 0)) {
            if (visible) {
                dirtyFlags |= 1024;
            } else {
                dirtyFlags |= 512;
            }
        }
        // Mask 28 covers mSelected, mEnabled or everything: bit 256 records mEnabled true and 128
        // records it false.
        if (((dirtyFlags & 28) != 0) && ((28 & dirtyFlags) != 0)) {
            if (enabled) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
        }
        // The negation of mSelected is needed only when mVisible or mEnabled was false (bits 512
        // or 128); otherwise it defaults to false.
        if ((dirtyFlags & 640) != 0) {
            notSelected = !selected;
        } else {
            notSelected = false;
        }
        if ((dirtyFlags & 28) != 0) {
            // The please-wait texts are chosen when mEnabled is true or mSelected is false, and
            // the unreachable texts only when mEnabled is false and mSelected true. Example:
            // mEnabled false and mSelected true give notSelected false, so waiting is false.
            boolean waiting = enabled ? true : notSelected;
            if ((dirtyFlags & 28) != 0) {
                if (waiting) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 32768;
                }
            }
            if (waiting) {
                statusTitle = subtitleTextView.getResources().getString(R.string.bike_dashboard_range_please_wait_title);
            } else {
                statusTitle = subtitleTextView.getResources().getString(R.string.bike_dashboard_range_bike_unreachable_title);
            }
            Resources resources;
            int subtitleRes;
            if (waiting) {
                resources = titleTextView.getResources();
                subtitleRes = R.string.bike_dashboard_range_please_wait_subtitle;
            } else {
                resources = titleTextView.getResources();
                subtitleRes = R.string.bike_dashboard_range_bike_unreachable_subtitle;
            }
            statusSubtitle = resources.getString(subtitleRes);
        } else {
            statusSubtitle = null;
            statusTitle = null;
        }
        if ((dirtyFlags & 22) != 0) {
            // A true mVisible forces the card branch whatever mSelected is; otherwise the negated
            // mSelected from above decides.
            if (visible) {
                notSelected = true;
            }
            if ((dirtyFlags & 22L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                }
            }
            // The card and the divider exclude each other: a VISIBLE (0) card with a GONE (8)
            // divider and range layout, or the reverse. Example: mVisible false and mSelected true
            // give notSelected false, so the card is GONE and the divider and layout are VISIBLE.
            if (notSelected) {
                cardVisibility = 0;
            } else {
                cardVisibility = 8;
            }
            if (notSelected) {
                dividerVisibility = 8;
            }
        } else {
            cardVisibility = 0;
        }
        if ((dirtyFlags & 22) != 0) {
            this.rangeDivider.setVisibility(dividerVisibility);
            this.secondaryCard.setVisibility(cardVisibility);
            this.rangeLayout.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.rangeValueText, rangeText);
        }
        if ((dirtyFlags & 28) != 0) {
            // The title string goes to titleTextView's counterpart: the chosen subtitle text lands
            // in titleTextView and the chosen title text in subtitleTextView.
            TextViewBindingAdapter.setText(this.titleTextView, statusSubtitle);
            TextViewBindingAdapter.setText(this.subtitleTextView, statusTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every view-updating mask (17, 22, 28) contains it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Stores the counter and marks bit 1, so only the range text is redone.
     */
    @Override
    public void setCounter(Integer count) {
        this.mCounter = count;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    /**
     * Writes mVisible and marks bit 2, so only the visibility step under mask 22 reruns.
     */
    @Override
    public void setEnabled(boolean z) {
        this.mVisible = z;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    /**
     * Writes mEnabled and marks bit 8, so only the status texts under mask 28 are redone.
     */
    @Override
    public void setSelected(boolean z) {
        this.mEnabled = z;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(192);
        requestRebind();
    }

    /**
     * Writes mSelected and marks bit 4, which lies in both masks 22 and 28, so both the visibility
     * and the status texts are recomputed.
     */
    @Override
    public void setVisible(boolean z) {
        this.mSelected = z;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(163);
        requestRebind();
    }

    private BikeRangeBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 7, 6 and 5 go to the base class as the map view and its two text views; the
        // remaining slots are kept as fields here.
        super(component, view, 0, (MapView) objArr[7], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5]);

        this.primaryCard = (CardView) objArr[0];
        // Each tag is cleared once the views are found, removing the markers the layout used to
        // locate them.
        this.primaryCard.setTag((Object) null);
        this.rangeDivider = (View) objArr[1];
        this.rangeDivider.setTag((Object) null);
        this.secondaryCard = (CardView) objArr[2];
        this.secondaryCard.setTag((Object) null);
        this.rangeValueText = (AppCompatTextView) objArr[3];
        this.rangeValueText.setTag((Object) null);
        this.rangeLayout = (LinearLayoutCompat) objArr[4];
        this.rangeLayout.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        this.subtitleTextView.setTag((Object) null);
        // Ties this binding to the root view so it can be looked up from it.
        setRootTag(view);
        // Runs last, after every view field is assigned, so the first rebind reads no unset field.
        invalidateAll();
    }
}
