/*
 * Static helpers that check runtime permissions and ask the user for them. On API 23 and above,
 * each permission method checks whether the permission is granted. If it is not and Android says a
 * rationale should be shown, a non-cancelable dialog sends the user to the app's system settings
 * page. Otherwise the method asks the system directly, and the result arrives in the activity's
 * onRequestPermissionsResult under the request code passed here. Below API 23 the permission
 * methods do no permission work, because install-time grants apply there. isNetworkAvailable is a
 * separate connectivity test that readPhoneStatePermission uses once the permission is held.
 */
package com.ralviria.videoeditor.music.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.ralviria.videoeditor.music.CC;

public class MarshmallowPermission {
    /**
     * Shared across calls; readPhoneStatePermission overwrites it on each call before using it.
     */
    static ConnectivityManager connectivityManager;

    /**
     * The user and password arguments are not read in this method.
     */
    public static void readPhoneStatePermission(final Activity activity,String user,String password) {
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale returns true only after an earlier denial
                // that did not choose "don't ask again". On the first request, and after a
                // permanent denial, it returns false, so the else branch handles both cases.
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("Access Phone");
                    // With no cancel and only a positive button, the dialog can be closed only by
                    // going to settings.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("You need to  Enable Phone Permissions");
                    alertDialogBuilder.setPositiveButton("SETTINGS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    // NEW_TASK opens the settings screen in its own task instead
                                    // of on top of this activity's back stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.show();
                } else {
                    // Request code 100 is also used for storage and audio, so a result handler
                    // must check the permission names in the result to tell these apart.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 100);
                }
            } else {

                // Reached only when the permission is already granted. If the network is up and
                // CC.gcmflag is set, the flag is cleared, so this branch acts at most once until
                // something sets the flag again.
                if (isNetworkAvailable(connectivityManager)) {

                    if (CC.gcmflag) {

                        CC.gcmflag = false;


                    }
                }

            }
        } else {

            isNetworkAvailable(connectivityManager);
        }
    }

    /**
     * Same flow as readPhoneStatePermission, but with no network step once the permission is
     * granted; the context argument is not read.
     */
    public static void readExternalStoragePermission(final Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("Access Storage");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                    alertDialogBuilder.setPositiveButton("SETTINGS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.show();
                } else {
                    // Uses request code 100, the same code as the phone-state and audio requests.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
            }

        }


    }

    /**
     * True only when there is an active network that is both available and connected; with no
     * active network the null check short-circuits and returns false. The manager must not be
     * null. Each of the three calls queries the system again, so the state can change between
     * them.
     */
    public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Same rationale, settings and request flow as the other permission helpers, applied to
     * CAMERA.
     */
    public static void cameraPermission(final Activity activity, final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("Access Camera");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("We need to access your camera to plan a schedule for you.");
                    alertDialogBuilder.setPositiveButton("SETTINGS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.show();
                } else {
                    // Camera is the only request here that uses code 101, so its result can be
                    // told apart by code alone.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 101);
                }
            }
        }
    }

    /**
     * Same flow, applied to RECORD_AUDIO; the context argument is not read.
     */
    public static void recordAudioPermission(final Activity activity, final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("Access Record-Audio");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("We need to access your Record-Audio to plan a schedule for you.");
                    alertDialogBuilder.setPositiveButton("SETTINGS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.show();
                } else {
                    // Shares request code 100 with the storage and phone-state requests.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 100);
                }
            }
        }



    }


}
