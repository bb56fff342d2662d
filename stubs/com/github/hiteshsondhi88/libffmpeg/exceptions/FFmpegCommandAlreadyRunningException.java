// Stand-in for com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException
// (FFmpegAndroid): thrown by execute while another command still runs.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
