// Stand-in for com.github.hiteshsondhi88.libffmpeg.FFmpeg (FFmpegAndroid, whose Android binaries cannot
// run here): hands each command to the ffmpeg on the PATH, with standard input from /dev/null and
// errors merged into the output. onStart comes at once; onProgress (per output line), then
// onSuccess or onFailure (by exit code) and onFinish are posted to the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static FFmpeg instance;
    private volatile boolean running;

    private FFmpeg() {
    }

    /**
     * The context is ignored here, while the library keeps it to find its binary.
     */
    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * This runs ffmpeg -version synchronously on the calling thread and calls only onFailure, on a
     * nonzero exit. The library loads its binary in the background and also reports start, success
     * and finish, so a handler here is never told of success.
     */
    public void loadBinary(LoadBinaryResponseHandler responseHandler) throws FFmpegNotSupportedException {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version")
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null"))
                    .start();
            if (process.waitFor() != 0) {
                responseHandler.onFailure();
            }
        } catch (IOException | InterruptedException e) {
            throw new FFmpegNotSupportedException("ffmpeg cannot be run: " + e.getMessage());
        }
    }

    public void execute(String[] cmd, final ExecuteBinaryResponseHandler responseHandler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("an ffmpeg command is already running");
        }
        running = true;
        List<String> command = new ArrayList<String>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        final ProcessBuilder builder = new ProcessBuilder(command)
                .redirectErrorStream(true)
                .redirectInput(new File("/dev/null"));
        final Handler handler = new Handler(Looper.getMainLooper());
        responseHandler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                int exitCode = -1;
                try {
                    Process process = builder.start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                responseHandler.onProgress(progress);
                            }
                        });
                    }
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e.toString());
                }
                final boolean success = exitCode == 0;
                final String result = output.toString();
                running = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            responseHandler.onSuccess(result);
                        } else {
                            responseHandler.onFailure(result);
                        }
                        responseHandler.onFinish();
                    }
                });
            }
        }).start();
    }
}
