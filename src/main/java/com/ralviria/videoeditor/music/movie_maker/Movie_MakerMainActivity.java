package com.ralviria.videoeditor.music.movie_maker;

import android.content.Intent;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.FFmpegToolActivity;
import com.ralviria.videoeditor.music.VideoEditorApp;
import com.ralviria.videoeditr.music.R;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Writes a slideshow of the picked images, two seconds an image, into the movie maker folder on
 * external storage.
 */
public class Movie_MakerMainActivity extends FFmpegToolActivity {
    @Inject
    FFmpeg ffmpeg;

    public Movie_MakerMainActivity() {
        super(R.layout.movie_maker_activity_main, R.id.btnSelectImages, R.string.MM_my_video_folder_name, ".mp4");
    }

    @Override
    protected FFmpeg inject() {
        ((VideoEditorApp) getApplication()).getMovieMakerComponent().inject(this);
        return ffmpeg;
    }

    @Override
    protected Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    protected String[] command(String outputPath) {
        // Each image is looped for two seconds, scaled into 640x480 and padded to it; concat joins
        // the parts in the order picked.
        ArrayList<String> cmd = new ArrayList<>();
        StringBuilder scaled = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < inputPaths.size(); i++) {
            Collections.addAll(cmd, "-loop", "1", "-t", "2", "-i", inputPaths.get(i));
            scaled.append("[" + i + ":v]scale=640:480:force_original_aspect_ratio=decrease,pad=640:480:(ow-iw)/2:(oh-ih)/2,setsar=1[v" + i + "];");
            joined.append("[v" + i + "]");
        }
        joined.append("concat=n=" + inputPaths.size() + ":v=1:a=0,format=yuv420p[out]");
        Collections.addAll(cmd, "-filter_complex", scaled.toString() + joined, "-map", "[out]", outputPath);
        return cmd.toArray(new String[cmd.size()]);
    }
}
