/*
 * Supplies the FFmpeg instance, obtained from the library with the application context, for the
 * component's singleton scope.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DependencyModuleVideoCutter
{
    @Singleton
    @Provides
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
