/*
 * Binds one geofence card: its name, a distance label in metres or kilometres, a radius/progress
 * ratio, visit counts from statistics, and whether the status text and two image views show. Each
 * of seven setters stores a value, sets its own bit and requests a rebind. executeBindings clears
 * the flags and recomputes only the texts whose mask meets them, and a full invalidate (bit 128)
 * also attaches three click listeners. The listeners are created with ids 1, 2 and 3, which
 * onItemClick switches on to call the view model read at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.listener.ClickListener;
import com.privalio.geofence.view.GeofenceItemView;

public class GeofenceItemBinding extends GeofencePagerItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    private final CardView geofenceCard;
    private final AppCompatTextView countTextView;
    private final View.OnClickListener statsClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener detailsClickListener;
    /**
     * Bits: 1 geofence, 2 distance, 4 view model, 8 progress, 16 active, 32 stats, 64 radius, 128
     * full invalidate; bits 256 to 2048 record branch choices during a pass.
     */
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.topDividerGeofence, 9);
        indexedViewIds.put(R.id.visitsTxtView, 10);
        indexedViewIds.put(R.id.bottomDividerGeofence, 11);
        indexedViewIds.put(R.id.guideline, 12);
        indexedViewIds.put(R.id.thisMonthTxtView, 13);
        indexedViewIds.put(R.id.allTimeTxtView, 14);
    }

    public GeofenceItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Geofence geofence = this.mGeofence;
        double distance = this.mDistance;
        int progress = this.mProgress;
        boolean active = this.mActive;
        GeofenceStats geofenceStats = this.mGeofenceStats;
        int radius = this.mRadius;
        String name = null;
        // Mask 129 is the geofence bit or a full invalidate. A null geofence leaves the name null,
        // so the view gets null text.
        if ((dirtyFlags & 129) != 0 && geofence != null) {
            name = geofence.getName();
        }
        // Bits above the variable flags record which branch each condition took
        boolean inKilometers = false;
        if ((dirtyFlags & 130) != 0) {
            // The 1000 threshold picks the unit, and exactly 1000 already uses kilometres. Bit
            // 2048 marks kilometres and 1024 marks metres, so only one string below is formatted.
            inKilometers = distance >= 1000.0d;
            if ((dirtyFlags & 130) != 0) {
                if (inKilometers) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        String ratioText = null;
        if ((dirtyFlags & 200) != 0) {
            // Mask 200 is radius, progress or a full invalidate. Example: radius 3 and progress 5
            // give "3/5".
            ratioText = radius + "/" + progress;
        }
        int visibility = 0;
        if ((dirtyFlags & 144) != 0) {
            if ((dirtyFlags & 144) != 0) {
                if (active) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Inactive hides the views with INVISIBLE (4), which keeps their layout space; active
            // leaves them VISIBLE (0).
            if (!active) {
                visibility = 4;
            }
        }
        String monthVisits = null;
        String allTimeVisits = null;
        if ((dirtyFlags & 160) != 0) {
            int entriesInTimespan;
            int entriesAllTime;
            // Without stats both counts fall back to 0, so both texts read "0x".
            if (geofenceStats != null) {
                entriesInTimespan = geofenceStats.getEntriesInTimespan();
                entriesAllTime = geofenceStats.getEntriesAllTime();
            } else {
                entriesAllTime = 0;
                entriesInTimespan = 0;
            }
            // Example: 4 entries in the timespan give "4x".
            monthVisits = entriesInTimespan + "x";
            allTimeVisits = entriesAllTime + "x";
        }
        String meters = null;
        if ((dirtyFlags & 1024) != 0) {
            meters = this.addressTextView.getResources().getString(R.string.distance_m, Double.valueOf(distance));
        }
        String kilometers = null;
        if ((dirtyFlags & 2048) != 0) {
            // Example: a distance of 1500 passes 1.5 to the kilometre string, while 850 passes
            // 850.0 to the metre string.
            kilometers = this.addressTextView.getResources().getString(R.string.distance_km, Double.valueOf(distance / 1000.0d));
        }
        String distanceText = null;
        if ((dirtyFlags & 130) != 0) {
            // Only the string for the chosen unit is non-null here, because just one of bits 1024
            // and 2048 was set.
            distanceText = "Ø" + (inKilometers ? kilometers : meters);
        }
        if ((dirtyFlags & 160) != 0) {
            // The all-time count goes to nameTextView and the timespan count to countTextView.
            TextViewBindingAdapter.setText(this.nameTextView, allTimeVisits);
            TextViewBindingAdapter.setText(this.countTextView, monthVisits);
        }
        if ((dirtyFlags & 130) != 0) {
            TextViewBindingAdapter.setText(this.addressTextView, distanceText);
        }
        // Listeners are attached only on a full invalidate and stay fixed for the binding's life.
        if ((dirtyFlags & 128) != 0) {
            this.editButton.setOnClickListener(this.removeClickListener);
            this.iconImageView.setOnClickListener(this.statsClickListener);
            this.arrowImageView.setOnClickListener(this.detailsClickListener);
        }
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setText(this.radiusTextView, name);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.statusTextView, ratioText);
        }
        if ((dirtyFlags & 144) != 0) {
            // One visibility value drives all three views.
            this.statusTextView.setVisibility(visibility);
            this.iconImageView.setVisibility(visibility);
            this.arrowImageView.setVisibility(visibility);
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
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Id 1 calls onRefresh, id 2 calls onItemClicked and id 3 calls onItemRemoved with the current
     * geofence's id; any other id does nothing. Removal needs both the view model and the geofence
     * to be non-null.
     */
    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Geofence geofence = this.mGeofence;
                    GeofenceItemView viewModel = this.mViewModel;
                    if (viewModel != null && geofence != null) {
                        viewModel.onItemRemoved(geofence.getId());
                    }
                }
            } else {
                GeofenceItemView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked();
                }
            }
        } else {
            GeofenceItemView viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onRefresh();
            }
        }
    }

    @Override
    public void setActive(boolean z) {
        this.mActive = z;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public void setDistance(double d2) {
        this.mDistance = d2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void setGeofence(Geofence geofence) {
        this.mGeofence = geofence;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public void setProgress(int i) {
        this.mProgress = i;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(233);
        requestRebind();
    }

    @Override
    public void setRadius(int i) {
        this.mRadius = i;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void setStats(GeofenceStats stats) {
        this.mGeofenceStats = stats;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    /**
     * Bit 4 is in no mask, because the view model is read only when a click arrives.
     */
    @Override
    public void setViewModel(GeofenceItemView viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    private GeofenceItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Fifteen slots, with 9 to 14 found by id; the base class receives fourteen of them and
        // this class keeps slots 0 and 7 as fields.
        super(component, view, 0, (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[8], (View) objArr[11],
                (AppCompatTextView) objArr[4], (AppCompatButton) objArr[6], (AppCompatTextView) objArr[3],
                (Guideline) objArr[12], (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[1],
                (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[7],
                (View) objArr[9], (AppCompatTextView) objArr[10]);

        this.nameTextView.setTag((Object) null);
        this.addressTextView.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.radiusTextView.setTag((Object) null);
        this.statusTextView.setTag((Object) null);
        this.iconImageView.setTag((Object) null);
        this.geofenceCard = (CardView) objArr[0];
        this.geofenceCard.setTag((Object) null);
        this.arrowImageView.setTag((Object) null);
        this.countTextView = (AppCompatTextView) objArr[7];
        this.countTextView.setTag((Object) null);
        setRootTag(view);
        // Ids 1, 2 and 3 match the cases in onItemClick, and all three listeners exist before
        // invalidateAll schedules the first pass.
        this.statsClickListener = new ClickListener(this, 1);
        this.removeClickListener = new ClickListener(this, 3);
        this.detailsClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
