/*
 * Supplies the FFmpeg instance for the movie maker component; @Singleton lets that component keep
 * one instance from the application context.
 */
package com.ralviria.videoeditor.music.movie_maker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DependencyModuleMovieMaker {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }

}
