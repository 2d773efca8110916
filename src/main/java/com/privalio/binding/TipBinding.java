/*
 * Concrete BikeStatusCardBinding that shows a text in a card and toggles the card between visible
 * and gone. The setters store a value, set a dirty bit (1 for visible, 2 for text), notify
 * observers and request a rebind. invalidateAll sets bit 4. executeBindings snapshots the bits and
 * updates only the views whose inputs changed.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class TipBinding extends BikeStatusCardBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 4.
	 */
	private long dirtyFlags = -1L;

	public TipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Five slots: slot 0 is the card root, slot 1 is the tagged text view, and slots 2 to 4
		// come from the id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private TipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayoutCompat) bindings[2]
			, (AppCompatTextView) bindings[1]
			, (CardView) bindings[0]
			, (View) bindings[4]
			, (AppCompatTextView) bindings[3]
			);
		// Clears the binding tags once mapBindings has located these two views.
		this.textView.setTag(null);
		this.cardView.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	public void setText(String text) {
		this.text = text;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(70);
		super.requestRebind();
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(146);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean visibleValue = this.visible;
		String textValue = this.text;
		// The default 0 is only used when the visibility step below runs, and that step always
		// assigns it first.
		int visibleViewVISIBLEViewGONE = 0;
		// Mask 6 is bits 2 (text changed) and 4 (invalidated); mask 5 is bits 1 (visibility
		// changed) and 4.
		boolean valueBindings = (dirtyFlags & 6L) != 0L;
		boolean visibleBindings = (dirtyFlags & 5L) != 0L;
		if (visibleBindings) {
			// The bits are ORed into the local copy only, after the field has already been
			// cleared.
			if (visibleBindings) { dirtyFlags |= visibleValue ? 16L : 8L; }
			visibleViewVISIBLEViewGONE = visibleValue ? View.VISIBLE : View.GONE;
		}
		// For example, setText alone sets bit 2: 2 & 6 is 2, so the text is written, while 2 & 5
		// is 0, so visibility is left as it is.
		if (valueBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValue);
		}
		// Same mask as the visibility step. After setVisible(false) the flags are 1, 1 & 5 is 1,
		// and the card is set to GONE.
		if ((dirtyFlags & 5L) != 0L) {
			this.cardView.setVisibility(visibleViewVISIBLEViewGONE);
		}
	}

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
			// Bit 4 is in both masks, so the pass after a full invalidation writes both the text
			// and the visibility.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	static {
		// Maps the tip layout, title text and divider, found by id, to slots 2 to 4.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.TipLayout, 2);
		sViewsWithIds.put(R.id.titleTextView, 3);
		sViewsWithIds.put(R.id.tipDivider, 4);
	}
}
