/*
 * Dagger component contract for the format selection screen, scoped @Singleton and built from
 * DependencyModuleVideoConverter.
 */
package com.ralviria.videoeditor.music.video_converter;

import dagger.Component;

import javax.inject.Singleton;

@Component(
        modules = DependencyModuleVideoConverter.class
)
@Singleton
public interface  DiComponentVideoConverter  {
    void inject(FormatSelection activity);
}
