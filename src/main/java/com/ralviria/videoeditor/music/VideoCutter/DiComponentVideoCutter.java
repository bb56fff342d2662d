/*
 * Declares the singleton-scoped component that fills EditVideoActivity's injected fields from the
 * module.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = DependencyModuleVideoCutter.class)
@Singleton
public interface DiComponentVideoCutter
{
    void inject(EditVideoActivity editVideoActivity);
}
