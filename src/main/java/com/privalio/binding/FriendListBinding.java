/*
 * Binds the friend-list screen. setLoading and setFriends store their values, set a dirty bit and
 * request a rebind; executeBindings then shows or hides the progress bar and attaches the invite
 * text's click listener. A click on the invite text comes back through ClickListener to
 * onItemClick, which calls showEmptyState on the friends object when one is set. An included
 * layout's binding is run and invalidated together with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.invitecontracts.InviteListView;
import com.privalio.listener.ClickListener;

public class FriendListBinding extends FragmentFriendListBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x2 loading, 0x4 friends, 0x8 full rebind; guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 includes layout_delete_friend_warning, whose binding is stored at index 4.
        includes.setIncludes(1, new String[]{"layout_delete_friend_warning"}, new int[]{4}, new int[]{R.layout.layout_delete_friend_warning});
        // Views that have no binding tags are found by id and placed at indices 5 to 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.friendListScrollView, 5);
        viewsWithIds.put(R.id.friendRequestTitleTextView, 6);
        viewsWithIds.put(R.id.pendingRequestRecyclerView, 7);
        viewsWithIds.put(R.id.friendsTitleTextView, 8);
        viewsWithIds.put(R.id.friendsRecyclerView, 9);
    }

    public FriendListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private FriendListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NestedScrollView) bindings[5], (AppCompatTextView) bindings[6], (RecyclerView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[7], (ContentLoadingProgressBar) bindings[3], (CardActionBinding) bindings[4]);
        inviteText.setTag(null);
        friendsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        progressBar.setTag(null);
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        // This is the only listener, with id 1, so onItemClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setFriends(InviteListView friends) {
        // Bit 0x4 drives no view update in executeBindings; onItemClick reads the value at click
        // time.
        mFriends = friends;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // A click before setFriends, or after it was given null, does nothing.
        InviteListView friendsJavaLangObjectNull = this.mFriends;
        boolean friendsJavaLangObjectNull1 = (friendsJavaLangObjectNull) != null;
        if (friendsJavaLangObjectNull1) {
            friendsJavaLangObjectNull.showEmptyState();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that a setter running during the pass is
            // applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = mLoading;
        // 0xa is the loading bit 0x2 plus the full-rebind bit 0x8. Example: loading true makes the
        // progress bar VISIBLE, and false makes it GONE.
        final long loading2 = dirtyFlags & 0xaL;
        int loadingViewVisibility = 0;
        if (loading2 != 0L) {
            if (loading2 != 0L) {
                if (loading) {
                    // The branch bits are written to the local copy only.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            loadingViewVisibility = loading ? View.VISIBLE : View.GONE;
        }
        // bit 0x8 is only set by invalidateAll(), so the listener is attached on a full rebind
        if ((dirtyFlags & 0x8L) != 0L) {
            inviteText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            progressBar.setVisibility(loadingViewVisibility);
        }
        // The included binding runs its own pending changes on every pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, so any pending 0x2 or 0x4 is replaced; 0x8 covers the loading mask 0xa.
            dirtyFlags = 8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
