// Stand-in for com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler (FFmpegAndroid): told when
// ffmpeg is there but does not run.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onFailure() {
    }
}
