/*
 * Drives the splash and home screens under Robolectric and checks which screen each tap starts.
 * home() grants the permissions, builds the splash, taps Start and builds the MainActivity that
 * the tap started, so most tests begin from a shown home screen. opened() pops the next started
 * intent from an activity's shadow, so each call reports only what was started since the previous
 * read. The ad test resets the static CC.startAd and reads the ad from the toasts, where it shows
 * with the text "Ad".
 */
package com.ralviria.videoeditor.music;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.ralviria.videoeditor.music.VideoCutter.VideoListActivity;
import com.ralviria.videoeditor.music.fast_motion.VFastMainActivity;
import com.ralviria.videoeditor.music.movie_maker.Movie_MakerMainActivity;
import com.ralviria.videoeditor.music.mute_video.MuteVideoMainActivity;
import com.ralviria.videoeditor.music.reverse_video.VReverseMainActivity;
import com.ralviria.videoeditor.music.slow_motion.VSlowMainActivity;
import com.ralviria.videoeditor.music.v_to_audio.V_To_AudioMainActivity;
import com.ralviria.videoeditor.music.video_converter.V_ConverterMainActivity;
import com.ralviria.videoeditor.music.video_mimicry.VideoMimicryMainActivity;
import com.ralviria.videoeditr.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's buttons and the home screen's tools. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {

    /**
     * The home screen's tool buttons; the ad test pairs TOOLS[i] with screens[i], so both arrays
     * must keep the same order and the same length of nine.
     */
    static final int[] TOOLS = {R.id.btnVideoCutter, R.id.btnMovieMaker, R.id.btnMuteVideo, R.id.btnVideoMimicry,
            R.id.btnReverseVideo, R.id.btnVideoSlowMotion, R.id.btnVideoFastMotion, R.id.btnVideoToAudio,
            R.id.btnVideoConverter};

    /** Starts the app at the splash screen with the permissions granted and taps Start. */
    static MainActivity home() {
        // Granted before setup, since the splash only wires Start once the permissions are held,
        // as the refused-permissions test shows.
        TestSupport.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnstart).performClick();
        // Fails unless the tap started MainActivity.
        return TestSupport.next(splash, MainActivity.class);
    }

    /**
     * Class name of the next started activity, or null when nothing was started; the intent is
     * consumed, so a repeated call moves on to the next one.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startOpensTheHomeScreenWithItsNineButtons() {
        MainActivity home = home();
        for (int id : TOOLS) {
            // isShown also needs every ancestor to be visible, so a button inside a hidden
            // container fails here.
            assertTrue(home.findViewById(id) instanceof ImageView && home.findViewById(id).isShown());
        }
    }

    @Test
    public void myFilesOpensItsScreenAndBackLeavesThroughMoreApps() {
        TestSupport.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnMyfileSplash).performClick();
        assertEquals(MyFileActivity.class.getName(), opened(splash));
        // Opening My Files also finishes the splash.
        assertTrue(splash.isFinishing());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh splash for the back press, whose exit must start MoreApps and finish the splash
        // as well.
        splash.onBackPressed();
        assertEquals(MoreApps.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionsLeaveTheButtonsUnwiredUntilTheResultGrantsThem() {
        // No grant here, so setup makes the splash ask for the permissions itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Request code 1 is passed back unchanged in both onRequestPermissionsResult calls below.
        assertEquals(1, asked.requestCode);
        assertEquals(5, asked.requestedPermissions.length);
        // Installs from this app are not allowed (Robolectric's default), so that settings screen opens.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(splash).getNextStartedActivity().getAction());
        // Drops the settings intent so that opened() below reports only what Start starts.
        shadowOf(splash).clearNextStartedActivities();
        splash.findViewById(R.id.btnstart).performClick();
        assertNull(opened(splash));

        // One result per requested permission: all five denied first, then all five granted.
        int[] results = new int[5];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, results);
        splash.findViewById(R.id.btnstart).performClick();
        // A fully denied answer leaves Start doing nothing.
        assertNull(opened(splash));

        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, results);
        splash.findViewById(R.id.btnstart).performClick();
        // Only the granting answer wires Start to the home screen.
        assertEquals(MainActivity.class.getName(), opened(splash));
    }

    @Test
    public void eachToolButtonOpensItsScreenAndOneAdComesBetweenTheFifthAndSeventhTap() {
        MainActivity home = home();
        // Zeroed so the ad count starts at the first tap here, whatever the static field held
        // before.
        CC.startAd = 0;
        Class<?>[] screens = {VideoListActivity.class, Movie_MakerMainActivity.class, MuteVideoMainActivity.class,
                VideoMimicryMainActivity.class, VReverseMainActivity.class, VSlowMainActivity.class,
                VFastMainActivity.class, V_To_AudioMainActivity.class, V_ConverterMainActivity.class};
        StringBuilder adsAfterTap = new StringBuilder();
        for (int i = 0; i < TOOLS.length; i++) {
            home.findViewById(TOOLS[i]).performClick();
            // The Video Cutter button opens a source dialog first; its gallery choice is what
            // starts the video list.
            if (i == 0) {
                ShadowDialog.getLatestDialog().findViewById(R.id.btnGallerySelect).performClick();
            }
            // Runs posted work so the started intent and any ad toast are in place before the
            // checks.
            TestSupport.idle();
            assertEquals(screens[i].getName(), opened(home));
            // Appends the running toast total after each tap, e.g. "000001111" when the ad comes
            // on the fifth tap.
            adsAfterTap.append(ShadowToast.shownToastCount());
        }
        // Whole-string match of four to six zeros, then only ones, so exactly one ad toast after
        // the fifth, sixth or seventh tap; "000000011" (seven zeros) and "000012222" (a second ad)
        // both fail.
        assertTrue(adsAfterTap.toString(), adsAfterTap.toString().matches("0{4,6}1+"));
        // The one toast counted above must be the ad's.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
    }
}
