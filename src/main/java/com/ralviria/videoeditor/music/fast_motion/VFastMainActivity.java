package com.ralviria.videoeditor.music.fast_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import javax.inject.Inject;

/**
 * Writes the picked video at twice the speed, sound included, into the fast motion folder on
 * external storage.
 */
public class VFastMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public VFastMainActivity() {
        super(R.layout.mute_video_activity_main, R.id.btnSelectVideo, R.string.video_fast_folder_name, ".mp4");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getFastMotionComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected String[] command(String outputPath) {
        // setpts halves the frame times and atempo plays the sound twice as fast; ffmpeg skips -af
        // when the video has no audio stream.
        return new String[]{"-i", inputPaths.get(0), "-vf", "setpts=0.5*PTS", "-af", "atempo=2.0", outputPath};
    }
}
