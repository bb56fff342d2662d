/*
 * Mutable holder for a clip's file name, message text, current playback time and a start/stop
 * range. The duration and validity values are derived from the range and use whatever time unit
 * the caller stores.
 */
package com.ralviria.videoeditor.music.util;

public class VideoPlayerState {
    private int currentTime = 0;
    private String filename;
    private String messageText;
    private int start=0;
    private int stop=0;

    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * Example: start 2000 and stop 5000 give 3000. If stop is below start the result is negative,
     * which is why isValid exists.
     */
    public int getDuration() {
        return stop-start;
    }

    public String getFilename() {
        return filename;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }
    /**
     * Equal or reversed bounds are invalid, including the initial 0/0 state.
     */
    public boolean isValid() {
        return this.stop>this.start;
    }
    /**
     * Clears only the range; currentTime, filename and messageText keep their values.
     */
    public void reset() {
        this.stop=0;
        this.start=0;
    }
    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }
}
