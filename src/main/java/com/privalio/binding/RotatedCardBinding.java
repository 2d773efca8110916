/*
 * Binds two values, an image URL and a visible flag, onto a card made of a CardView, a
 * ForegroundImageView, an overlay and three views found by id. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under a lock and applies only the parts they mark: the visible flag drives the overlay
 * visibility and the image foreground color, and the URL drives ViewUtils.loadImage.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.privalio.axa.R;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.util.ViewUtils;

public class RotatedCardBinding extends ForegroundImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are looked up by view id; slots 0 to 2 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.rotated_view, 3);
        sViewsWithIds.put(R.id.subscriptionImageView, 4);
        sViewsWithIds.put(R.id.rotationBorder, 5);
    }
    /**
     * Bits: 0x1 means imageUrl changed, 0x2 means visible changed, 0x4 means rebind everything.
     * The initial -1 has every bit set until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public RotatedCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private RotatedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in the order 0, 1, 2, 3, 5, 4, so slot 5 fills the
        // parameter that comes before slot 4.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ForegroundImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[4]
        );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies both the image and the
        // visibility state even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        boolean visible = this.visible;
        int visibilityBooleanViewGONEViewVISIBLE = 0;
        int foregroundColor = 0;

        // 0x6 matches the visible bit or the rebind-all bit. Example: after setVisible(false) the
        // flags are 0x2, so the overlay becomes VISIBLE and the image is tinted with
        // insuranceConnectivityForegroundColor.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read visible ? View.GONE : View.VISIBLE
            visibilityBooleanViewGONEViewVISIBLE = (visible) ? View.GONE : View.VISIBLE;
            // read visible ? R.color.transparent : R.color.insuranceConnectivityForegroundColor
            foregroundColor = (visible) ? ViewDataBinding.getColorFromResource(imageView, R.color.transparent) : ViewDataBinding.getColorFromResource(imageView, R.color.insuranceConnectivityForegroundColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // setForeground needs API 23
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.imageView.setForeground(Converters.convertColorToDrawable(foregroundColor));
            }
            this.overlay.setVisibility(visibilityBooleanViewGONEViewVISIBLE);
        }
        // 0x5 matches the URL bit or the rebind-all bit, so toggling visible alone never reloads
        // the image.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.loadImage(this.imageView, imageUrl);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x4 alone satisfies both the 0x6 and 0x5 checks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is requested; the view changes only when
        // executeBindings runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Same sequence as setImageUrl but with bit 0x2; the new value is read in the next binding
        // pass.
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
