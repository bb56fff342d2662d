/*
 * Dagger module that provides FFmpeg from FFmpeg.getInstance using the application context from
 * VideoEditorApp.
 */
package com.ralviria.videoeditor.music.fast_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DependencyModuleFastMotion {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
