package com.privalio.registration;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bikeregistration.imei.WrongFrameNoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** A number the backend does not know shows the wrong-frame-number screen. */
@RunWith(AppTestRunner.class)
public class WrongFrameNumberTest {

    @Test
    public void anUnknownNumberShowsTheWrongFrameNumberScreen() throws Exception {
        RegistrationRun.newRider("wrongframe@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR999999");
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, WrongFrameNoFragment.class) != null, 10000));
            java.util.List<String> texts = AppRun.texts(Taps.fragment(activity, WrongFrameNoFragment.class).getView());
            assertTrue(texts.toString(), texts.contains("This frame number is not valid."));
        }
    }
}
