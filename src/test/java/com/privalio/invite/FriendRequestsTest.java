/*
 * Logs in, opens settings and then share options, and accepts the seeded friend's pending request.
 * The accept is checked both through the repository and in the fragment's views. It then revokes
 * that friend through the confirmation card and expects one accepted user to remain. Last, it runs
 * InviteReducer directly on two actions to show that each reduce returns a new state and leaves
 * the previous state's invite list untouched.
 */
package com.privalio.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.Screenshots;
import com.privalio.actions.BikeUpdatedAction;
import com.privalio.actions.InviteReceivedAction;
import com.privalio.bike.reducers.InviteReducer;
import com.privalio.bike.service.InviteRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentFriendListBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invite.friends.FriendsListFragment;
import com.privalio.state2.FriendListState;
import com.privalio.state2.FriendListStateFactory;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Settings, share options opens the friends list; the owner accepts the open request of the seed's friend. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendRequestsTest {

    @Test
    public void theOwnerAcceptsAnOpenFriendRequest() throws Exception {
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        Dashboards.more(a);
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.settings_item_title_share_options)));
        // Polls for up to 8 seconds for the friends list fragment.
        AppRun.runUntil(a, x -> Taps.fragment(a, FriendsListFragment.class) != null, 8000);
        FriendsListFragment friends = Taps.fragment(a, FriendsListFragment.class);
        assertNotNull("share options opened no friends list", friends);
        // The binding is recovered from the fragment's root view. The pending recycler holds the
        // open requests.
        RecyclerView pending = ((FragmentFriendListBinding) DataBindingUtil.getBinding(friends.getView())).pendingRecycler;
        AppRun.runUntil(a, x -> pending.getChildCount() > 0, 5000);
        assertTrue(AppRun.texts(pending).contains("Finn"));
        Screenshots.write(a.getWindow().getDecorView(), "friends-list");
        assertTrue(Taps.tap(pending, a.getString(R.string.friend_request_accept)));
        // An empty pending list means the accepted request has left it.
        AppRun.runUntil(a, x -> pending.getChildCount() == 0, 5000);

        // The selected bike is read from the app store and is the key for every repository query
        // below.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        List<String> accepted = new ArrayList<>();
        // The accepted users are read back from the repository, not the screen, so the accept is
        // confirmed outside the UI.
        for (InviteModel m : new InviteRepository().fetchAcceptedUsers(bike).blockingFirst().getData()) accepted.add(m.getDisplayName());
        assertTrue(accepted.toString(), accepted.contains("Finn"));
        assertTrue(AppRun.texts(friends.getView()).contains("Finn"));

        // the owner revokes Finn (PATCH revoked): the list drops him and stops loading
        FragmentFriendListBinding list = DataBindingUtil.getBinding(friends.getView());
        // The row is awaited first, because the list may still be rebinding after the accept.
        AppRun.runUntil(a, x -> Taps.find(list.friendsRecycler, "Finn") != null, 3000);
        View finn = null;
        // The loop keeps the last child whose texts include the name. If none matches, finn stays
        // null.
        for (int i = 0; i < list.friendsRecycler.getChildCount(); i++) {
            if (AppRun.texts(list.friendsRecycler.getChildAt(i)).contains("Finn")) finn = list.friendsRecycler.getChildAt(i);
        }
        assertTrue(Taps.tap(finn, a.getString(R.string.friends_remove)));
        // The confirmation question appears in the toolbar card, and its remove button is tapped
        // next.
        AppRun.runUntil(a, x -> Taps.find(list.toolbarLayout.card, "Remove Finn from Rita's bike?") != null, 3000);
        Screenshots.write(a.getWindow().getDecorView(), "friends-remove");
        assertTrue(Taps.tap(list.toolbarLayout.card, a.getString(R.string.friends_remove)));
        // runUntil returns whether the condition held in time, and the message prints the
        // fragment's texts on failure. Waiting on the progress bar as well checks that loading
        // stopped.
        assertTrue(AppRun.texts(friends.getView()).toString(), AppRun.runUntil(a,
                x -> !AppRun.texts(list.friendsRecycler).contains("Finn") && !Taps.shown(list.progressBar), 5000));
        accepted.clear();
        for (InviteModel m : new InviteRepository().fetchAcceptedUsers(bike).blockingFirst().getData()) accepted.add(m.getDisplayName());
        // Exact list equality, so only one accepted user may remain after the revoke.
        assertEquals(List.of("Demo"), accepted);

        // an accept answered while the open requests reload (their list emptied) adds the friend
        // and leaves the earlier state's lists as they were
        InviteModel demo = new InviteRepository().fetchAcceptedUsers(bike).blockingFirst().getData().get(0);
        // Reducing BikeUpdatedAction on the initial state gives a state whose invites are empty,
        // as during a reload.
        FriendListState reloading = InviteReducer.reduce(new BikeUpdatedAction(bike), FriendListStateFactory.initialState());
        FriendListState received = InviteReducer.reduce(new InviteReceivedAction(demo), reloading);
        // The received state holds only the new invite, while the reloading state's list stays
        // empty.
        assertEquals(List.of(demo), received.getInvites());
        assertTrue(reloading.getInvites().isEmpty());
    }
}
