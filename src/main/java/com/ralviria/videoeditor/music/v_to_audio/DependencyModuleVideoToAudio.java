/*
 * Supplies the FFmpeg object for the video-to-audio component from the application context, and
 * @Singleton lets the component cache it.
 */
package com.ralviria.videoeditor.music.v_to_audio;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DependencyModuleVideoToAudio {

    @Provides
    @Singleton
    FFmpeg provideFFmpeg()  {

        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
