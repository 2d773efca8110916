/*
 * Binds the text property into a single error text view. setText stores the text, marks bit 1 and
 * requests a rebind, while invalidateAll replaces all bits with bit 2. executeBindings takes and
 * clears the bits and pushes the text when either bit is set. Views are found by tag, except the
 * error frame, which the static table maps to slot 2.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binds an error frame whose single text view shows the text property.
 */
public class LayoutErrorBindingImpl extends LayoutErrorBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final AppCompatTextView errorTextView;
	/**
	 * Starts with all bits set so pending work is reported until the constructor's invalidateAll
	 * narrows it to 2.
	 */
	private long dirtyFlags = -1L;

	public LayoutErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The 3 is the bindings-array size: slot 0 is the container, 1 the error text and 2 the
		// error_frame id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private LayoutErrorBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[2]
			, (LinearLayoutCompat) bindings[0]
			);
		// These calls clear the tags that mapBindings used to find the container and the text
		// view.
		this.container.setTag(null);
		this.errorTextView = (AppCompatTextView) bindings[1];
		this.errorTextView.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	public void setText(String mText) {
		this.mText = mText;
		synchronized(this) {
			// Bit 1 means the text changed; bit 2 is the full-rebind bit from invalidateAll.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(81);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Reading and zeroing under the lock means a setText during binding marks a new pass
			// rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String textValue = this.mText;
		// The mask 3 is bits 1 and 2, so the text is pushed either when setText ran or when
		// everything was invalidated. A null text is passed straight to the adapter.
		boolean valueBindings = (dirtyFlags & 3L) != 0L;
		if (valueBindings) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, textValue);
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
			// Only bit 2 is kept here, which is enough to pass the mask-3 test on the next pass.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.error_frame, 2);
	}
}
