/*
 * Concrete RelativeLayoutBinding whose root contains one included layout, no_internet_pict_floatr,
 * bound as toolbar. The binding has no variables of its own, so each operation is passed on to the
 * included binding. executeBindings runs the included binding's bindings, hasPendingBindings also
 * asks the included binding, and invalidateAll invalidates it too. The constructor registers the
 * child before its first invalidateAll.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class NoInternetBinding extends RelativeLayoutBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long dirtyFlags = -1L;

	public NoInternetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Two slots: slot 0 is the root RelativeLayout and slot 1 is the included layout's
		// binding, as set up in sIncludes.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private NoInternetBinding(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (NoInternetPictFloatrBinding) bindings[1]
			, (RelativeLayout) bindings[0]
			);
		// Registers the included binding as a child of this binding, so it is managed together
		// with the parent.
		setContainedBinding(this.toolbar);
		this.container.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
		// Runs the included layout's pending bindings in the same pass as the parent.
		executeBindingsOn(this.toolbar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// The parent counts as pending whenever the included binding still has work.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2L;
		}
		// Invalidates the included binding first, so a full rebind covers both levels.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	static {
		// Declares that the view at index 0 contains the no_internet_pict_floatr include, whose
		// binding goes into slot 1; no views are mapped by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		sIncludes.setIncludes(0, new String[]{"no_internet_pict_floatr"}
							, new int[]{1}
							, new int[]{R.layout.no_internet_pict_floatr});
		sViewsWithIds = null;
	}
}
