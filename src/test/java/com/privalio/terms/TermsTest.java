/*
 * Walks the terms screen for a user who has not accepted the privacy statement. The test opens the
 * statement and returns, presses Accept without the tick, then ticks and accepts. After each
 * accept the stored acceptance date is read through UserRepository. Finally the restart intent is
 * followed, and the next screen must be bike registration, not the terms again.
 */
package com.privalio.terms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.features.registration.fragments.BikeRegistrationFragment;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.PrivacyAgreementBinding;
import com.privalio.component.login.fragment.TermsFragment;
import com.privalio.disclaimer.view.DisclaimerFragment;
import com.privalio.registration.enums.SocialProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A user who has not accepted the privacy statement gets the terms screen; accepting stores
 * it and restarts into the screen after the terms (bike registration for a user with no bike).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TermsTest {

    @Test
    public void acceptingTheTermsStoresTheAcceptance() throws Exception {
        // a new account made by a social login has not accepted the privacy statement yet
        new UserRepository().loginWithSocial("fb-token-of-a-new-rider", SocialProvider.FACEBOOK).blockingFirst();
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // The terms fragment must be resumed before its binding is read and its buttons are
            // tapped.
            assertTrue("no terms", AppRun.runUntil(activity, a -> Taps.fragment(activity, TermsFragment.class) != null
                    && Taps.fragment(activity, TermsFragment.class).isResumed(), 15000));
            // The binding is taken once and reused for every tap, since the terms view stays in
            // place until the restart.
            PrivacyAgreementBinding terms = DataBindingUtil.getBinding(Taps.fragment(activity, TermsFragment.class).requireView());

            // the statement itself
            assertTrue(Taps.tap(terms.getRoot(), activity.getString(R.string.privacy_agreement_description)));
            assertTrue("no privacy statement", AppRun.runUntil(activity, a -> Taps.fragment(activity, DisclaimerFragment.class) != null, 5000));
            // Pops the statement off the back stack directly and waits until it is gone, so the
            // next taps reach the terms view again.
            activity.getSupportFragmentManager().popBackStack();
            AppRun.runUntil(activity, a -> Taps.fragment(activity, DisclaimerFragment.class) == null, 5000);

            // accept without the tick: nothing is stored
            String accept = activity.getString(R.string.privacy_agreement_btn_accept);
            assertTrue(Taps.tap(terms.getRoot(), accept));
            // A plain half-second wait: a refused accept changes nothing to poll for, so the test
            // only gives it time.
            AppRun.runUntil(activity, a -> false, 500);
            // A null acceptance date means no acceptance was stored by the first press.
            assertNull(new UserRepository().fetchCurrentUser().blockingFirst().getPrivacyStatementAcceptedOn());
            // The please-accept prompt must now be among the terms texts.
            assertTrue(AppRun.texts(terms.getRoot()).contains(activity.getString(R.string.terms_and_condition_please_accept)));
            Screenshots.write(activity.getWindow().getDecorView(), "terms");

            // Tapping the terms-and-conditions text toggles the agree check box, which is asserted
            // as checked just below.
            assertTrue(Taps.tap(terms.getRoot(), activity.getString(R.string.terms_and_conditions)));
            assertTrue(terms.agreeCheckBox.isChecked());
            assertTrue(Taps.tap(terms.getRoot(), accept));
            // The second accept starts a new activity; peeking leaves that intent queued for
            // AppRun.follow.
            assertTrue("no restart", AppRun.runUntil(activity,
                    a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            // The terms activity finishes itself as well as starting the next one.
            assertTrue(activity.isFinishing());
            // The acceptance date is now set on the stored user.
            assertNotNull(new UserRepository().fetchCurrentUser().blockingFirst().getPrivacyStatementAcceptedOn());

            try (ActivityController<? extends Activity> restarted = AppRun.follow()) {
                FragmentActivity main = (FragmentActivity) restarted.get();
                assertTrue("no bike registration after the terms", AppRun.runUntil(main,
                        a -> Taps.fragment(main, BikeRegistrationFragment.class) != null, 15000));
                // Once acceptance is stored, the restarted activity must not show the terms again.
                assertNull(Taps.fragment(main, TermsFragment.class));
            }
        }
    }
}
