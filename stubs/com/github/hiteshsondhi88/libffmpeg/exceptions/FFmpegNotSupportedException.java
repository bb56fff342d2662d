// Stand-in for com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException (FFmpegAndroid):
// thrown by loadBinary when no ffmpeg can be started.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {

    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
