/*
 * Lets the user pick an output container and converts the video named in the launching intent with
 * FFmpeg. onCreate injects the shared FFmpeg, loads its binary, and wires two controls: the radio
 * group, which keeps the chosen extension in choice, and the Convert button. A click either closes
 * the screen, when the input already has that extension, or runs videoConverter, which asks for a
 * file name and builds an FFmpeg command whose last argument is the output path. execFFmpegBinary
 * runs that command and shows progress. On success it has the new file scanned and returns to
 * V_ConverterMainActivity, and every failure dialog ends the activity when confirmed.
 */
package com.ralviria.videoeditor.music.video_converter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ralviria.videoeditor.music.BannerAndFullAD;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

import java.io.File;

import javax.inject.Inject;

public class FormatSelection extends Activity
{
    private ImageButton button;
    private String inputVideoPath;
    /**
     * Created once in onCreate and shared with the FFmpeg callbacks, which show it on start and
     * dismiss it on finish.
     */
    private ProgressDialog progressDialog;
    private RadioGroup radioGroup;
    /**
     * Holds the extension with its leading dot. It starts as ".mp4", changes only through the
     * radio group listener, and serves both for the same-format check and as the output file's
     * suffix.
     */
    private String choice=".mp4";

    /**
     * Filled by the converter component in onCreate and null before that call.
     */
    @Inject
    FFmpeg ffmpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_selection);

        ((VideoEditorApp) getApplication()).getVideoConverterComponent().inject(this);

        radioGroup = findViewById(R.id.rgFormat);

        button = findViewById(R.id.btnConvert);

        // Must come after the inject call above, because loadFFMpegBinary uses the ffmpeg field
        // that call fills.
        loadFFMpegBinary();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        // Not cancelable, so the user cannot dismiss it while a conversion runs, and only onFinish
        // closes it.
        progressDialog.setCancelable(false);

        // The input path comes from the "videoPath" string extra of the starting intent.
        inputVideoPath = getIntent().getStringExtra("videoPath").toString();


        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The extension gets a leading dot so it compares in the same form as choice. For
                // example, if getFileExt returns "mp4" and choice is ".mp4", both are ".mp4" and
                // the screen closes, while choice ".avi" starts the conversion.
                String temp_str = "."+CommonMethods.
                        getFileExt(inputVideoPath);
                if (temp_str.equals(choice))
                {
                    Toast.makeText(FormatSelection.this,
                            "Sorry! Video already exist in "+temp_str,
                            Toast.LENGTH_SHORT).show();
                    // Finishing here closes the screen without converting anything.
                    finish();
                }else {

                    videoConverter();
                }

            }
        });

        // Any checked id other than the seven listed leaves choice unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if(checkedId == R.id.rb1mp4){
                    choice=".mp4";
                }else if(checkedId == R.id.rb2mpg)
                {
                    choice=".mpg";
                }else if(checkedId == R.id.rb3mpeg)
                {
                    choice=".mpeg";
                }else if(checkedId == R.id.rb4avi)
                {
                    choice=".avi";
                }else if(checkedId == R.id.rb5flv)
                {
                    choice=".flv";
                }
                else if (checkedId == R.id.rb6mkv)
                {
                    choice=".mkv";
                }else if (checkedId == R.id.rb7wmv)
                {
                    choice=".wmv";
                }
            }
        });
    }


    private void loadFFMpegBinary() {
        try {

            // The binary can fail to load in two ways, the asynchronous onFailure or a thrown
            // FFmpegNotSupportedException, and both end in the same dialog.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {

                    showUnsupportedExceptionDialog();
                }

            });
        } catch (FFmpegNotSupportedException e)
        {
            showUnsupportedExceptionDialog();
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button, which finishes the activity, is the only
     * way forward.
     */
    private void showUnsupportedExceptionDialog()
    {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Error")
                .setMessage("Unsupported Exception")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();

    }

    private void execFFmpegBinary(final String[] command)
    {
        try {

            // execute reports through this handler. FFmpegCommandAlreadyRunningException is caught
            // below with no action, so a click while another command runs shows nothing.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                // A new handler is made for each execution, so failed starts false on every run.
                // onFailure sets it and onFinish reads it.
                private boolean failed;

                @Override
                public void onFailure(String s)
                {
                    failed = true;
                    // Shows FFmpeg's error output as the message, and OK finishes the activity.
                    new AlertDialog.Builder(FormatSelection.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage(s)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }

                @Override
                public void onSuccess(String s)
                {
                }

                @Override
                public void onProgress(String s)
                {
                    // Replaces the "Processing..." text set in onStart once FFmpeg reports
                    // progress.
                    progressDialog.setMessage("Please wait while Processing");
                }
                @Override
                public void onStart()
                {
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish()
                {
                    // onFinish follows both success and failure; after a failure the screen stays
                    // with its message.
                    progressDialog.dismiss();
                    if (failed) {
                        return;
                    }
                    // The scan is given the new file, the command's last argument.
                    MakeSureFileWasCreatedThenMakeAvabile(new File(command[command.length - 1]));

                     // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing
                     // V_ConverterMainActivity, and the finish call below closes this screen as
                     // well.
                     startActivity(new Intent(FormatSelection.this,V_ConverterMainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            });

        } catch (FFmpegCommandAlreadyRunningException e)
        {
        }

    }

    /**
     * Asks the media scanner to index the new file so other apps can see it. The completion
     * callback does nothing, and nothing waits for the scan.
     */
    private void MakeSureFileWasCreatedThenMakeAvabile(File file){
        MediaScannerConnection.scanFile(FormatSelection.this,
                new String[] { file.toString() } , null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Called from the Convert click only when the chosen extension differs from the input's.
     */
    public void videoConverter()
    {
        // The result of mkdirs is not checked.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.video_converter_folder_name));
        if (!folder.exists())
        {
            folder.mkdirs();
        }


        // With a null input path the name prompt is skipped and the dialog in the else branch asks
        // for an input video.
        if(inputVideoPath !=null)
        {
           BannerAndFullAD.showLoadedFullAD(getApplicationContext());

            new MaterialDialog.Builder(FormatSelection.this)
                    .title("Enter Video Name")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .input("Enter Video name..", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                        // The name is trimmed, so an empty or spaces-only entry gets the toast
                        // below and no command is built.
                        if (input.toString().trim().length()!=0) {
                            String outputVideoPath;
                            String[] command;
                            String fileName = input.toString().trim();
                            // For example, the name " clip " with choice ".avi" gives the folder
                            // path + "/clip.avi".
                            outputVideoPath = folder.getAbsolutePath() + "/" + fileName + choice;

                            File f = new File(outputVideoPath);
                            String path = f.getPath();

                            // If a file with that name already exists, the method stops here with
                            // a dialog and nothing is converted.
                            if (f.exists()) {
                                new MaterialDialog.Builder(FormatSelection.this)
                                        .title("Oops...")
                                        .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                                        .content("File exist with same name.").positiveText(android.R.string.ok)
                                        .show();

                            } else {
                                // MPEG containers need re-encoding; other formats copy the streams
                                if (choice.equals(".mpg") || choice.equals(".mpeg")) {
                                    // This command sets only the video codec, so FFmpeg picks the
                                    // audio codec for the .mpg or .mpeg container. The ultrafast
                                    // preset favours speed over file size.
                                    command = new String[]{"-i", inputVideoPath, "-c:v", "libx264", "-preset", "ultrafast", path};

                                } else {

                                    // "-y" makes FFmpeg overwrite the output without asking.
                                    command = new String[]{"-y", "-i", inputVideoPath, "-codec", "copy", path};
                                }

                                // Both commands built above have entries, so only an empty input
                                // path leads to the toast.
                                if (command.length != 0 && inputVideoPath.length() != 0) {
                                    execFFmpegBinary(command);

                                } else {
                                    Toast.makeText(FormatSelection.this, "Path is Empty..", Toast.LENGTH_LONG).show();
                                }
                            }
                        }else {
                            Toast.makeText(FormatSelection.this,"Please Enter file-name...",Toast.LENGTH_SHORT).show();
                        }
                        }
                    }).show();

        }else {
            new MaterialDialog.Builder(FormatSelection.this)
                    .title("Oops...")
                    .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                    .content("Please select input Video.").positiveText(android.R.string.ok)
                    .show();
            
        }

    }


}
