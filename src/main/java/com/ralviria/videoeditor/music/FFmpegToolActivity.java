/*
 * Runs one FFmpeg job per screen: a chooser picks the inputs, their URIs become file paths in
 * inputPaths, a name dialog builds the output file in a folder on external storage, and the
 * subclass's command runs behind a progress dialog the user cannot cancel. onCreate must call
 * inject() before loadFFMpegBinary, because the binary load and the later execute both go through
 * the FFmpeg it returns. On success the output is media-scanned and the task is cleared to
 * MainActivity. A load failure or a run failure shows a dialog whose OK finishes the screen.
 */
package com.ralviria.videoeditor.music;

import android.app.ProgressDialog;
import android.content.ClipData;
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
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The flow that the tool screens share with MuteVideoMainActivity: pick the input, name the
 * output, run FFmpeg behind a progress dialog, then scan the written file and go home. Each tool
 * gives its layout, folder, extension and command.
 */
public abstract class FFmpegToolActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult, so results from any other request are ignored.
     */
    private static final int REQUEST_TAKE_GALLERY = 2;
    /**
     * Resource IDs from the subclass: the content layout, the view that opens the picker, and a
     * string naming the output folder under the external storage root.
     */
    private final int layout, selectButton, folderName;
    /**
     * Appended to the typed name, e.g. "clip" plus ".mp4" gives clip.mp4.
     */
    private final String extension;
    /**
     * Null until onCreate runs inject(); loading, executing and nothing else use it.
     */
    private FFmpeg ffmpeg;
    /**
     * Shown in the job's onStart and dismissed in onFinish, so it only covers a running command.
     */
    private ProgressDialog progressDialog;
    /**
     * The picked files' paths, in the order picked.
     */
    protected final ArrayList<String> inputPaths = new ArrayList<>();

    /**
     * The system creates activities through a no-argument constructor, so each tool passes its
     * constants up from its own one.
     */
    protected FFmpegToolActivity(int layout, int selectButton, int folderName, String extension) {
        this.layout = layout;
        this.selectButton = selectButton;
        this.folderName = folderName;
        this.extension = extension;
    }

    /**
     * Injects the screen through its feature's component and returns the injected FFmpeg.
     */
    protected abstract FFmpeg inject();

    /**
     * The FFmpeg arguments that read inputPaths and write outputPath.
     */
    protected abstract String[] command(String outputPath);

    /**
     * The picker's intent; the video tools pick one video.
     */
    protected Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);
        // Must come before loadFFMpegBinary, which needs a non-null ffmpeg.
        ffmpeg = inject();

        loadFFMpegBinary();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        // Not cancelable, so Back cannot hide the dialog while a command is running.
        progressDialog.setCancelable(false);
        findViewById(selectButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(Intent.createChooser(pickIntent(), "Select"), REQUEST_TAKE_GALLERY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is skipped without reading data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_GALLERY) {
            // A single pick comes back in getData(), several in getClipData().
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else {
                uris.add(data.getData());
            }
            // Cleared first, so a second pick replaces the earlier inputs instead of adding to
            // them.
            inputPaths.clear();
            for (Uri uri : uris) {
                String path = CommonMethods.getPath(getApplicationContext(), uri);
                // URIs whose path is null or empty are dropped; e.g. picking three images where
                // one has no path leaves two inputs.
                if (path != null && path.length() != 0) {
                    inputPaths.add(path);
                }
            }
            // If no path survives, nothing happens and no dialog appears.
            if (inputPaths.size() != 0) {
                askNameAndRun();
            }
        }
    }

    private void loadFFMpegBinary() {
        try {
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

    private void showUnsupportedExceptionDialog() {
        showFinishingDialog("Error", "Unsupported Exception");
    }

    /**
     * Not cancelable and has only OK, which finishes the activity, so every error ends the screen.
     */
    private void showFinishingDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
    }

    private File folder() {
        // The folder is the external storage root, a slash, then the folderName string.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + getResources().getString(folderName));
    }

    private void execFFmpegBinary(final String[] command) {
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                // Kept per run, because onFinish is called after onFailure as well as after
                // success.
                private boolean failed;

                @Override
                public void onFailure(String s) {
                    failed = true;
                    showFinishingDialog(null, s);
                }

                @Override
                public void onProgress(String s) {
                    // Every progress line sets the same fixed text; ffmpeg's own output in s is
                    // not shown.
                    progressDialog.setMessage("Please wait while Processing");
                }

                @Override
                public void onStart() {
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    // After a failure its message stays until its OK closes the screen.
                    progressDialog.dismiss();
                    if (failed) {
                        return;
                    }
                    // Scans the last argument, which relies on every command ending with the
                    // output path; the null MIME types leave the type for the scanner to work out.
                    MediaScannerConnection.scanFile(FFmpegToolActivity.this, new String[]{command[command.length - 1]}, null, null);
                    Intent i = new Intent(FFmpegToolActivity.this, MainActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back from MainActivity
                    // cannot return to this finished tool.
                    startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {

        }
    }

    private void askNameAndRun() {
        final File dir = folder();
        if (!dir.exists()) {
            // Created before the name is asked, so the exists check and the written file have a
            // parent folder.
            dir.mkdirs();
        }

        BannerAndFullAD.showLoadedFullAD(getApplicationContext());

        new MaterialDialog.Builder(this)
                .title("Enter File Name")
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .input("Enter file name..", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence inputText) {
                        // Trims the name; a blank name only shows a toast and runs nothing.
                        if (inputText.toString().trim().length() != 0) {
                            // E.g. an input of " trip " becomes trip plus the extension inside
                            // dir.
                            File outputFile = new File(dir, inputText.toString().trim() + extension);

                            // An existing file is never overwritten; a notice shows and no command
                            // runs.
                            if (outputFile.exists()) {
                                new MaterialDialog.Builder(FFmpegToolActivity.this)
                                        .title("Oops...")
                                        .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                                        .content("File exist with same name.")
                                        .positiveText(android.R.string.ok)
                                        .show();
                            } else {
                                // The command is built only now, after inputPaths has been filled
                                // by the pick.
                                execFFmpegBinary(command(outputFile.getPath()));
                            }
                        } else {
                            Toast.makeText(FFmpegToolActivity.this, "Please Enter file-name...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }
}
