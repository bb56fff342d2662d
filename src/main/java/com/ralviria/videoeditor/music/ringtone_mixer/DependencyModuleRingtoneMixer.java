/*
 * Dagger module whose single provider method returns the FFmpeg instance obtained from the
 * application context, scoped as a singleton.
 */
package com.ralviria.videoeditor.music.ringtone_mixer;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.ralviria.videoeditor.music.VideoEditorApp;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * @apiNote In DependencyModuleRingtoneMixer will provide dependency of FFmpeg
 */

@dagger.Module
public class DependencyModuleRingtoneMixer {
    @Provides
    @Singleton
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoEditorApp.getContext());
    }
}
