/*
 * Dagger module whose one binding gets FFmpeg from the library's getInstance, using the
 * application context from VideoEditorApp; @Singleton lets the component reuse it.
 */
package com.ralviria.videoeditor.music.slow_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DependencyModuleSlowMotion {
    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
