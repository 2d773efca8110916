/*
 * Shows two RecyclerView lists, one of friends and one of pending invite requests, and passes the
 * actions taken on their rows and on a confirmation card to an InvitePresenter. The presenter is
 * created in onCreate, attached with this fragment as its view in onViewCreated, and detached in
 * onDestroyView. The InviteListView callbacks (showFriendList, showInviteList, showLoading,
 * hideLoading, showMessage, onError) refill the fragment's own lists in place and refresh the
 * adapters built on them in onCreate. Tapping an item stores it in selectedFriend and fills the
 * card, and a later onInviteDeclined acts on that stored item. An empty state, or any showLoading
 * after hideLoading has run, replaces this screen with InviteLinkFragment.
 */
package com.privalio.invite.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.CardActionBinding;
import com.privalio.binding.FragmentFriendListBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.FriendRowModel;
import com.privalio.level.LevelUtil;
import com.privalio.friends.adapter.FriendsAdapter;
import com.privalio.friends.adapter.PendingFriendsAdapter;
import com.privalio.invitecontracts.InviteActions;
import com.privalio.invitecontracts.InviteClickListener;
import com.privalio.invitecontracts.InviteItemActions;
import com.privalio.invitecontracts.InviteListView;
import com.privalio.bikedetails.InvitePresenter;
import com.privalio.util.views.FragmentNavigator;

import java.util.ArrayList;
import java.util.Arrays;

public final class FriendsListFragment extends BaseFragment<Object> implements InviteListView, InviteItemActions, InviteClickListener, InviteActions {

    public static final Factory FACTORY = new Factory();
    /**
     * Null until onCreateView inflates it, so every view access below checks it first.
     */
    private FragmentFriendListBinding binding;
    private InvitePresenter presenter;
    private PendingFriendsAdapter pendingAdapter;
    private FriendsAdapter friendsAdapter;
    /**
     * Shows the toolbar card: showTooltipAt when an item is tapped, showTooltip after an accept or
     * a decline.
     */
    private FragmentNavigator tooltipHelper;
    /**
     * Holds the friends from the last showFriendList call; it is cleared and refilled there, never
     * replaced.
     */
    private ArrayList<InviteModel> friends = new ArrayList();
    /**
     * This same list object is passed to PendingFriendsAdapter in onCreate; showInviteList clears
     * and refills it and never reassigns it.
     */
    private ArrayList<InviteModel> pendingRequests = new ArrayList();
    /**
     * Measured height of the friends container in pixels, written once by MeasureLayoutListener; 0
     * until the first layout.
     */
    private int listHeight;
    /**
     * Measured height of the toolbar card in pixels, written together with listHeight.
     */
    private int frameHeight;
    /**
     * The item last tapped through onInviteClicked; onInviteDeclined does nothing while this is
     * null.
     */
    private InviteModel selectedFriend;
    /**
     * Text from showMessage, used as the second format argument of the warning on the card; empty
     * until showMessage runs.
     */
    private String bikeName = "";
    /**
     * Set by hideLoading and never cleared in this class; once it is true, every later showLoading
     * opens the invite screen.
     */
    private boolean inviteRequested;
    /**
     * Row models passed to FriendsAdapter in onCreate, one per entry of friends, rebuilt whenever
     * showFriendList runs.
     */
    private ArrayList<FriendRowModel> friendItems = new ArrayList();

    /**
     * Used by MeasureLayoutListener to store the measured height of the friends container.
     */
    public static final void setListHeight(FriendsListFragment fragment, int listHeight) {
        fragment.listHeight = listHeight;
    }

    public static final void setFrameHeight(FriendsListFragment fragment, int frameHeight) {
        fragment.frameHeight = frameHeight;
    }

