/*
 * Declares the views and variables of the friend list fragment layout and leaves the setters for
 * the friends source and the loading flag to a subclass. The layout has two lists, friendsRecycler
 * and pendingRecycler. It also has an empty-state text, a count text, an invite text, a progress
 * bar and an included toolbar binding. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_friend_list.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.invitecontracts.InviteListView;

public abstract class FragmentFriendListBinding extends ViewDataBinding {

    @Nullable
    protected InviteListView mFriends;
    /**
     * Defaults to false until setLoading is called.
     */
    protected boolean mLoading;

    public abstract void setFriends(@Nullable InviteListView Friends);

    public abstract void setLoading(boolean Loading);

    // Inner Bound Views
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final RecyclerView friendsRecycler;
    @NonNull
    public final AppCompatTextView friendCountText;
    @NonNull
    public final AppCompatTextView inviteText;
    @NonNull
    public final ConstraintLayout friendsContainer;
    @NonNull
    public final RecyclerView pendingRecycler;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * This is an included layout, so it is exposed as its own binding and not as a view.
     */
    @NonNull
    public final CardActionBinding toolbarLayout;

    protected FragmentFriendListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
            , NestedScrollView nestedScrollView
            , AppCompatTextView emptyText
            , RecyclerView friendsRecycler
            , AppCompatTextView friendCountText
            , AppCompatTextView inviteText
            , ConstraintLayout friendsContainer
            , RecyclerView pendingRecycler
            , ContentLoadingProgressBar progressBar
            , CardActionBinding toolbarLayout
    ) {
        // Each stored view is final and marked non-null, so it must already be mapped when this
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.friendsRecycler = friendsRecycler;
        this.friendCountText = friendCountText;
        this.inviteText = inviteText;
        this.friendsContainer = friendsContainer;
        this.pendingRecycler = pendingRecycler;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
    }
    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overload lets a caller pass a
        // different one, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root can still supply layout parameters to the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friend_list, root, attachToRoot, bindingComponent);
    }

}
