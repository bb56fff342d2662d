/*
 * Dagger builds DaggerDiComponentReverseVideo from this interface; its only method fills
 * VReverseMainActivity's ffmpeg field.
 */
package com.ralviria.videoeditor.music.reverse_video;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleReverseVideo.class})
public interface DiComponentReverseVideo {

    void inject(VReverseMainActivity vReverseMainActivity);

}
