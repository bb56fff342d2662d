/*
 * Robolectric tests of the ad and logging behaviour: the splash screen's log line, the banner
 * frame on My Files, the network check, and the interstitial on the home screen and from FbInt.
 * Each test drives the app's own entry points, then advances the main looper through
 * TestSupport.idle or a timed idleFor, so that load callbacks have run before it asserts.
 */
package com.ralviria.videoeditor.music;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralviria.videoeditr.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Ads and analytics on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Test
    public void splashLogsItsAnswersEvent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first log line under this tag is the event that SplashActivity reports during setup.
        assertEquals("logCustom SplashActivity", ShadowLog.getLogsForTag("Answers").get(0).msg);
    }

    @Test
    public void myFilesShowsItsBannerFrameOnceTheBannerHasLoaded() {
        TestSupport.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnMyfileSplash).performClick();
        FrameLayout adBar = TestSupport.next(splash, MyFileActivity.class).findViewById(R.id.adBar);
        assertEquals(View.VISIBLE, adBar.getVisibility());
        assertEquals(1, adBar.getChildCount());
    }

    @Test
    public void bannerFrameWaitsForTheLoadAndNeedsAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(context);
        // The frame starts hidden so the test can tell that the load makes it visible; it stays
        // hidden until queued work has run.
        frame.setVisibility(View.GONE);
        BannerAndFullAD.LoadBannerAd(frame, context);
        assertEquals(View.GONE, frame.getVisibility());
        TestSupport.idle();
        assertEquals(View.VISIBLE, frame.getVisibility());

        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi network counts as unavailable, and with no active network at all My
        // Files leaves its ad bar hidden.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(BannerAndFullAD.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        View adBar = Robolectric.buildActivity(MyFileActivity.class).setup().get().findViewById(R.id.adBar);
        assertEquals(View.GONE, adBar.getVisibility());
    }

    @Test
    public void homeShowsTheInterstitialOnceLoadedAndItLoadsAgainOnClose() {
        CC.flag = true;
        MainActivity home = SplashAndHomeTest.home();
        assertEquals(0, ShadowToast.shownToastCount());
        // Nothing shows at once; two seconds of main-looper time let the interstitial load and
        // show, which also clears CC.flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertFalse(CC.flag);

        // Of two back-to-back shows only one adds a toast, taking the count from 1 to 2, because
        // the closed ad has not loaded again; once the looper runs, the reload lets a third show
        // through.
        BannerAndFullAD.showLoadedFullAD(home);
        BannerAndFullAD.showLoadedFullAD(home);
        assertEquals(2, ShadowToast.shownToastCount());
        TestSupport.idle();
        BannerAndFullAD.showLoadedFullAD(home);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void facebookInterstitialShowsItselfOnceLoaded() {
        FbInt.FullScreen(RuntimeEnvironment.getApplication());
        assertEquals(0, ShadowToast.shownToastCount());
        TestSupport.idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
    }
}
