/*
 * Exposes DependencyModuleVideoConverter.provideFFmpeg as a Factory for the component. Every get
 * call asks the module again and throws with the given message if the result is null.
 * proxyProvideFFmpeg calls the module directly without that check. Only the component caches the
 * result, by wrapping this factory in DoubleCheck.
 */
package com.ralviria.videoeditor.music.video_converter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleVideoConverter_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleVideoConverter module;

  public DependencyModuleVideoConverter_ProvideFFmpegFactory(
      DependencyModuleVideoConverter module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    return Preconditions.checkNotNull(module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleVideoConverter module) {
    return new DependencyModuleVideoConverter_ProvideFFmpegFactory(module);
  }

  /**
   * Proxies {@link DependencyModuleVideoConverter#provideFFmpeg()}.
   */
  public static FFmpeg proxyProvideFFmpeg(DependencyModuleVideoConverter instance) {
    return instance.provideFFmpeg();
  }
}
