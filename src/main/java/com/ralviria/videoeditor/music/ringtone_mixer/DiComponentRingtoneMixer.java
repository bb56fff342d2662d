package com.ralviria.videoeditor.music.ringtone_mixer;

import dagger.Component;

import javax.inject.Singleton;

/**
 * @apiNote Here will provide dependencies of {@link DependencyModuleRingtoneMixer}
 */


@Component(modules = {DependencyModuleRingtoneMixer.class})
@Singleton
public interface DiComponentRingtoneMixer {
    // Sets the activity's @Inject ffmpeg field. It must run before that field is used.
    void inject(RingtoneMixerMainActivity target);
}
