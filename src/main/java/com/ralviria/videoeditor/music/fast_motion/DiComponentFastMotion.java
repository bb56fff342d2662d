/*
 * Dagger component with singleton scope, declaring the one injection point for VFastMainActivity.
 */
package com.ralviria.videoeditor.music.fast_motion;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleFastMotion.class})
public interface DiComponentFastMotion {
    void inject(VFastMainActivity vFastMainActivity);
}
