package com.ralviria.videoeditor.music.v_to_audio;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import javax.inject.Inject;

/**
 * Writes the picked video's sound alone as an mp3 into the video to audio folder on external
 * storage.
 */
public class V_To_AudioMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public V_To_AudioMainActivity() {
        super(R.layout.mute_video_activity_main, R.id.btnSelectVideo, R.string.video_to_audio_folder_name, ".mp3");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getVideoToAudioComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected String[] command(String outputPath) {
        // "-vn" drops the video stream; the .mp3 extension picks the format.
        return new String[]{"-i", inputPaths.get(0), "-vn", outputPath};
    }
}
