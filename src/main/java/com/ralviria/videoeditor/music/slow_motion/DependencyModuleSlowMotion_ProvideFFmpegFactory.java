/*
 * Adapts DependencyModuleSlowMotion.provideFFmpeg to Dagger's Provider interface. The component
 * wraps this factory in DoubleCheck, while proxyProvideFFmpeg calls the module method directly
 * with no null check.
 */
package com.ralviria.videoeditor.music.slow_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleSlowMotion_ProvideFFmpegFactory implements Factory<FFmpeg> {
  private final DependencyModuleSlowMotion module;

  public DependencyModuleSlowMotion_ProvideFFmpegFactory(DependencyModuleSlowMotion module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // If the module returns null, this fails here with the given message instead of passing null
    // on to the injected field.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleSlowMotion module) {
    return new DependencyModuleSlowMotion_ProvideFFmpegFactory(module);
  }

  public static FFmpeg proxyProvideFFmpeg(DependencyModuleSlowMotion instance) {
    return instance.provideFFmpeg();
  }
}
