/*
 * Factory that the component wraps to get FFmpeg from the module; each get call runs provideFFmpeg
 * again, so caching is left to the wrapping provider.
 */
package com.ralviria.videoeditor.music.ringtone_mixer;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleRingtoneMixer_ProvideFFmpegFactory implements Factory<FFmpeg> {
  private final DependencyModuleRingtoneMixer module;

  public DependencyModuleRingtoneMixer_ProvideFFmpegFactory(
      DependencyModuleRingtoneMixer module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // A null from the module fails here with this message instead of reaching the activity's
    // injected field.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleRingtoneMixer module) {
    return new DependencyModuleRingtoneMixer_ProvideFFmpegFactory(module);
  }

  /** Proxies {@link DependencyModuleRingtoneMixer#provideFFmpeg()}. */
  public static FFmpeg proxyProvideFFmpeg(DependencyModuleRingtoneMixer instance) {
    return instance.provideFFmpeg();
  }
}
