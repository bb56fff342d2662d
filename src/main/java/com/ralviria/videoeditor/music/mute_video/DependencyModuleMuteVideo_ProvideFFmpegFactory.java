/*
 * Adapts the module's provideFFmpeg method to the Factory interface. get calls that method on
 * every request and throws if it returns null. Caching is left to the DoubleCheck wrapper that
 * DaggerDiComponentMuteVideo puts around this factory.
 */
package com.ralviria.videoeditor.music.mute_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleMuteVideo_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleMuteVideo module;

  public DependencyModuleMuteVideo_ProvideFFmpegFactory(
      DependencyModuleMuteVideo module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(
      DependencyModuleMuteVideo module) {
    return new DependencyModuleMuteVideo_ProvideFFmpegFactory(module);
  }

  public static FFmpeg proxyProvideFFmpeg(
      DependencyModuleMuteVideo instance) {
    return instance.provideFFmpeg();
  }
}
