/*
 * Concrete ConstraintBinding for an empty-notification placeholder that has no layout variables.
 * The constructor maps six views, clears the root container's tag and calls invalidateAll. Because
 * nothing is bound, executeBindings only clears the dirty flag. The flag matters only to
 * hasPendingBindings, which reports pending work until the first binding pass runs.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class EmptyNotificationBinding extends ConstraintBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Set to -1 at first and to 1 by invalidateAll; 0 means no pending bindings.
	 */
	private long dirtyFlags = -1L;

	public EmptyNotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Six slots: slot 0 is the root layout and slots 1 to 5 come from the id table below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private EmptyNotificationBinding(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[4]
			, (ConstraintLayout) bindings[0]
			, (CardView) bindings[1]
			, (View) bindings[5]
			, (AppCompatTextView) bindings[3]
			, (LinearLayoutCompat) bindings[2]
			);
		// Only the root container carries a binding tag, so only its tag is cleared.
		this.container.setTag(null);
		setRootTag(root);// invalidate all
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// There are no variables to push into views, so this only marks the binding as up to date.
		synchronized(this) {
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
		// Any non-zero value makes hasPendingBindings report true until the next pass.
		synchronized(this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	static {
		// Places the card, text holder, two text views and empty view, found by id, into slots 1
		// to 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.emptyNotificationCardView, 1);
		sViewsWithIds.put(R.id.notification_empty_text_holder, 2);
		sViewsWithIds.put(R.id.noNotificationTxtView, 3);
		sViewsWithIds.put(R.id.descriptionNoNotificationTxtView, 4);
		sViewsWithIds.put(R.id.emptyView, 5);
	}
}
