/*
 * Dagger module whose one provider hands out the library's FFmpeg instance for the application
 * context, scoped @Singleton like the component.
 */
package com.ralviria.videoeditor.music.video_mimicry;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DependencyModuleVideoMimicry {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }

}
