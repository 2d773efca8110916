/*
 * Concrete settings header binding that maps two views and binds nothing. The constructor locates
 * the container and the title through mapBindings, clears the container's tag, and calls
 * invalidateAll, which sets one bit and requests a rebind. The binding pass only resets that bit,
 * so hasPendingBindings turns false once the first pass has run.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Header layout with no variables; the text view is found by id only.
 */
public class LayoutItemSettingsHeaderBindingImpl extends LayoutItemSettingsHeaderBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with all bits set, and the constructor's invalidateAll replaces that value with 1.
	 */
	private long dirtyFlags = -1L;

	public LayoutItemSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The 2 covers the container in slot 0 and settingsHeaderTextView in slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private LayoutItemSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayoutCompat) bindings[0]
			, (AppCompatTextView) bindings[1]
			);
		// Only the container's tag is cleared; the title view is found through the id table.
		this.container.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so the pass just resets the dirty state.
			dirtyFlags = 0L;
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
			// The one bit forces a single pass so pending state clears once after construction.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 must match the index that the constructor casts to the title view.
		sViewsWithIds.put(R.id.settingsHeaderTextView, 1);
	}
}
