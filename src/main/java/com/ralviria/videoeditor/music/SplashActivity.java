/*
 * Entry screen that hides the title bar and goes full screen, starts crash reporting and analytics
 * through Fabric, and wires two buttons: one opens MainActivity, the other opens MyFileActivity
 * and closes this screen. Below Android 6.0 the buttons are wired at once; from 6.0 the missing
 * runtime permissions are requested, and onRequestPermissionsResult wires the buttons once all
 * requested ones are granted. From Android 8.0, if the app may not install packages, the system
 * screen for unknown sources is opened instead. Back opens MoreApps and closes this screen.
 */
package com.ralviria.videoeditor.music;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralviria.videoeditr.music.R;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    ImageView start,btnMyfile;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or the system throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        BannerAndFullAD.loadFullAD(getApplicationContext());
        // Any failure while starting Fabric or logging the event is swallowed, so the screen still
        // opens.
        try{
            Fabric.with(this, new Crashlytics());
            Fabric.with(this, new Answers());
            if(Fabric.isInitialized()) {
                Answers.getInstance().logCustom(new CustomEvent("SplashActivity") {
                });
            }
        }catch (Exception e){}

        start = findViewById(R.id.btnstart);
        btnMyfile = findViewById(R.id.btnMyfileSplash);



        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setButtonListeners();
        } else {
            if (checkAndRequestPermissions()) {
                setButtonListeners();
            }
            // From 8.0 the listeners are set here only if this app may install packages; otherwise
            // the settings screen opens and the buttons depend on the permission check above or
            // its later result.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    // The package: URI points the settings screen at this app.
                    startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", getPackageName()))));
                } else {
                    setButtonListeners();
                }
            } else {
                setButtonListeners();
            }
        }





    }

    /**
     * Can run more than once; each call replaces the two click listeners.
     */
    private void setButtonListeners() {
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        btnMyfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SplashActivity.this, MyFileActivity.class);
                startActivity(intent);
                // Only the files button closes the splash screen; the start button leaves it on
                // the back stack.
                finish();
            }
        });


    }

    /**
     * Returns true only when all five permissions are already granted; otherwise it asks for just
     * the missing ones, e.g. only CAMERA and RECORD_AUDIO, and returns false, so the caller waits
     * for onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int CAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int RECORD_AUDIO = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int MODIFY_AUDIO_SETTINGS = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);


        List<String> listPermissionsNeeded = new ArrayList<>();
        if (READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (RECORD_AUDIO != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (MODIFY_AUDIO_SETTINGS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                getPackageManager().canRequestPackageInstalls();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // The buttons are wired only when every permission that was asked for is granted.
            boolean granted = grantResults.length > 0;
            // An empty result array, as when the request is cancelled, counts as not granted; for
            // results GRANTED, DENIED the flag turns false at the second entry and stays false.
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                setButtonListeners();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; MoreApps is then started and finish is
        // called again.
        super.onBackPressed();
        startActivity(new Intent(this, MoreApps.class));
        finish();
    }
}
