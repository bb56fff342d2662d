/*
 * Home screen offering nine editing tools as image buttons. On creation while online, and while
 * CC.flag is set, it shows the shared interstitial after a two-second delay. Every button click
 * advances the shared ad counter in BannerAndFullAD and shows the interstitial when the counter
 * says so before moving on. Eight buttons start their tool's activity directly. The video cutter
 * instead opens a dialog that picks a video from the gallery list or records one with the camera,
 * and a recorded video's file path is passed to EditVideoActivity.
 */
package com.ralviria.videoeditor.music;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView btnVideoCutter, btnMovieMaker, btnMuteVideo, btnVideoMimicry, btnReverseVideo,
            btnVideoSlowMotion, btnVideoFastMotion, btnVideoToAudio, btnVideoConverter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, since window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // CC.flag is static and is cleared inside the delayed task, so once that task has run,
        // later creations of this screen in the same process skip the delayed interstitial unless
        // other code sets the flag again. showLoadedFullAD shows nothing if the ad has not
        // finished loading by then.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext()) && CC.flag) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                    CC.flag = false;
                }
            }, 2000);
        }

        btnVideoCutter = findViewById(R.id.btnVideoCutter);
        btnMovieMaker = findViewById(R.id.btnMovieMaker);
        btnMuteVideo = findViewById(R.id.btnMuteVideo);
        btnVideoMimicry = findViewById(R.id.btnVideoMimicry);
        btnReverseVideo = findViewById(R.id.btnReverseVideo);
        btnVideoSlowMotion = findViewById(R.id.btnVideoSlowMotion);
        btnVideoFastMotion = findViewById(R.id.btnVideoFastMotion);
        btnVideoToAudio = findViewById(R.id.btnVideoToAudio);
        btnVideoConverter = findViewById(R.id.btnVideoConverter);

        // The activity itself handles every button and dispatches in onClick by view id.
        btnVideoCutter.setOnClickListener(this);
        btnMovieMaker.setOnClickListener(this);
        btnMuteVideo.setOnClickListener(this);
        btnVideoMimicry.setOnClickListener(this);
        btnReverseVideo.setOnClickListener(this);
        btnVideoSlowMotion.setOnClickListener(this);
        btnVideoFastMotion.setOnClickListener(this);
        btnVideoToAudio.setOnClickListener(this);
        btnVideoConverter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All cases share one counter in CC, so clicks on different buttons add up toward the same
        // interstitial. The ad is shown before the next screen starts, and the screen starts
        // whether or not an ad was shown.
        switch (view.getId()) {
            case R.id.btnVideoCutter:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                // The cutter goes through the source dialog instead of starting an activity
                // directly.
                openDialog();
                break;
            case R.id.btnMovieMaker:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, Movie_MakerMainActivity.class));
                break;
            case R.id.btnMuteVideo:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, MuteVideoMainActivity.class));

                break;
            case R.id.btnVideoMimicry:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, VideoMimicryMainActivity.class));

                break;
            case R.id.btnReverseVideo:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, VReverseMainActivity.class));

                break;
            case R.id.btnVideoSlowMotion:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, VSlowMainActivity.class));

                break;
            case R.id.btnVideoFastMotion:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, VFastMainActivity.class));

                break;
            case R.id.btnVideoToAudio:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, V_To_AudioMainActivity.class));


                break;
            case R.id.btnVideoConverter:
                if (BannerAndFullAD.loadFullADByCounter(getApplicationContext())) {
                    BannerAndFullAD.showLoadedFullAD(getApplicationContext());
                }
                startActivity(new Intent(this, V_ConverterMainActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call, with two image buttons for choosing where the video
     * comes from.
     */
    void openDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing these two flags lets the dialog window take focus and interact with the input
        // method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(R.layout.v_cutter_dialog_media_select);
        ImageView openDialogGallery = dialog.findViewById(R.id.btnGallerySelect);
        openDialogGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices dismiss the dialog after starting their screen, so it does not
                // remain over this activity on return.
                startActivity(new Intent(MainActivity.this, VideoListActivity.class));
                dialog.dismiss();
            }
        });

        ImageView openDialogCamera = dialog.findViewById(R.id.btnCameraSelect);
        openDialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Request code 3 is the value onActivityResult checks to recognise the camera
                // result.
                startActivityForResult(takeVideoIntent, 3);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled recording, are ignored, and so are
        // other request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {

                // The camera returns the recorded video's content URI. getRealPathFromURI turns it
                // into a file path, which may be null when the query finds no row, and
                // EditVideoActivity receives it under the videopath extra.
                Uri videoUri = data.getData();
                String videoPath = getRealPathFromURI(videoUri);
                Intent intent = new Intent(MainActivity.this, EditVideoActivity.class);
                intent.putExtra("videopath", videoPath);
                startActivity(intent);
            }
        }
    }

    /**
     * Reads the DATA column for the URI and returns that path, or null when the cursor has no row.
     * ImageColumns.DATA names the same _data column that video rows use. A URI that gives no cursor,
     * such as a file URI, gives its own path.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        String path = null;
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException, instead of returning -1, if
            // the provider's result lacks the DATA column.
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(idx);
        }
        // The cursor is closed on both the found and the no-row paths before returning.
        cursor.close();
        return path;
    }
}
