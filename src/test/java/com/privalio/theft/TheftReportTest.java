/*
 * Follows the whole bike recovery flow as the owner, one started activity at a time through
 * next(). That helper checks the class of each queued intent before starting it. Form fields are
 * filled through their bindings, and the gallery is answered with a small PNG from the cache
 * directory. After the confirm step the stored theft case and bike are read back, and the dial
 * intents of the call and help screens are checked. A second pass through Settings must then lead
 * straight to the help screen.
 */
package com.privalio.theft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.axa.R;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentRecoverDataConfirmBinding;
import com.privalio.binding.RecoverDataUserBinding;
import com.privalio.binding.ViewPagerIndicatorBinding;
import com.privalio.component.bikerecovery.activity.RecoverActivity;
import com.privalio.component.bikerecovery.activity.RecoverCallActivity;
import com.privalio.component.bikerecovery.activity.RecoverDataActivity;
import com.privalio.component.bikerecovery.activity.RecoverHelpActivity;
import com.privalio.component.bikerecovery.activity.RecoverInfoActivity;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.recovery.photo.RecoveryPhotoFragment;
import com.privalio.recovery.photo.RecoverUserDataFragment;
import com.privalio.recovery.photo.RecoverConfirmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings, bike recovery: info, photos from the gallery, owner data, confirmation; the case is created and
 * the bike is stolen. Then the call and help screens dial the partner, and Settings opens the help screen
 * for the stolen bike.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TheftReportTest {

    /**
     * Waits up to eight seconds for a started intent, asserts its class and starts it with
     * AppRun.follow. Because it only peeks, an older intent still queued would be taken as the new
     * one. That is why the test clears the queue before taps that must start something.
     */
    private static ActivityController<? extends Activity> next(Activity from, Class<?> expected) throws Exception {
        AppRun.runUntil(from, x -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 8000);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("nothing started after " + from, started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return AppRun.follow();
    }

    /** The country picker's list, searched and tapped. */
    private static void pickTheNetherlands() {
        // Takes the most recent dialog, so this must be called right after the tap that opens a
        // country picker.
        Dialog countries = ShadowDialog.getLatestDialog();
        // Typing into the search box filters the list, so the Netherlands row is present to be
        // tapped.
        Taps.type(countries.findViewById(com.hbb20.R.id.editText_search), "Netherlands");
        assertTrue(Taps.tap(countries.getWindow().getDecorView(), "Netherlands (NL)"));
    }

    @Test
    public void theOwnerReportsTheBikeStolen() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        Dashboards.more(a);
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.settings_item_title_bike_recovery)));

        Activity recover = next(a, RecoverActivity.class).get();
        Dashboards.controller().pause().stop();  // covered by the recovery screens, as on a device
        Screenshots.write(recover.getWindow().getDecorView(), "theft-report-start");
        assertTrue(Taps.tap(recover.getWindow().getDecorView(), recover.getString(R.string.welcome_page_btn_get_started)));

        // the info pages show the partner the app fetched (GET theft-case-partner)
        FragmentActivity info = (FragmentActivity) next(recover, RecoverInfoActivity.class).get();
        // Waits for the partner's text, loaded from the network, before the pages are counted and
        // swiped.
        AppRun.runUntil(info, x -> AppRun.texts(info.getWindow().getDecorView()).contains("We search for your bike."), 5000);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("We search for your bike."));
        ViewPager infoPager = info.findViewById(R.id.viewpager);
        // The indicator's first child holds one dot view per page.
        ViewGroup dots = (ViewGroup) ((ViewGroup) info.findViewById(R.id.indicator)).getChildAt(0);
        Screenshots.write(info.getWindow().getDecorView(), "theft-report-info-first");
        // Starts at 1 because page 0 is already shown, and each swipe moves one page. With three
        // pages, the swipes reach pages 1 and 2, and after the last swipe only dot 2 is selected.
        for (int page = 1; page < infoPager.getAdapter().getCount(); page++) {
            Taps.swipeLeft(infoPager);
            for (int dot = 0; dot < dots.getChildCount(); dot++) {  // the page's own dot is the selected one
                assertEquals("dot " + dot + " on page " + page, dot == page, dots.getChildAt(dot).isSelected());
            }
        }
        // The loop must end on the last page, which is count minus one.
        assertEquals(infoPager.getAdapter().getCount() - 1, infoPager.getCurrentItem());
        Screenshots.write(info.getWindow().getDecorView(), "theft-report-info-last");
        // Next is searched for inside the pager, where the last page holds it.
        assertTrue(Taps.tap(infoPager, info.getString(R.string.general_btn_next)));

        FragmentActivity data = (FragmentActivity) next(info, RecoverDataActivity.class).get();
        // A 1.5-second plain wait for the data activity's pages to be built.
        AppRun.runUntil(data, x -> false, 1500);
        // The first child of the content root carries the indicator layout's binding. It gives the
        // pager and the frameContainer tapped to move forward.
        ViewPagerIndicatorBinding pager = DataBindingUtil.getBinding(((ViewGroup) data.findViewById(android.R.id.content)).getChildAt(0));

        // photos: the gallery answers with the test's own picture
        RecoveryPhotoFragment photos = Taps.fragment(data, RecoveryPhotoFragment.class);
        // An 8 by 8 ARGB PNG written to the cache directory, later returned as the picked photo.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stolen-bike.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage read permission is granted, so the gallery tap goes on to start the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        // Registers an activity for ACTION_PICK on external images, so the app's pick intent
        // resolves and can be started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        Screenshots.write(data.getWindow().getDecorView(), "theft-report-photo");
        assertTrue(Taps.tap(photos.getView(), data.getString(R.string.camera_gallery)));
        // The pick request is taken from the activity's started-for-result queue and answered with
        // RESULT_OK and the file's Uri.
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Empties the application's queue of started intents, so the later next() for the call
        // screen sees nothing older.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Chooses the frame type; the stored case must later say male.
        assertTrue(Taps.tap(photos.getView(), data.getString(R.string.recover_frame_male)));
        // Runs 400 ms of frames on the photo page before its screenshot.
        Taps.frames(photos.getView(), 400);
        Screenshots.write(data.getWindow().getDecorView(), "theft-report-photo-picked");
        // frameContainer acts as the forward control; the pager reaching index 1 shows the photo
        // page accepted the report.
        Taps.tap(pager.frameContainer);
        AppRun.runUntil(data, x -> pager.viewPager.getCurrentItem() == 1, 2000);
        assertEquals("the photo page did not accept", 1, pager.viewPager.getCurrentItem());

        // owner data: the e-mail comes from the user; the test types name, a Dutch phone and the address
        RecoverDataUserBinding owner = DataBindingUtil.getBinding(Taps.fragment(data, RecoverUserDataFragment.class).getView());
        // The digits are stored with the picked country's calling code in front. With the
        // Netherlands picked, 31 before the nine typed digits gives the phone asserted later.
        Taps.type(owner.codeEditText, "612345678");
        Taps.tap(owner.altCountryCodePicker.findViewById(com.hbb20.R.id.rlClickConsumer));  // the phone's country
        pickTheNetherlands();
        Taps.type(owner.altEditText, "Damrak");
        Taps.type(owner.dateEditText, "1");
        Taps.type(owner.nickEditText, "1012AB");
        Taps.type(owner.firstNameEditText, "Amsterdam");
        Taps.tap(owner.headerTextView);  // the address's country
        // The second country pick also sets the country stored on the case, asserted later as NL.
        pickTheNetherlands();
        // The first forward attempt has no name filled in, so the pager must stay on page 1.
        Taps.tap(pager.frameContainer);
        // A half-second plain wait, giving a wrongful page change time to happen before the index
        // is checked.
        AppRun.runUntil(data, x -> false, 500);
        assertEquals("the owner page accepted a report without a name", 1, pager.viewPager.getCurrentItem());
        Taps.type(owner.confirmEditText, "Rita Rider");
        Screenshots.write(data.getWindow().getDecorView(), "theft-report-owner");
        // With the name filled in, forwarding must move the pager to index 2.
        Taps.tap(pager.frameContainer);
        AppRun.runUntil(data, x -> pager.viewPager.getCurrentItem() == 2, 2000);
        assertEquals("the owner page did not accept", 2, pager.viewPager.getCurrentItem());

        FragmentRecoverDataConfirmBinding confirm = DataBindingUtil.getBinding(Taps.fragment(data, RecoverConfirmFragment.class).getView());
        // On the confirm page the accept string labels the consent check box; its state is
        // asserted after 400 ms of frames.
        assertTrue(Taps.tap(confirm.getRoot(), data.getString(R.string.privacy_agreement_btn_accept)));
        Taps.frames(confirm.getRoot(), 400);
        assertTrue(confirm.checkBox.isChecked());
        Screenshots.write(data.getWindow().getDecorView(), "theft-report-confirm");
        // Forwarding from the confirm page creates the case, marks the bike stolen and starts the
        // call screen.
        Taps.tap(pager.frameContainer);
        Activity call = next(data, RecoverCallActivity.class).get();

        // Reads the case back by bike id 1; each field asserted next came from the form above.
        TheftCase created = new TheftCaseService().fetchFirstWithBikeId(1).blockingGet();
        assertEquals("Rita Rider", created.getOwnerName());
        assertEquals("31612345678", created.getOwnerPhone());
        assertEquals("NL", created.getOwnerCountry());
        // A single image matches the single gallery pick, and its stored path must contain
        // /upload/.
        assertEquals(1, created.getImages().size());
        assertEquals("male", created.getBikeFrameType());
        assertEquals(Boolean.FALSE, created.getBikeInsured());  // insurance unpaid
        assertTrue(created.getImages().get(0).contains("/upload/"));
        // The report also marks the bike itself stolen, which the final Settings pass depends on.
        assertTrue(new BikeRepository().fetchBike(1).blockingFirst().getStolen());

        // the call screen says the bike is not insured and dials the partner the stand-in assigned; "no" goes on to
        // the help screen, which dials too
        String uninsured = call.getString(R.string.recovery_call_uninsured_title, "Rita's bike");
        assertTrue(AppRun.texts(call.getWindow().getDecorView()).toString(),
                AppRun.runUntil(call, x -> AppRun.texts(call.getWindow().getDecorView()).contains(uninsured), 5000));
        Screenshots.write(call.getWindow().getDecorView(), "theft-report-call");
        assertTrue(Taps.tap(call.getWindow().getDecorView(), call.getString(R.string.assistance_call_button)));
        // Takes the dial intent off the call activity's queue; ACTION_DIAL opens the dialer with
        // the number rather than placing the call.
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+31200000099", dial.getDataString());
        assertTrue(Taps.tap(call.getWindow().getDecorView(), call.getString(R.string.general_btn_next)));
        Activity help = next(call, RecoverHelpActivity.class).get();
        // Waits for the partner name; the result is unchecked because the tap below fails if the
        // label never appears.
        AppRun.runUntil(help, x -> AppRun.texts(help.getWindow().getDecorView()).toString().contains("Bike Recovery Partner"), 5000);
        Screenshots.write(help.getWindow().getDecorView(), "theft-report-help");
        // The call button's label is formatted with the partner name, and it must dial the same
        // number as the call screen.
        assertTrue(Taps.tap(help.getWindow().getDecorView(), help.getString(R.string.call_external, "Bike Recovery Partner")));
        assertEquals("tel:+31200000099", shadowOf(help).getNextStartedActivity().getDataString());

        // back on the dashboard, Settings opened again: bike recovery of the now stolen bike opens the help screen
        help.onBackPressed();
        Dashboards.controller().restart().resume();
        // Clears older starts, so next() sees only what this second recovery tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Dashboards.more(a);
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.settings_item_title_bike_recovery)));
        // For a bike already stolen, the recovery item goes to the help screen instead of
        // RecoverActivity.
        next(a, RecoverHelpActivity.class);
    }
}
