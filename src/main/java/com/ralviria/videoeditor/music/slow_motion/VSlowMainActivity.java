package com.ralviria.videoeditor.music.slow_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import javax.inject.Inject;

/**
 * Writes the picked video at half the speed, sound included, into the slow motion folder on
 * external storage.
 */
public class VSlowMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public VSlowMainActivity() {
        super(R.layout.mute_video_activity_main, R.id.btnSelectVideo, R.string.video_slow_folder_name, ".mp4");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getSlowMotionComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected String[] command(String outputPath) {
        // setpts doubles the frame times and atempo plays the sound at half speed; ffmpeg skips -af
        // when the video has no audio stream.
        return new String[]{"-i", inputPaths.get(0), "-vf", "setpts=2.0*PTS", "-af", "atempo=0.5", outputPath};
    }
}
