/*
 * Singleton-scoped Dagger component over DependencyModuleSlowMotion whose single method fills
 * VSlowMainActivity's injected fields.
 */
package com.ralviria.videoeditor.music.slow_motion;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleSlowMotion.class})
public interface DiComponentSlowMotion {
    void inject(VSlowMainActivity target);
}
