package com.privalio.terms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.login.LoginScreens;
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

/** A user who has not accepted the privacy statement gets the terms screen; accepting stores it and restarts. */
@RunWith(AppTestRunner.class)
public class TermsTest {

    @Test
    public void acceptingTheTermsStoresTheAcceptance() throws Exception {
        // a new account made by a social login has not accepted the privacy statement yet
        new UserRepository().loginWithSocial("fb-token-of-a-new-rider", SocialProvider.FACEBOOK).blockingFirst();
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            assertTrue("no terms", AppRun.runUntil(activity, a -> Taps.fragment(activity, TermsFragment.class) != null
                    && Taps.fragment(activity, TermsFragment.class).isResumed(), 15000));
            PrivacyAgreementBinding terms = DataBindingUtil.getBinding(Taps.fragment(activity, TermsFragment.class).requireView());

            // the statement itself
            Taps.tap(terms.titleText);
            assertTrue("no privacy statement", AppRun.runUntil(activity, a -> Taps.fragment(activity, DisclaimerFragment.class) != null, 5000));
            activity.getSupportFragmentManager().popBackStack();
            AppRun.runUntil(activity, a -> Taps.fragment(activity, DisclaimerFragment.class) == null, 5000);

            // accept without the tick: nothing is stored
            Taps.tap(terms.acceptButton);
            AppRun.runUntil(activity, a -> false, 500);
            assertNull(new UserRepository().fetchCurrentUser().blockingFirst().getPrivacyStatementAcceptedOn());

            Taps.tap(terms.rootLayout);
            assertTrue(terms.agreeCheckBox.isChecked());
            Taps.tap(terms.acceptButton);
            assertTrue("no restart", AppRun.runUntil(activity,
                    a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            assertTrue(activity.isFinishing());
            assertNotNull(new UserRepository().fetchCurrentUser().blockingFirst().getPrivacyStatementAcceptedOn());
        }
    }
}
