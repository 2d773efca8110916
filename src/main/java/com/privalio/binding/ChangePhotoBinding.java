/*
 * Concrete CardButtonBinding for a card with three tappable views. The constructor locates eight
 * views with mapBindings, clears their binding tags and creates three ClickListener callbacks
 * numbered 1 to 3. It then calls invalidateAll, so the first binding pass attaches those
 * callbacks. A click is routed back to onItemClick by its number, and onItemClick calls the
 * matching ActionsView method on whatever model is stored at that moment. dirtyFlags is read and
 * written only under the instance lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.view.ActionsView;

public class ChangePhotoBinding extends CardButtonBinding implements ClickListener.ClickCallback{

	  /**
	   * The layout has no included layouts, so there is no include table.
	   */
	  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	  private static final SparseIntArray sViewsWithIds;
	  private final View.OnClickListener secondClickListener;
	  private final View.OnClickListener firstClickListener;
	  private final View.OnClickListener thirdClickListener;
	  /**
	   * Bit 1 marks a view-model change and bit 2 a full invalidation. It starts at -1 (all bits
	   * set) until the constructor's invalidateAll sets it to 2.
	   */
	  private long dirtyFlags = -1L;

	public ChangePhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Eight binding slots: slot 0 is the root card, slots 1 to 3 are views found by their
		// binding tags, and slots 4 to 7 come from the id table in the static block.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	  }

	private ChangePhotoBinding(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[3]
			, (CardView) bindings[0]
			, (AppCompatTextView) bindings[4]
			, (View) bindings[5]
			, (AppCompatTextView) bindings[2]
			, (View) bindings[6]
			, (AppCompatTextView) bindings[1]
			, (View) bindings[7]
			);
		// Clears the layout's binding tags once mapBindings has located these views.
		this.button.setTag(null);
		this.card.setTag(null);
		this.subtitleText.setTag(null);
		this.valueText.setTag(null);
		// Links this binding to the root view so that it can later be looked up from the view.
		setRootTag(root);// listeners
		// The number given to each ClickListener is what onItemClick switches on. executeBindings
		// wires 1 to valueText, 2 to subtitleText and 3 to button.
		secondClickListener = new ClickListener(this, 2);
		firstClickListener = new ClickListener(this, 1);
		thirdClickListener = new ClickListener(this, 3);// invalidate all
		invalidateAll();
	}

	@Override
	public void setViewModel(ActionsView mViewModel) {
		this.mViewModel = mViewModel;
		synchronized(this) {
			// Only bit 1 is set, which executeBindings does not test. A new model still takes
			// effect, because onItemClick reads this.mViewModel at click time.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(250);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int index, View view) {
		// If no view model is set, the click is ignored.
		switch (index) {
			case 3:
				ActionsView mViewModel = this.mViewModel;
				boolean hasViewModel = mViewModel != null;
				if (hasViewModel) { mViewModel.showRefresh(); }
				break;
			case 1:
				mViewModel = this.mViewModel;
				hasViewModel = mViewModel != null;
				if (hasViewModel) { mViewModel.showUnlockAction(); }
				break;
			case 2:
				mViewModel = this.mViewModel;
				hasViewModel = mViewModel != null;
				if (hasViewModel) { mViewModel.showLockAction(); }
				break;
		}
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the flags under the lock, so setter calls made during this pass set
		// bits for the next pass instead of being lost.
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass and
		// after each full invalidation, not after setViewModel alone.
		boolean viewModelNotNull = (dirtyFlags & 2L) != 0L;
		if (viewModelNotNull) {
			this.button.setOnClickListener(thirdClickListener);
			this.subtitleText.setOnClickListener(secondClickListener);
			this.valueText.setOnClickListener(firstClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// This stays true from construction (flags at -1) until the first executeBindings
			// clears the flags.
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	static {
		// Maps the choose-photo text and the three dividers, found by id, to binding slots 4 to 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.choosePhotoTextView, 4);
		sViewsWithIds.put(R.id.firstDividerChangePhoto, 5);
		sViewsWithIds.put(R.id.secondDividerChangePhoto, 6);
		sViewsWithIds.put(R.id.thirdDividerChangePhoto, 7);
	}
}
