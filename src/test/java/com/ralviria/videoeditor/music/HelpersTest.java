/*
 * Robolectric tests of helper classes: Utils preference storage, MarshmallowPermission requests
 * and its settings dialog, ExpandableListDataPump's groups, and EditVideoActivity's time
 * formatting. Each test calls a helper directly on a bare Activity or on the application context,
 * then reads the result back through Robolectric shadows.
 */
package com.ralviria.videoeditor.music;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
import com.ralviria.videoeditor.music.util.MarshmallowPermission;
import com.ralviria.videoeditor.music.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The public helpers that nothing calls yet. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void preferencesKeepEachValueByKeyAndTypeUntilCleared() {
        Context c = RuntimeEnvironment.getApplication();
        // Each value goes in under its own key through a type-specific saver. The int savers and
        // getters pair across names: "count" is saved by saveToUserDefaults1 and read by
        // getIntegerFromUserDefaults, while "size" is saved by saveIntegerToUserDefaults and read
        // by getFromUserDefaults1.
        Utils.saveToUserDefaults(c, "name", "cut");
        Utils.saveToUserDefaults1(c, "count", 3);
        Utils.saveIntegerToUserDefaults(c, "size", 7);
        Utils.saveBooleanToUserDefaults(c, "seen", true);
        assertEquals("cut", Utils.getFromUserDefaults(c, "name"));
        assertEquals(3, Utils.getIntegerFromUserDefaults(c, "count"));
        assertEquals(7, Utils.getFromUserDefaults1(c, "size"));
        assertTrue(Utils.getBooleanFromUserDefault(c, "seen"));
        Utils.clearPreference(c);
        // After clearPreference each getter gives its default: an empty string, 0 and false.
        assertEquals("", Utils.getFromUserDefaults(c, "name"));
        assertEquals(0, Utils.getIntegerFromUserDefaults(c, "size"));
        assertFalse(Utils.getBooleanFromUserDefault(c, "seen"));
    }

    private static void asked(Activity a, String permission, int code) {
        // Reads the last permission request the shadow recorded, then checks its first permission
        // and its request code.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        assertEquals(code, request.requestCode);
    }

    @Test
    public void permissionHelpersAskForAMissingPermissionWithTheirCode() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MarshmallowPermission.cameraPermission(a, a);
        // The camera helper uses code 101, while the storage, audio and phone-state helpers all
        // use 100.
        asked(a, Manifest.permission.CAMERA, 101);
        MarshmallowPermission.readExternalStoragePermission(a, a);
        asked(a, Manifest.permission.READ_EXTERNAL_STORAGE, 100);
        MarshmallowPermission.recordAudioPermission(a, a);
        asked(a, Manifest.permission.RECORD_AUDIO, 100);
        MarshmallowPermission.readPhoneStatePermission(a, "", "");
        asked(a, Manifest.permission.READ_PHONE_STATE, 100);

        // Once the phone-state permission is granted, the helper sets CC.gcmflag to false.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CC.gcmflag = true;
        MarshmallowPermission.readPhoneStatePermission(a, "", "");
        assertFalse(CC.gcmflag);
    }

    @Test
    public void afterARefusalThePermissionHelperLeadsToTheAppSettings() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // When the platform says a rationale should be shown, cameraPermission requests nothing
        // and opens a dialog instead. Its positive button starts the app's details screen in
        // Settings, with a package: Uri for this app.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MarshmallowPermission.cameraPermission(a, a);
        assertNull(shadowOf(a).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void dataPumpGivesEachToolGroupItsEntry() {
        Map<String, java.util.List<String>> data = ExpandableListDataPump.getData();
        // There are ten groups, and each group checked here holds a single entry.
        assertEquals(10, data.size());
        assertEquals(Collections.singletonList("All Video To Audio"), data.get("VIDEO TO AUDIO"));
        assertEquals(Collections.singletonList("All Video Converter"), data.get("VIDEO CONVERTER"));
    }

    @Test
    public void trackTimeIsHoursMinutesAndTwoDigitSeconds() {
        // 3725000 ms is 1 h 2 min 5 s. The padded form gives 01:02:05, and the other form pads
        // only the seconds, giving 1:2:05. 36735000 ms is 10 h 12 min 15 s.
        assertEquals("01:02:05", EditVideoActivity.getTimeForTrackFormat(3725000, true));
        assertEquals("1:2:05", EditVideoActivity.getTimeForTrackFormat(3725000, false));
        assertEquals("10:12:15", EditVideoActivity.getTimeForTrackFormat(36735000, true));
    }
}
