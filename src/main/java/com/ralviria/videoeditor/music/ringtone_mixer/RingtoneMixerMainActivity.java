/*
 * Lets the user pick two audio files and mixes them with FFmpeg into a named MP3. onCreate injects
 * FFmpeg, loads its binary and wires the buttons. The two pick buttons open the system chooser,
 * and onActivityResult stores each chosen path by request code. The mix button asks for a file
 * name, checks that no file with that name exists in the app's audio folder, and runs the amix
 * command. When FFmpeg finishes, the output is handed to the media scanner so other apps can list
 * it.
 */
package com.ralviria.videoeditor.music.ringtone_mixer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

import java.io.File;

import javax.inject.Inject;

import xyz.hanks.library.bang.SmallBangView;

/**
 * We can select 2 audio to mix it together.
 */
public class RingtoneMixerMainActivity extends AppCompatActivity {

    /**
     * FFmpeg Library in VideoEditorApp will be provide by ffmpeg variable. declaration of FFmpeg Library using Dependency Injection using DaggerDiComponent.
     */
    @Inject
    FFmpeg ffmpeg;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which slot a
     * returned file fills.
     */
    final static int RQS_OPEN_AUDIO_MP3_1 = 1;
    final static int RQS_OPEN_AUDIO_MP3_2 = 2;
    /**
     * Both paths stay null until a pick succeeds, and mixAudio refuses to start while either one
     * is null.
     */
    String inputAudioPath1 = null;
    String inputAudioPath2 = null;
    ImageView btnMix;
    private ProgressDialog progressDialog;
    ImageButton btnMusic1;
    ImageButton btnMusic2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ring_mix_activity_main);

        /**
         * We will get the lib from DaggerDiComponent
         */
        ((VideoEditorApp) getApplication()).getRingtoneMixerComponent().inject(this);

        // Must come after the inject call above, since loadBinary is called on the injected ffmpeg
        // field, which is null until injection runs.
        loadFFMpegBinary();   //To load FFmpeg Binary libs

        loadFFMpegBinary();

        btnMusic1 = findViewById(R.id.btnMusic1);
        btnMusic2 = findViewById(R.id.btnMusic2);
        btnMix = findViewById(R.id.btnMix);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        // Not cancellable, so the user cannot dismiss it while FFmpeg runs; only onFinish closes
        // it.
        progressDialog.setCancelable(false);


        btnMusic1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music1(v);
            }
        });
        btnMusic2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                music2(v);
            }
        });

        // Captured by the mix button's listener below to play the heart animation.
        SmallBangView like_heart = findViewById(R.id.like_heart);
        btnMix.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mix(v);
            }
        });

        btnMix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mix(v);
                // The mix runs on every tap, and the selected state then flips: for example, the
                // first tap selects the button and animates the heart, and the second deselects it
                // with no animation.
                if (btnMix.isSelected()) {
                    btnMix.setSelected(false);
                } else {
                    btnMix.setSelected(true);
                    like_heart.likeAnimation();
                }
            }
        });
    }

    public void music1(View view) {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, RQS_OPEN_AUDIO_MP3_1);
    }


    public void music2(View view) {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, RQS_OPEN_AUDIO_MP3_2);

    }

    public void mix(View view) {

        mixAudio();

    }


    //Method to toast as our requirements.
    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //Method to load FFmpeg Binary
    private void loadFFMpegBinary() {
        // Both ways loadBinary can fail, the onFailure callback and the
        // FFmpegNotSupportedException thrown up front, end in the same dialog that closes the
        // activity.
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();//Showing message as Not suported.
                }

            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    //Method to show unsupported Exception
    private void showUnsupportedExceptionDialog() {
        // The dialog cannot be cancelled and its only button finishes the activity, so the screen
        // cannot be used further once the binary fails to load.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Error")
                .setMessage("Unsupported Exception")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RingtoneMixerMainActivity.this.finish();
                    }
                })
                .create()
                .show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves the stored paths unchanged;
        // each block also checks its own request code, so a pick for slot 1 never overwrites slot
        // 2.
        if (resultCode == RESULT_OK) {
            if (requestCode == RQS_OPEN_AUDIO_MP3_1) {
                Uri musicUri1 = data.getData();
                // The path from CommonMethods.getPath is stored as given and later passed to
                // FFmpeg as the first -i argument.
                inputAudioPath1 = CommonMethods.getPath(getApplicationContext(), musicUri1);
            }
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == RQS_OPEN_AUDIO_MP3_2) {
                Uri musicUri2 = data.getData();
                inputAudioPath2 = CommonMethods.getPath(getApplicationContext(), musicUri2);
            }
        }
    }

    public void mixAudio() {
        // The output folder is the external storage root plus the folder name from resources; it
        // is created before the input check, so it exists even when mixing is refused.
        final File dir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/"
                + getResources().getString(R.string.my_audio_folder_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (inputAudioPath1 != null && inputAudioPath2 != null) {

            new MaterialDialog.Builder(this)
                    .title("Enter File Name")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .input("Enter audio name..", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // A name of only spaces trims to empty and is rejected with a toast
                            // instead of producing a file named ".mp3".
                            if (input.toString().trim().length() == 0) {
                                Toast.makeText(RingtoneMixerMainActivity.this, "Please Enter file-name...", Toast.LENGTH_SHORT).show();

                            } else {
                                final String strAu = input.toString().trim();
                                // For example, typing "  beat  " gives <folder>/beat.mp3; FFmpeg
                                // picks the output format from this .mp3 extension.
                                String output_file = dir.getAbsolutePath() + "/" + strAu + ".mp3";

                                File file = new File(output_file);

                                String filename = file.getPath();

                                // An existing file with the same name is never overwritten: the
                                // user gets a notice and the command is not run.
                                if (file.exists()) {

                                    new MaterialDialog.Builder(RingtoneMixerMainActivity.this)
                                            .title("Oops...")
                                            .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                                            .content("File exist with same name.")
                                            .positiveText(android.R.string.ok)
                                            .show();

                                } else {
                                    // The amix filter mixes the two inputs into one stream;
                                    // duration=shortest ends the output when the shorter input
                                    // ends, and dropout_transition=2 sets the seconds used to
                                    // renormalize volume when an input drops out. The output path
                                    // must stay the last element, because onFinish reads it from
                                    // there.
                                    String[] command = new String[]{"-i", inputAudioPath1, "-i", inputAudioPath2, "-filter_complex", "amix=inputs=2:duration=shortest:dropout_transition=2", filename};

                                    if (command.length != 0 && inputAudioPath1.length() != 0 && inputAudioPath2.length() != 0)
                                    {
                                        // The call returns without waiting for FFmpeg; progress
                                        // and results reach the activity through the handler
                                        // callbacks in execFFmpegBinary.
                                        execFFmpegBinary(command);
                                    } else {
                                        Toast.makeText(RingtoneMixerMainActivity.this, "Path is Empty..", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }).show();

        } else {
            new MaterialDialog.Builder(this)
                    .title("Oops...")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .content("Please select input audio.")
                    .positiveText(android.R.string.ok)
                    .show();

        }

    }

    /**
     * Binary Respounse Handler called Interface, Which is the interface of FFmpegExecuteResponseHandler interface
     */
    private void execFFmpegBinary(final String[] command) {
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    // FFmpeg's output text s is shown as the message, and the dialog's only button
                    // closes the activity.
                    new AlertDialog.Builder(RingtoneMixerMainActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)

                            .setMessage(s)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    RingtoneMixerMainActivity.this.finish();
                                }
                            })
                            .create()
                            .show();
                }

                @Override
                public void onProgress(String s) {

                    // Only the message text changes here; the progress lines FFmpeg reports in s
                    // are not shown.
                    progressDialog.setMessage("Please wait while Processing");

                }

                @Override
                public void onStart() {

                    // Shows the blocking dialog that stays up until onFinish dismisses it.
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {

                    // Closes the dialog opened in onStart before the output path is handed to the
                    // media scanner.
                    progressDialog.dismiss();

                    // The scan is given the mixed file, the command's last argument.
                    MakeSureFileWasCreatedThenMakeAvabile(new File(command[command.length - 1]));
                }

                @Override
                public void onSuccess(String s) {

                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // do nothing for now
        }
    }

    private void MakeSureFileWasCreatedThenMakeAvabile(File file) {
        // scanFile adds the file at this path to the media store so music apps and pickers can
        // list it; a null MIME array lets the scanner infer the type from the extension, and the
        // empty listener ignores the result.
        MediaScannerConnection.scanFile(this,
                new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    private void startActivity(RingtoneMixerMainActivity activity, Intent intent) {}

}
