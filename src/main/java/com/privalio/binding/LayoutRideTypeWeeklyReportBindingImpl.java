/*
 * Concrete weekly-report binding. mapBindings finds the card by id and the other five views by
 * tag, and the constructor passes them to the base and clears their tags. Each setter stores its
 * string or drawable, ORs in one bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and writes only the views whose mask matches.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.TextViewNoClipping;
import com.privalio.util.ViewUtils;

/**
 * Binds a title, a subtitle, an icon and a clipped description onto a card.
 */
public class LayoutRideTypeWeeklyReportBindingImpl extends LayoutRideTypeWeeklyReportBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * -1 sets every bit, so any pass that ran before invalidateAll would write all four views.
	 */
	private long dirtyFlags = -1L;

	public LayoutRideTypeWeeklyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The 6 covers slots 0 to 4 as tagged views and slot 5 as the card found by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private LayoutRideTypeWeeklyReportBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are 0 container, 1 imageView, 2 subtitleView, 3 clippedTextView, 4 titleView and 5
		// the card; any other view type at a slot throws ClassCastException.
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[4]
			, (LinearLayoutCompat) bindings[0]
			, (CardView) bindings[5]
			, (AppCompatImageView) bindings[1]
			, (AppCompatTextView) bindings[2]
			, (TextViewNoClipping) bindings[3]
			);
		this.titleView.setTag(null);
		this.container.setTag(null);
		this.imageView.setTag(null);
		this.subtitleView.setTag(null);
		this.clippedTextView.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	public void setTitle(String subtitle) {
		// The setter names and the fields are crossed: setTitle fills subtitle, which goes to
		// titleView.
		this.subtitle = subtitle;
		synchronized(this) {
			// Bit 8 is the subtitle field's bit, tested by mask 24.
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
		synchronized(this) {
			// Bit 2, tested by mask 18.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(113);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String title) {
		// setSubtitle fills title, which goes to subtitleView.
		this.title = title;
		synchronized(this) {
			// Bit 1, tested by mask 17.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(191);
		super.requestRebind();
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
		synchronized(this) {
			// Bit 4, tested by mask 20.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(248);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Taking and clearing under the lock means a setter that runs during this pass sets
			// bits for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The fields are read once into locals, so every write in this pass uses one snapshot.
		String titleValue = this.title;
		Drawable iconDrawableValue = this.iconDrawable;
		String descriptionValue = this.description;
		String subtitleValue = this.subtitle;
		// Each mask is the property's own bit plus 16, the full-rebind bit. For example, 17 = 1 +
		// 16 (title) and 24 = 8 + 16 (subtitle).
		boolean titleBindings = (dirtyFlags & 17L) != 0L;
		boolean subtitleBindings = (dirtyFlags & 24L) != 0L;
		boolean iconDrawableBindings = (dirtyFlags & 18L) != 0L;
		boolean descriptionBindings = (dirtyFlags & 20L) != 0L;
		// For example, setTitle alone leaves dirtyFlags at 8: 8 & 24 is nonzero, but 8 & 17, 8 &
		// 18 and 8 & 20 are all zero, so only titleView changes.
		if (subtitleBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitleValue);
		}
		if (iconDrawableBindings) {
			// The icon goes through ViewUtils rather than a stock adapter.
			ViewUtils.setDrawable(this.imageView, iconDrawableValue);
		}
		if (titleBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleValue);
		}
		if (descriptionBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clippedTextView, descriptionValue);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True before the first pass, because the field starts at -1 and the constructor's
			// invalidateAll sets 16.
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 16 is set in every mask, so an invalidate refreshes all four views.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 5 is the only view found by id, and it reaches the base as the CardView argument.
		sViewsWithIds.put(R.id.rideImageHolderCardView, 5);
	}
}
