/*
 * Provides the FFmpeg object for the video converter component from the application context, and
 * @Singleton lets the component keep a single instance.
 */
package com.ralviria.videoeditor.music.video_converter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DependencyModuleVideoConverter {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg()  {

        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
