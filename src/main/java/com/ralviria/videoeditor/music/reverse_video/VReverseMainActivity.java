package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import javax.inject.Inject;

/**
 * Writes the picked video played backwards, sound included, into the reverse folder on external
 * storage.
 */
public class VReverseMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public VReverseMainActivity() {
        super(R.layout.mute_video_activity_main, R.id.btnSelectVideo, R.string.video_reverse_folder_name, ".mp4");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getReverseVideoComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected String[] command(String outputPath) {
        // reverse and areverse play the frames and the sound backwards; ffmpeg skips -af when the
        // video has no audio stream.
        return new String[]{"-i", inputPaths.get(0), "-vf", "reverse", "-af", "areverse", outputPath};
    }
}
