// Stand-in for com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler (FFmpegAndroid): the
// events of one ffmpeg command, all empty by default.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
