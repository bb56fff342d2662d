/*
 * Lets the user pick a video, then uses the FFmpeg library to write a copy without audio into a
 * folder on external storage. onCreate injects the FFmpeg object, starts loading its binary and
 * wires the select button to a system chooser. onActivityResult turns the chosen Uri into a path
 * in inputVideoPath and calls muteVideo, which asks for an output name and builds the FFmpeg
 * command. execFFmpegBinary runs that command behind a progress dialog. On success it registers
 * the new file with the media scanner and returns to MainActivity.
 */
package com.ralviria.videoeditor.music.mute_video;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralviria.videoeditor.music.BannerAndFullAD;
import com.ralviria.videoeditor.music.MainActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

import java.io.File;

import javax.inject.Inject;

public class MuteVideoMainActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against to recognise the chooser's reply.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 2;
    /**
     * Set by the component's inject call in onCreate and null until then, so anything that uses it
     * must run after that call.
     */
    @Inject
    FFmpeg ffmpeg;
    ImageButton btnSelectVideo;
    /**
     * Extension appended to the typed name, so the name clip becomes clip.mp4.
     */
    private String choice = ".mp4";
    /**
     * Filesystem path of the chosen video, set in onActivityResult and used as the -i argument;
     * muteVideo will not prompt for a name while it is null.
     */
    private String inputVideoPath = null;
    /**
     * Shared by the FFmpeg callbacks: onStart shows it, onProgress changes its message and
     * onFinish dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mute_video_activity_main);
        ((VideoEditorApp) getApplication()).getMuteVideoComponent().inject(MuteVideoMainActivity.this);

        // Depends on the inject call above, because it calls a method on the ffmpeg field.
        loadFFMpegBinary();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        // Not cancelable, so the user cannot close it while FFmpeg runs; onFinish is the only
        // place that dismisses it.
        progressDialog.setCancelable(false);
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

    private void launchMarket() {
        // Opens this package's store page; if no app handles market links, startActivity throws
        // and a toast reports it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find market app", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and is ignored, leaving inputVideoPath as it
        // was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
                Uri selectedVideoUri = data.getData();
                // CommonMethods.getPath resolves the content Uri to a path string; if the result
                // is null or empty, the method stops here without any message.
                inputVideoPath = CommonMethods.getPath(getApplicationContext(), selectedVideoUri);
                if (inputVideoPath != null && inputVideoPath.length() != 0) {
                    muteVideo();
                }
            }
        }
    }

    private void loadFFMpegBinary() {
        try {
            // The outcome arrives through the handler, and only onFailure is overridden, so a
            // successful load shows nothing. A device the library rejects outright gets the same
            // dialog through the exception.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    /**
     * Non-cancelable error dialog whose only button closes the activity, because nothing here can
     * run without the FFmpeg binary.
     */
    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(MuteVideoMainActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Error")
                .setMessage("Unsupported Exception")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                MuteVideoMainActivity.this.finish();
                            }
                        }).create().show();

    }

    private void execFFmpegBinary(final String[] command) {
        try {
            // onFinish reads the failed flag, so it depends on onFailure having already run for a
            // failed command.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                // Set by onFailure and read by onFinish to skip the scan and navigation after a
                // failed run.
                private boolean failed;

                @Override
                public void onFailure(String s) {
                    // The dialog shows the failure text s from FFmpeg, and its OK button closes
                    // the activity.
                    failed = true;
                    new AlertDialog.Builder(MuteVideoMainActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage(s)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            MuteVideoMainActivity.this.finish();
                                        }
                                    }).create().show();

                }

                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onProgress(String s) {
                    // Swaps the Processing... text for a fixed message; the progress line s itself
                    // is never displayed.
                    progressDialog.setMessage("Please wait while Processing");
                }

                @Override
                public void onStart() {
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    // Dismisses the dialog. After a success it asks the media scanner to index the
                    // written file, the command's last argument, then opens MainActivity as the
                    // task's only screen and closes this one; after a failure its message stays.
                    progressDialog.dismiss();
                    if (failed) {
                        return;
                    }
                    // For the command {"-i", input, "-an", output}, index length - 1 = 3 gives the
                    // output path.
                    File file = new File(command[command.length - 1]);
                    MakeSureFileWasCreatedThenMakeAvabile(file);
                    Intent i = new Intent(MuteVideoMainActivity.this, MainActivity.class);
                    startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {

        }
    }

    private void MakeSureFileWasCreatedThenMakeAvabile(File file) {
        // Passes a null MIME type so the scanner infers it from the file, and the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String s, Uri uri) {

            }
        });
    }

    public void muteVideo() {
        // Built from a string resource.
        File dir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/"
                + getResources().getString(R.string.video_mute_folder_name));
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders of the output directory.
            dir.mkdirs();

        }
        if (inputVideoPath != null) {

            // The full-screen ad is requested before the name prompt appears.
            BannerAndFullAD.showLoadedFullAD(getApplicationContext());

            new MaterialDialog.Builder(this)
                    .title("Enter Video Name")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .input("Enter Video name..", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog materialDialog, CharSequence inputText) {
                            // The name is trimmed first, so the input " clip " gives clip, and
                            // input that is empty after trimming only raises a toast.
                            if (inputText.toString().trim().length() != 0) {
                                String videoname = inputText.toString().trim();
                                // For example, a folder D and the name clip give D/clip.mp4.
                                String qualityvideo = dir.getAbsolutePath() + "/" + videoname + choice;

                                File videoPath = new File(qualityvideo);
                                String enteredvideoname = videoPath.getPath();

                                // An existing file with the same name stops the run with a message
                                // rather than being replaced.
                                if (videoPath.exists()) {
                                    new MaterialDialog.Builder(MuteVideoMainActivity.this)
                                            .title("Oops...")
                                            .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                                            .content("File exist with same name.")
                                            .positiveText(android.R.string.ok)
                                            .show();
                                } else {
                                    // "-an" drops the audio stream from the output
                                    String[] cmd = new String[]{"-i", inputVideoPath, "-an", enteredvideoname};
                                    // An empty input path produces a toast instead of an FFmpeg
                                    // run.
                                    if (cmd.length != 0 && inputVideoPath.length() != 0) {
                                        execFFmpegBinary(cmd);
                                    } else {
                                        Toast.makeText(MuteVideoMainActivity.this, "Path is Empty..", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                Toast.makeText(MuteVideoMainActivity.this, "Please Enter file-name...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
        } else {
            // Shown when muteVideo is called while no input video path has been set.
            new MaterialDialog.Builder(this)
                    .title("Oops...")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .content("Please select input Video.")
                    .positiveText(android.R.string.ok)
                    .show();
        }
    }
}
