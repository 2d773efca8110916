package com.privalio.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.bike.service.InviteService2;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentFriendListBinding;
import com.privalio.binding.PendingFriendRequestBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invite.friends.FriendsListFragment;
import com.privalio.settings.fragment.SettingsFragment;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** Settings, share options opens the friends list; the owner accepts the open request of the seed's friend. */
@RunWith(AppTestRunner.class)
public class FriendRequestsTest {

    @Test
    public void theOwnerAcceptsAnOpenFriendRequest() throws Exception {
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        SettingsFragment settings = Dashboards.more(a);
        settings.onOptionSelected("share_options");
        AppRun.runUntil(a, x -> Taps.fragment(a, FriendsListFragment.class) != null, 8000);
        FriendsListFragment friends = Taps.fragment(a, FriendsListFragment.class);
        assertNotNull("share options opened no friends list", friends);
        RecyclerView pending = ((FragmentFriendListBinding) DataBindingUtil.getBinding(friends.getView())).pendingRecycler;
        AppRun.runUntil(a, x -> pending.getChildCount() > 0, 5000);
        assertTrue(AppRun.texts(pending).contains("Finn"));
        ((PendingFriendRequestBinding) DataBindingUtil.getBinding(pending.getChildAt(0))).actionText.performClick();
        AppRun.runUntil(a, x -> pending.getChildCount() == 0, 5000);

        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        List<String> accepted = new ArrayList<>();
        for (InviteModel m : new InviteService2().fetchAcceptedUsers(bike).blockingFirst().getData()) accepted.add(m.getDisplayName());
        assertTrue(accepted.toString(), accepted.contains("Finn"));
        assertTrue(AppRun.texts(friends.getView()).contains("Finn"));
    }
}
