/*
 * Exposes DependencyModuleVideoToAudio.provideFFmpeg as a Factory that the component can call on
 * demand. Each get call asks the module again and turns a null result into an exception with the
 * given message. proxyProvideFFmpeg calls the module without that check. Caching is done by the
 * component, which wraps this factory in DoubleCheck.
 */
package com.ralviria.videoeditor.music.v_to_audio;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleVideoToAudio_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleVideoToAudio module;

  public DependencyModuleVideoToAudio_ProvideFFmpegFactory(
      DependencyModuleVideoToAudio module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    return Preconditions.checkNotNull(module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleVideoToAudio module) {
    return new DependencyModuleVideoToAudio_ProvideFFmpegFactory(module);
  }

  /**
   * Proxies {@link DependencyModuleVideoToAudio#provideFFmpeg()}.
   */
  public static FFmpeg proxyProvideFFmpeg(DependencyModuleVideoToAudio instance) {
    return instance.provideFFmpeg();
  }
}