    @Override
    public void showFriendList(ArrayList<InviteModel> arrayList) {
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            TextView textView = fragmentFriendListBinding.friendCountText;
            textView.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = fragmentFriendListBinding.friendsRecycler;
            viewGroup.setVisibility(View.VISIBLE);
            fragmentFriendListBinding.setLoading(false);
        }
        // friends is cleared first so that rows from an earlier call are not kept next to the new
        // ones.
        friends.clear();
        friends.addAll(arrayList);
        // friendItems is the list the adapter was given, so it is rebuilt in place instead of
        // being swapped for a new list.
        friendItems.clear();
        for (InviteModel inviteModel : friends) {
            // Row model built with its default for the second argument
            friendItems.add(new FriendRowModel(inviteModel, false, 2, null));
        }
        RecyclerView.Adapter adapter = friendsAdapter;
        // Before onCreate no adapter exists yet, so only the lists are updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInviteList(ArrayList<InviteModel> arrayList) {
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            TextView textView = fragmentFriendListBinding.emptyText;
            textView.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = fragmentFriendListBinding.pendingRecycler;
            viewGroup.setVisibility(View.VISIBLE);
        }
        pendingRequests.clear();
        pendingRequests.addAll(arrayList);
        RecyclerView.Adapter adapter = pendingAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyState() {
        openInviteScreen();
    }

    @Override
    public void onError(Throwable th) {
        createAlertDialog(getContext(), getString(R.string.max_friends_error_title), getString(R.string.max_friends_error_message)).setPositiveButton(getString(R.string.general_btn_ok), DismissDialogListener.INSTANCE).setCancelable(true).show();
    }

    @Override
    public void showLoading() {
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            TextView textView = fragmentFriendListBinding.friendCountText;
            textView.setVisibility(View.GONE);
            ViewGroup viewGroup = fragmentFriendListBinding.friendsRecycler;
            viewGroup.setVisibility(View.GONE);
            fragmentFriendListBinding.setLoading(false);
        }
        // No friends and no pending requests either: go straight to the invite screen
        if (inviteRequested) {
            openInviteScreen();
        }
    }

    @Override
    public void hideLoading() {
        inviteRequested = true;
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            TextView textView = fragmentFriendListBinding.emptyText;
            textView.setVisibility(View.GONE);
            ViewGroup viewGroup = fragmentFriendListBinding.pendingRecycler;
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String str) {
        this.bikeName = str;
    }

    @Override
    public void onAccept(InviteModel inviteModel) {
        String id = inviteModel.getId();
        if (id != null) {
            InvitePresenter invitePresenter = presenter;
            if (invitePresenter != null) {
                invitePresenter.acceptInvite(id);
            }
        }
    }

    @Override
    public void onDecline(InviteModel inviteModel) {
        String id = inviteModel.getId();
        if (id != null) {
            InvitePresenter invitePresenter = presenter;
            if (invitePresenter != null) {
                invitePresenter.cancelInvite(id);
            }
        }
    }

    @Override
    public void onInviteClicked(InviteModel inviteModel) {
        CardActionBinding cardActionBinding;
        TextView textView;
        CardActionBinding cardActionBinding2;
        CardView cardView;
        selectedFriend = inviteModel;
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        // A null binding, toolbar layout or label skips only the text update; the card is still
        // shown below.
        if (!(fragmentFriendListBinding == null || (cardActionBinding = fragmentFriendListBinding.toolbarLayout) == null || (textView = cardActionBinding.label) == null)) {
            String string = getString(R.string.remove_friend_warning_msg);
            // The two values go in as a varargs array; String.format ignores extra arguments if
            // the format has fewer placeholders.
            String format = String.format(string, Arrays.copyOf(new Object[]{inviteModel.getDisplayName(), bikeName}, 2));
            textView.setText(format);
        }
        FragmentNavigator fragmentNavigator = tooltipHelper;
        if (fragmentNavigator != null) {
            Context context = getContext();
            FragmentFriendListBinding fragmentFriendListBinding2 = binding;
            // The card is looked up again from the current binding, and null is passed when no
            // toolbar layout is available.
            if (fragmentFriendListBinding2 == null || (cardActionBinding2 = fragmentFriendListBinding2.toolbarLayout) == null) {
                cardView = null;
            } else {
                cardView = cardActionBinding2.card;
            }
            fragmentNavigator.showTooltipAt(context, cardView);
        }
    }

    @Override
    public void onInviteDeclined() {
        CardActionBinding cardActionBinding;
        CardView cardView;
        InviteModel inviteModel = selectedFriend;
        if (inviteModel != null) {
            String id = inviteModel.getId();
            if (id != null) {
                FragmentFriendListBinding fragmentFriendListBinding = binding;
                if (fragmentFriendListBinding != null) {
                    fragmentFriendListBinding.setLoading(true);
                }
                InvitePresenter invitePresenter = presenter;
                if (invitePresenter != null) {
                    invitePresenter.rejectInvite(id);
                }
                FragmentNavigator fragmentNavigator = tooltipHelper;
                if (fragmentNavigator != null) {
                    Context context = getContext();
                    FragmentFriendListBinding fragmentFriendListBinding2 = binding;
                    if (fragmentFriendListBinding2 == null || (cardActionBinding = fragmentFriendListBinding2.toolbarLayout) == null) {
                        cardView = null;
                    } else {
                        cardView = cardActionBinding.card;
                    }
                    fragmentNavigator.showTooltip(context, cardView);
                }
            }
        }
    }

    @Override
    public void onInviteAccepted() {
        CardActionBinding cardActionBinding;
        CardView cardView;
        FragmentNavigator fragmentNavigator = tooltipHelper;
        if (fragmentNavigator != null) {
            Context context = getContext();
            FragmentFriendListBinding fragmentFriendListBinding = binding;
            if (fragmentFriendListBinding == null || (cardActionBinding = fragmentFriendListBinding.toolbarLayout) == null) {
                cardView = null;
            } else {
                cardView = cardActionBinding.card;
            }
            fragmentNavigator.showTooltip(context, cardView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new InvitePresenter();
        pendingAdapter = new PendingFriendsAdapter(pendingRequests, this);
        // On a new instance friends is still empty, so no rows are added here.
        for (InviteModel inviteModel : friends) {
            friendItems.add(new FriendRowModel(inviteModel, false, 2, null));
        }
        friendsAdapter = new FriendsAdapter(friendItems, this, "com.privalio.FriendListFragment");
        tooltipHelper = new FragmentNavigator();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentFriendListBinding.inflate(layoutInflater, viewGroup, false);
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            View view = fragmentFriendListBinding.getRoot();
            if (view != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                LevelUtil.Companion.setupLevel(view, requireActivity(), null, null, false, null);
            }
        }
        FragmentFriendListBinding fragmentFriendListBinding2 = binding;
        if (fragmentFriendListBinding2 != null) {
            return fragmentFriendListBinding2.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupToolbar();
        FragmentFriendListBinding fragmentFriendListBinding = binding;
        if (fragmentFriendListBinding != null) {
            fragmentFriendListBinding.setFriends(this);
            CardActionBinding cardActionBinding = fragmentFriendListBinding.toolbarLayout;
            cardActionBinding.setItem(this);
            // The loading flag starts off and is only turned on by onInviteDeclined.
            fragmentFriendListBinding.setLoading(false);
            InvitePresenter invitePresenter = presenter;
            if (invitePresenter != null) {
                // The adapters already exist from onCreate, so list callbacks that arrive before
                // the RecyclerViews are given them below still update the data those RecyclerViews
                // will show.
                invitePresenter.attachView(this);
            }
            RecyclerView recyclerView = fragmentFriendListBinding.pendingRecycler;
            // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not
            // change the RecyclerView's own size.
            recyclerView.setHasFixedSize(true);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(pendingAdapter);
            RecyclerView recyclerView2 = fragmentFriendListBinding.friendsRecycler;
            recyclerView2.setHasFixedSize(true);
            Context context2 = recyclerView2.getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(context2));
            recyclerView2.setAdapter(friendsAdapter);
            View root = fragmentFriendListBinding.getRoot();
            ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The listener removes itself on its first call, so the heights are measured once
                // for each view that is created.
                viewTreeObserver.addOnGlobalLayoutListener(new MeasureLayoutListener(fragmentFriendListBinding, this));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InvitePresenter invitePresenter = presenter;
        if (invitePresenter != null) {
            invitePresenter.detach();
        }
    }

    /**
     * Puts a new InviteLinkFragment into R.id.level_container under a fixed tag; requireActivity
     * throws IllegalStateException if the fragment is not attached to an activity.
     */
    private final void openInviteScreen() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        LevelUtil.Companion.navigateToLevel(requireActivity, InviteLinkFragment.FACTORY.newInstance(), "com.privalio.InviteFriendFragment", null, R.id.level_container);
    }

    /**
     * Has no state; newInstance returns a fragment with no arguments Bundle set.
     */
    public static final class Factory {
        private Factory() {
        }

        public final FriendsListFragment newInstance() {
            return new FriendsListFragment();
        }
    }

    /**
     * Measures the remove-friend card and the friends container once the layout is done.
     */
    public static final class MeasureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The binding is kept to read the measured sizes, and the fragment to receive them, once
         * layout has run.
         */
        final FragmentFriendListBinding binding;
        final FriendsListFragment fragment;

        MeasureLayoutListener(FragmentFriendListBinding fragmentFriendListBinding, FriendsListFragment friendsListFragment) {
            this.binding = fragmentFriendListBinding;
            this.fragment = friendsListFragment;
        }

        @Override
        public void onGlobalLayout() {
            View root = this.binding.getRoot();
            ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            // CardView extends FrameLayout, so the card can be read through that type here.
            FrameLayout frameLayout = this.binding.toolbarLayout.card;
            FriendsListFragment.setFrameHeight(this.fragment, frameLayout.getMeasuredHeight());
            ViewGroup viewGroup = this.binding.friendsContainer;
            FriendsListFragment.setListHeight(this.fragment, viewGroup.getMeasuredHeight());
        }
    }
}
