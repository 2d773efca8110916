/*
 * Fills an info card with three optional strings, each in its own text view that is hidden when
 * its string is null. name goes to title (bit 0x1), description to label (0x2) and subtitle to
 * value (0x4); invalidateAll sets 0x8, which every mask includes. executeBindings takes and clears
 * the bits and updates only the text views whose bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripInfoBinding extends InfoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra ids are mapped; mapBindings places all four views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public TripInfoBinding(final DataBindingComponent bindingComponent,
                           final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, TripInfoBinding.sIncludes,
                TripInfoBinding.sViewsWithIds));
    }

    private TripInfoBinding(final DataBindingComponent bindingComponent,
                            final View view,
                            final Object[] objects) {
        super(bindingComponent, view, 0, (AppCompatTextView) objects[1], (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[3], (CardView) objects[0]);
        this.mDirtyFlags = -1L;
        this.title.setTag((Object) null);
        this.value.setTag((Object) null);
        this.label.setTag((Object) null);
        this.card.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setName(final String name) {
        this.name = name;
        // Each setter stores the value, sets its bit, notifies observers of the property and
        // schedules a rebind, in that order.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String name = this.name;
        final String description = this.description;
        final String subtitle = this.subtitle;
        // Visibility comes from nullness alone: null gives GONE (8), anything else, including an
        // empty string, gives VISIBLE (0).
        final long nameDirty = mDirtyFlags & 0x9L;
        int visibility;
        if (nameDirty != 0L) {
            final boolean nameMissing = (name == null);
            if (nameDirty != 0L) {
                if (nameMissing) {
                    mDirtyFlags |= 0x80L;
                } else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if (nameMissing) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            // This default is never applied, because the title block below uses the same 0x9 mask.
            visibility = 0;
        }
        final long descriptionDirty = mDirtyFlags & 0xAL;
        int labelVisibility = 0;
        if (descriptionDirty != 0L) {
            final boolean descriptionMissing = description == null;
            if (descriptionDirty != 0L) {
                if (descriptionMissing) {
                    mDirtyFlags |= 0x200L;
                } else {
                    mDirtyFlags |= 0x100L;
                }
            }
            if (descriptionMissing) {
                labelVisibility = 8;
            }
        }
        // Example: setSubtitle(null) sets 0x4, this mask matches, valueVisibility becomes 8, and
        // value gets null text and is hidden; a later non-null subtitle shows it again.
        final long subtitleDirty = mDirtyFlags & 0xCL;
        int valueVisibility = 0;
        if (subtitleDirty != 0L) {
            final boolean subtitleMissing = subtitle == null;
            if (subtitleDirty != 0L) {
                if (subtitleMissing) {
                    mDirtyFlags |= 0x20L;
                } else {
                    mDirtyFlags |= 0x10L;
                }
            }
            if (subtitleMissing) {
                valueVisibility = 8;
            }
        }
        // Each view's text and visibility are written together under the same mask.
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, name);
            this.title.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText(this.value, subtitle);
            this.value.setVisibility(valueVisibility);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, description);
            this.label.setVisibility(labelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of masks 0x9, 0xA and 0xC, so a full refresh reapplies all three texts
            // and visibilities from the current fields.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
