/*
 * Factory that asks DependencyModuleFastMotion for an FFmpeg on each get call; any caching comes
 * from the provider that wraps it.
 */
package com.ralviria.videoeditor.music.fast_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleFastMotion_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleFastMotion module;

  public DependencyModuleFastMotion_ProvideFFmpegFactory(DependencyModuleFastMotion module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // A null result from provideFFmpeg throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleFastMotion module) {
    return new DependencyModuleFastMotion_ProvideFFmpegFactory(module);
  }

  /** Proxies {@link DependencyModuleFastMotion#provideFFmpeg()}. */
  public static FFmpeg proxyProvideFFmpeg(DependencyModuleFastMotion instance) {
    // Calls the module directly, without the null check that get performs.
    return instance.provideFFmpeg();
  }
}
