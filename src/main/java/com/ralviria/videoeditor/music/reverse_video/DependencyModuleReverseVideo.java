/*
 * Supplies the FFmpeg instance for the reverse video component; @Singleton lets that component
 * keep one instance from the application context.
 */
package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DependencyModuleReverseVideo {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }

}
