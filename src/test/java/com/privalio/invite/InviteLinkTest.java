/*
 * Opens the dashboard with a deep-link intent straight onto the invite link screen for bike 1,
 * then checks the link shown on its card. It shares the link and checks the outgoing send intent,
 * resets the link and compares it with the code the backend returns, then revokes it. Every
 * expected link is the account URL from FeatureManager's configuration followed by a path, so the
 * checks compare full strings.
 */
package com.privalio.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.Screenshots;
import com.privalio.bike.service.InviteRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.SettingsCardBinding;
import com.privalio.features.FeatureManager;
import com.privalio.invite.friends.InviteLinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The push "friend wants to share" opens the invite link; the owner shares it and resets it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteLinkTest {

    @Test
    public void theOwnerSharesAndResetsTheBikesInviteLink() throws Exception {
        // The login comes first so the dashboard opens with a session.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // The extras send the dashboard to the friends view action for bike 1, which shows the
        // invite link screen.
        FragmentActivity a = Dashboards.open(new Intent().putExtra("move_to_action", "friends_view").putExtra("bike_id", 1));
        AppRun.runUntil(a, x -> Taps.fragment(a, InviteLinkFragment.class) != null, 8000);
        // The card's views come from the fragment's static getBinding, through its actionsInclude
        // card.
        SettingsCardBinding card = InviteLinkFragment.getBinding(Taps.fragment(a, InviteLinkFragment.class)).actionsInclude;
        // The account URL is read from the app's configuration, so the expected links follow
        // whatever it is set to.
        String account = FeatureManager.companion.getInstance().getConfiguration().getAccountUrl();
        // Waits for the loaded code before comparing the full link.
        AppRun.runUntil(a, x -> card.messageText.getText().toString().endsWith("SHARE123"), 3000);
        assertEquals(account + "i/SHARE123", card.messageText.getText().toString());

        Screenshots.write(a.getWindow().getDecorView(), "invite-link");
        // The action button shares the link by starting an activity, which Robolectric records
        // instead of launching.
        Taps.tap(card.actionButton);
        // getNextStartedActivity takes the activity start recorded by the share tap.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text has to contain the full link, not just the code.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(account + "i/SHARE123"));

        // The confirm button resets the link, giving it a new code.
        Taps.tap(card.confirmButton);
        // Waits until the card no longer shows the old code.
        AppRun.runUntil(a, x -> !card.messageText.getText().toString().endsWith("SHARE123"), 5000);
        // The backend's code already includes the path, since the card shows account + code.
        String code = new InviteRepository().fetchInviteCode(1).blockingFirst();
        assertNotEquals("i/SHARE123", code);
        // The card must show exactly the code the backend now returns.
        assertEquals(account + code, card.messageText.getText().toString());

        // the owner revokes the shown link (PATCH): the card shows the placeholder link
        Taps.tap(card.cancelButton);
        // Waits until the card no longer shows the reset link.
        AppRun.runUntil(a, x -> !card.messageText.getText().toString().equals(account + code), 5000);
        // After the revoke the card shows account + "invite".
        assertEquals(account + "invite", card.messageText.getText().toString());
        Screenshots.write(a.getWindow().getDecorView(), "invite-link-revoked");
    }
}
