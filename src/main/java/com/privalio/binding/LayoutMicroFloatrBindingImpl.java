/*
 * Writes two strings to a button and a text view. Each setter stores its value, ORs in its own
 * dirty bit (1 or 2) and requests a rebind, while invalidateAll replaces the flags with 4.
 * executeBindings copies and clears the flags under the lock, then writes a view only when its
 * mask matches. As a result, setting one string leaves the other view untouched.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binds two strings onto a button and a text view inside a frame layout.
 */
public class LayoutMicroFloatrBindingImpl extends LayoutMicroFloatrBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * The root frame from slot 0, kept so its tag can be cleared in the constructor.
	 */
	private final FrameLayout frameLayout;
	/**
	 * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 4.
	 */
	private long dirtyFlags = -1L;

	public LayoutMicroFloatrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The 4 covers slots 0 to 3; only the card in slot 3 comes from an id, the rest are
		// tagged.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private LayoutMicroFloatrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass expects button, card, text, so the slots are passed as 1, 3, 2 to follow
		// that signature rather than the array order.
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[1]
			, (CardView) bindings[3]
			, (AppCompatTextView) bindings[2]
			);
		this.button.setTag(null);
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		this.text.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	public void setTitle(String mSubtitle) {
		// setTitle stores into the subtitle field, and that field is what the button shows.
		this.mSubtitle = mSubtitle;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String mTitle) {
		// setSubtitle stores into the title field, which the text view shows. The names are
		// crossed, so follow the fields, not the setter names.
		this.mTitle = mTitle;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(226);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String subtitleValue = this.mSubtitle;
		String titleValue = this.mTitle;
		// The mask 6 is bit 2 (title field) plus bit 4 (full rebind). The mask 5 is bit 1
		// (subtitle field) plus bit 4.
		boolean titleBindings = (dirtyFlags & 6L) != 0L;
		boolean subtitleBindings = (dirtyFlags & 5L) != 0L;
		// Example: after setSubtitle alone the flags are 2. 2 & 6 is 2, so the text view updates,
		// while 2 & 5 is 0 and the button keeps its text.
		if (subtitleBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, subtitleValue);
		}
		if (titleBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, titleValue);
		}
	}

	/**
	 * Pending whenever a setter or invalidateAll has set a bit that no pass has yet cleared.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 is shared by both masks, so a full invalidate rewrites both views.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.microFloatrCardView, 3);
	}
}
