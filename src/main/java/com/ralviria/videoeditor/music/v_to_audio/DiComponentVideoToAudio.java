/*
 * Dagger component contract for the video-to-audio screen, scoped @Singleton and built from
 * DependencyModuleVideoToAudio.
 */
package com.ralviria.videoeditor.music.v_to_audio;

import dagger.Component;

import javax.inject.Singleton;

@Component(
        modules = DependencyModuleVideoToAudio.class
)
@Singleton
public interface  DiComponentVideoToAudio  {
    void inject(V_To_AudioMainActivity activity);
}
