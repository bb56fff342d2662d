/*
 * Lets the user choose a start and an end in a video with a two-thumb slice bar, preview that
 * range, and save it as a new MP4 through an FFmpeg stream copy. onCreate injects FFmpeg, loads
 * its binary, wires the views and takes the video path from the intent or from retained state.
 * Once the player is prepared, the slice bar's listener keeps videoPlayerState's start and stop in
 * milliseconds. Playback toggles through performVideoViewClick while StateObserver polls every 50
 * ms. The done button asks for a name and runs the cut; on success it scans the file and opens
 * MainActivity.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralviria.videoeditor.music.BannerAndFullAD;
import com.ralviria.videoeditor.music.MainActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditor.music.util.VideoPlayerState;
import com.ralviria.videoeditr.music.R;

import java.io.File;

import javax.inject.Inject;

public class EditVideoActivity extends AppCompatActivity {
    FrameLayout adBar;
    ImageButton btnDone;
    /**
     * Set by the component's inject call in onCreate and null before that, so loadFFMpegBinary
     * must run after injection.
     */
    @Inject
    FFmpeg ffmpeg;
    View videoControlBtn;
    private AdView adView;

    private ProgressDialog progressDialog;
    private TextView textViewLeft;

    private TextView textViewRight;
    VideoSliceSeekBar videoSliceSeekBar;
    private VideoView videoView;
    /**
     * Formatted with getTimeForTrackFormat. startTime and endTime are written when the slice
     * moves, but the cut itself reads videoPlayerState instead.
     */
    String endTime = "";
    Context context;
    public View.OnClickListener onclickdone = new View.OnClickListener() {
        public void onClick(View v) {
            // Start and stop are milliseconds, so integer division truncates them to whole
            // seconds. A slice of 1500 to 4900 ms gives start 1 and end 4, so the command gets -ss
            // 1 and -t 3, because duration is taken from the truncated values.
            final int start = videoPlayerState.getStart() / 1000;
            final int end = videoPlayerState.getStop() / 1000;
            final int duration = end - start;
            // Output goes under external storage into a folder named by a string resource, which
            // is created here when absent.
            final File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + EditVideoActivity.this.getResources().getString(R.string.my_video_folder_name));
            BannerAndFullAD.showLoadedFullAD(getApplicationContext());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (videoPath != null) {
                new MaterialDialog.Builder(EditVideoActivity.this).title("Enter Video Name").icon(getResources().getDrawable(R.mipmap.ic_launcher)).input("Enter video name..", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                        // An empty name shows a toast and runs nothing.
                        if (charSequence.length() != 0) {
                            String filename = dir.getAbsolutePath() + "/" + charSequence + ".mp4";
                            // -codec copy copies the streams instead of re-encoding them. The file
                            // name must stay the last argument, because onFinish reads
                            // command[length - 1] to scan the output.
                            String[] complexCommand = new String[]{"-i", videoPath, "-ss", String.valueOf(start), "-codec", "copy", "-t", String.valueOf(duration), filename};
                            if (complexCommand.length != 0) {
                                execFFmpegBinary(complexCommand);
                            } else {
                                Toast.makeText(EditVideoActivity.this, "Command length is 0", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(EditVideoActivity.this, "Please Enter video-name...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
            }
        }
    };
    ProgressDialog pd = null;
    /**
     * True while the play button is hidden and playback was started from it. The touch listener,
     * the play button and StateObserver each reset it.
     */
    boolean plypush = false;
    String startTime = "00";
    String videoPath = "";
    /**
     * Holds the file name and the slice start and stop in milliseconds. onCreate replaces it with
     * the retained object after a configuration change.
     */
    private VideoPlayerState videoPlayerState = new VideoPlayerState();
    private StateObserver videoStateObserver = new StateObserver();

    /**
     * The Handler is created during activity construction on the main thread, so handleMessage
     * runs there and can touch the views. alreadyStarted keeps a second start request from queuing
     * another message while one is pending.
     */
    @SuppressLint("HandlerLeak")
    private class StateObserver extends Handler {
        private boolean alreadyStarted;
        private Runnable observerWork;

        private StateObserver() {
            this.alreadyStarted = false;
            this.observerWork = new Runnable(){
                @Override
                public void run() {
                    startVideoProgressObserving();
                }
            };
        }

        private void startVideoProgressObserving() {
            // Only the first call before the next handleMessage sends a message; later calls in
            // that window are ignored.
            if (!this.alreadyStarted) {
                this.alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }

        public void handleMessage(Message msg) {
            this.alreadyStarted = false;
            videoSliceSeekBar.videoPlayingProgress(videoView.getCurrentPosition());
            // Polling stops once playback has stopped or reached the right bound. In the second
            // case the video is paused; either way the play button is shown again.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoControlBtn.setVisibility(View.VISIBLE);
                plypush = false;
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.removeVideoStatusThumb();
                return;
            }
            // Each tick re-arms itself after 50 ms through observerWork, which goes back through
            // startVideoProgressObserving. Polling runs about twenty times a second until the stop
            // branch returns.
            postDelayed(this.observerWork, 50);
        }
    }

    /**
     * Formats milliseconds as h:m:ss, e.g. 3725000 gives "01:02:05" with zeroPad true and
     * "1:2:05" with false. Seconds are always two digits.
     */
    public static String getTimeForTrackFormat(int timeInMills, boolean zeroPad) {

        int hour = timeInMills / 3600000;
        // min counts total minutes, not the remainder after hours, so min % 60 is printed below
        // and sec subtracts all whole minutes. For 3725000, min is 62 and sec is (3725000 -
        // 3720000) / 1000 = 5.
        int min = timeInMills / 60000;
        int sec = (timeInMills - ((min * 60) * 1000)) / 1000;
        String value = "";
        // Hours are not capped, so 100 hours or more prints three digits; zeroPad pads only values
        // under 10.
        if ((zeroPad) && (hour < 10)) {
            value = value + "0";
        }
        value = value + hour + ":";
        if ((zeroPad) && (min % 60 < 10)) {
            value = value + "0";
        }
        value = value + min % 60 + ":";
        if (sec < 10) {
            value = value + "0" + sec;
        } else {
            value = value + sec;
        }
        return value;
    }

    private void initVideoView() {
        // The duration is only known after preparation, so the slice bar is configured in
        // onPrepared rather than here.
        videoView.setVideoPath(videoPlayerState.getFilename());
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoSliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
                    public void SeekBarValueChanged(int left, int right) {
                        // When thumb 1 is selected, the video seeks to the left progress, so the
                        // preview frame follows the start point. Other thumbs only update the
                        // times and the state.
                        if (videoSliceSeekBar.getSelectedThumb() == 1) {
                            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
                        }
                        textViewLeft.setText(EditVideoActivity.getTimeForTrackFormat(left, true));
                        textViewRight.setText(EditVideoActivity.getTimeForTrackFormat(right, true));
                        startTime = EditVideoActivity.getTimeForTrackFormat(left, true);
                        videoPlayerState.setStart(left);
                        endTime = EditVideoActivity.getTimeForTrackFormat(right, true);
                        videoPlayerState.setStop(right);
                    }
                });
                endTime = EditVideoActivity.getTimeForTrackFormat(mp.getDuration(), true);
                videoSliceSeekBar.setMaxValue(mp.getDuration());
                // The slice starts as the whole video, from 0 to the duration in milliseconds.
                videoSliceSeekBar.setLeftProgress(0);
                videoSliceSeekBar.setRightProgress(mp.getDuration());
                videoView.seekTo(100);
                videoControlBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // plypush flips before performVideoViewClick, which decides from the
                        // player's own isPlaying state, so the button's visibility follows the
                        // toggle.
                        if (plypush) {
                            videoControlBtn.setVisibility(View.VISIBLE);
                            plypush = false;
                        } else {
                            videoControlBtn.setVisibility(View.GONE);
                            plypush = true;
                        }
                        performVideoViewClick();
                    }
                });
            }
        });
        // These run before preparation, when VideoView reports -1 as its duration. The values are
        // provisional until onPrepared and the slice listener set them.
        videoPlayerState.setStop(videoView.getDuration());
        endTime = getTimeForTrackFormat(videoView.getDuration(), true);
    }

    private void performVideoViewClick() {
        // Pausing unlocks the slice bar and drops its status thumb. The observer does the same
        // cleanup when its next tick sees the pause.
        if (videoView.isPlaying()) {
            videoView.pause();
            videoSliceSeekBar.setSliceBlocked(false);
            videoSliceSeekBar.removeVideoStatusThumb();
            return;
        }
        // Playback always restarts from the left bound, not from where it paused, and the observer
        // then runs until the right bound.
        videoView.seekTo(videoSliceSeekBar.getLeftProgress());
        videoView.start();
        videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
        this.videoStateObserver.startVideoProgressObserving();
    }

    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.videoView.pause();
        }
        // The caller receives RESULT_CANCELED here; a saved cut instead leaves through onFinish to
        // MainActivity.
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.v_cutter_activity_edit_video);

        ((VideoEditorApp) getApplication()).getVideoCutterComponent().inject(this);
        loadFFMpegBinary();
        this.adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = findViewById(R.id.banner_container);
        // The banner is added and loaded only when the network is available. adView is created
        // either way, so onDestroy can always destroy it.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            adContainer.addView(this.adView);
            this.adView.loadAd();
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(null);
        // Not cancelable, so the user can't dismiss it while FFmpeg is running; onFinish dismisses
        // it.
        this.progressDialog.setCancelable(false);
        this.context = this;
        this.btnDone = findViewById(R.id.btnDone);
        this.btnDone.setOnClickListener(this.onclickdone);
        this.textViewLeft = findViewById(R.id.left_pointer);
        this.textViewRight = findViewById(R.id.right_pointer);
        this.videoControlBtn = findViewById(R.id.buttonply);
        this.videoSliceSeekBar = findViewById(R.id.seek_bar);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.videoSliceSeekBar.setScreenSize(displaymetrics.widthPixels);
        // A non-null value is the VideoPlayerState handed back across a configuration change,
        // keeping the file name and the slice. Otherwise the launching intent must carry extras
        // with the videopath string.
        Object data = getLastNonConfigurationInstance();

        if (data != null) {
            this.videoPlayerState = (VideoPlayerState) data;

        } else {
            this.videoPath = getIntent().getExtras().getString("videopath");
            this.videoPlayerState.setFilename(this.videoPath);
        }

        this.videoView = findViewById(R.id.videoView1);
        // Every touch on the video is consumed. When plypush is set, it pauses and brings back the
        // play button; otherwise it does nothing.
        this.videoView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View v, MotionEvent event) {
                if (plypush) {
                    videoView.pause();
                    plypush = false;
                    videoControlBtn.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        // initVideoView reads videoPlayerState, so it runs after the retained or intent state is
        // in place.
        initVideoView();
    }

    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.adView.destroy();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    private void execFFmpegBinary(final String[] command) {
        // execute runs the command asynchronously and reports through this handler. The library
        // calls onFinish after onSuccess or onFailure, which is why the outcome is recorded in a
        // field.
        try {
            this.ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                // Carries the outcome from onFailure to onFinish.
                private boolean failed;

                public void onFailure(String s) {
                    this.failed = true;
                    // The error dialog shows FFmpeg's output text and closes the activity when
                    // confirmed.
                    new AlertDialog.Builder(EditVideoActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(s).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            EditVideoActivity.this.finish();
                        }
                    }).create().show();
                }

                public void onSuccess(String s) {
                }

                public void onProgress(String s) {
                    EditVideoActivity.this.progressDialog.setMessage("Please wait while Processing");
                }

                public void onStart() {
                    EditVideoActivity.this.progressDialog.setMessage("Processing...");
                    EditVideoActivity.this.progressDialog.show();
                }

                // Dismisses the progress dialog. After a success it scans the new file, the
                // command's last argument, so media apps see it, and returns to MainActivity; after
                // a failure its message stays.
                public void onFinish() {
                    EditVideoActivity.this.progressDialog.dismiss();
                    if (this.failed) {
                        return;
                    }
                    EditVideoActivity.this.MakeSureFileWasCreatedThenMakeAvabile(new File(command[command.length - 1]));
                    Intent intent = new Intent(EditVideoActivity.this, MainActivity.class);
                    EditVideoActivity.this.startActivity(intent);
                    EditVideoActivity.this.finish();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    private void MakeSureFileWasCreatedThenMakeAvabile(File filelocation) {
        // The scan runs asynchronously and its completion is ignored, so the activity may already
        // have finished when it ends.
        MediaScannerConnection.scanFile(this, new String[]{filelocation.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String s, Uri uri) {
            }
        });
    }

    private void loadFFMpegBinary() {
        try {
            // An unsupported device, thrown at once, and a failed load, reported later, both lead
            // to the same dialog, which closes the activity.
            this.ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    private void showUnsupportedExceptionDialog() {
        // Not cancelable, so the only way out is OK, which finishes the activity.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Error").setMessage("Unsupported Exception").setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EditVideoActivity.this.finish();
            }
        }).create().show();
    }
}
