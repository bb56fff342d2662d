/*
 * Dagger component of the mimicry tool; its one method fills the activity's @Inject fields.
 */
package com.ralviria.videoeditor.music.video_mimicry;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleVideoMimicry.class})
public interface DiComponentVideoMimicry {

    void inject(VideoMimicryMainActivity videoMimicryMainActivity);

}
