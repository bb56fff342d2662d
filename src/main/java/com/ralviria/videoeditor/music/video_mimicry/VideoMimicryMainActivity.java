package com.ralviria.videoeditor.music.video_mimicry;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import javax.inject.Inject;

/**
 * Writes the mirror effect of the picked video, the left half of each frame beside its mirror
 * image, into the mimicry folder on external storage.
 */
public class VideoMimicryMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public VideoMimicryMainActivity() {
        super(R.layout.mute_video_activity_main, R.id.btnSelectVideo, R.string.video_mimicry_folder_name, ".mp4");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getVideoMimicryComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected String[] command(String outputPath) {
        // The left half is stacked beside its horizontal flip, so the frame keeps its width.
        return new String[]{"-i", inputPaths.get(0), "-vf", "crop=iw/2:ih:0:0,split[left][tmp];[tmp]hflip[right];[left][right]hstack", outputPath};
    }
}
