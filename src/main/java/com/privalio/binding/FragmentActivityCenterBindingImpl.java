/*
 * Binds the activity-center layout: the constructor maps the inflated tree into nine slots using
 * the include and id tables, passes them to the base binding and schedules a full bind. All state
 * is one long of dirty bits guarded by the binding's own lock. setLoading raises a bit and
 * requests a rebind, and invalidateAll raises the full-refresh bit. executeBindings takes the
 * bits, pushes the loading flag into the toolbar binding, then flushes the header and toolbar
 * bindings. hasPendingBindings reports work if this binding or either included binding has bits
 * set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.feed.view.ActivityView;

public class FragmentActivityCenterBindingImpl extends FragmentActivityCenterBinding {
    /**
     * Nine slots: 0-3 are tagged views and includes, 4-8 are the views found by id below.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(9);
    /**
     * Maps each view id to a binding slot; mapBindings puts the view with that id at that index in
     * the array the private constructor reads.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The progress bar layout is included under slot 0 and lands in binding slot 3; the
        // empty-state layout is included under slot 1 and lands in slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_loading_progessbar"}, new int[]{3}, new int[]{R.layout.layout_loading_progessbar});
        includedLayouts.setIncludes(1, new String[]{"layout_item_activity_center_empty"}, new int[]{2}, new int[]{R.layout.layout_item_activity_center_empty});
        // Slots 4 to 8 hold views found only by id, so each index must match its cast in the
        // private constructor; for example, scroller at 4 is cast to NestedScrollView.
        viewIdsMap.put(R.id.scroller, 4);
        viewIdsMap.put(R.id.featuredHeader, 5);
        viewIdsMap.put(R.id.featuredActivityCenterRecyclerView, 6);
        viewIdsMap.put(R.id.nonFeaturedHeader, 7);
        viewIdsMap.put(R.id.nonFeaturedActivityCenterRecyclerView, 8);
    }

    /**
     * Holds the ConstraintLayout from slot 1, which the base class gets no field for; its tag is
     * cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so the first hasPendingBindings call reports work before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public FragmentActivityCenterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the nine-element array; the count 9
        // must equal the IncludedLayouts size.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdsMap));
    }

    private FragmentActivityCenterBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                   Object[] objects) {
        // The slot indices must match the tables above; a cast fails at runtime if a layout
        // changes which view sits in a slot.
        super(dataBindingComponent, view, 2,
                (ProgressBarBinding) objects[3],
                (ConstraintLayout) objects[0],
                (ConstraintBinding) objects[2],
                (RecyclerView) objects[6],
                (AppCompatTextView) objects[5],
                (RecyclerView) objects[8],
                (AppCompatTextView) objects[7],
                (NestedScrollView) objects[4]);
        // Included bindings must be registered so their lifecycle follows this binding.
        this.setContainedBinding(toolbar);
        // The container's tag is cleared so the tag mapBindings used to find it does not stay on
        // the view.
        container.setTag(null);
        this.setContainedBinding(header);
        // Slot 1 is read here, after super, because the base constructor takes no parameter for
        // it.
        rootLayout = (ConstraintLayout) objects[1];
        rootLayout.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll runs last so every field it
        // touches is already assigned.
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean value) {
        // The value is stored before the flag is raised, so the pass this call schedules reads the
        // new value.
        this.mIsLoading = value;
        synchronized (this) {
            // Bit 0x8 marks the loading flag; executeBindings forwards it to the toolbar when this
            // bit or the full-refresh bit 0x10 is set.
            dirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs registered property listeners, and requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ActivityView fragment) {
        // Stored only: no dirty bit is set and no rebind is requested, so nothing in the layout
        // reacts to this value.
        this.mViewModel = fragment;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        boolean loading;
        // Take and clear the flags under the lock so a setter running now is picked up by the next
        // pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        loading = this.mIsLoading;
        // Worked case: the first pass after construction sees 0x10 from invalidateAll, and 0x10 &
        // 0x18 is nonzero, so the toolbar gets mIsLoading even if setLoading was never called.
        if ((dirtyFlags & ((long) 0x18L)) != 0) {
            toolbar.setLoading(loading);
        }
        // Included bindings are flushed right away so they show the values just pushed into them.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the included bindings are asked afterwards,
        // outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as pending, so a caller waiting on this binding also waits for
        // header and then toolbar, stopping at the first with work.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; plain assignment drops any smaller bits because a full
            // pass covers them anyway.
            dirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too so a full refresh reaches their views, and one
        // rebind request follows after all three are marked.
        header.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

}
