/*
 * Starts the system content picker for any video, turns the returned Uri into a file path with
 * CommonMethods.getPath and, when a non-empty path comes back, opens FormatSelection with it under
 * the "videoPath" extra. The request code ties the picker's answer back to this activity, and
 * nothing else runs until the user picks.
 */
package com.ralviria.videoeditor.music.video_converter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

/**
 * Lets the user pick a video and hands its path to FormatSelection, which converts it.
 */
public class V_ConverterMainActivity extends AppCompatActivity {
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 2;
    ImageButton btnSelectVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mute_video_activity_main);
        btnSelectVideo = findViewById(R.id.btnSelectVideo);
        btnSelectVideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,
                        "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker skips everything here; only an OK result for this request code is
        // read.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
                String inputVideoPath = CommonMethods.getPath(getApplicationContext(), data.getData());
                // getPath gives null when the Uri has neither a file scheme nor a readable _data
                // column, and such a pick is dropped without a message.
                if (inputVideoPath != null && inputVideoPath.length() != 0) {
                    startActivity(new Intent(this, FormatSelection.class).putExtra("videoPath", inputVideoPath));
                }
            }
        }
    }
}
