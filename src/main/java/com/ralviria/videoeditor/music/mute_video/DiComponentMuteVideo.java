/*
 * Declares the component, implemented by DaggerDiComponentMuteVideo, that fills
 * MuteVideoMainActivity's injected FFmpeg field.
 */
package com.ralviria.videoeditor.music.mute_video;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleMuteVideo.class})
public interface DiComponentMuteVideo {

    void inject(MuteVideoMainActivity muteVideoMainActivity);

}
