/*
 * Adapts DependencyModuleMovieMaker.provideFFmpeg to Dagger's Factory. get asks the module again
 * on every call and keeps nothing itself; the component's DoubleCheck does the caching.
 */
package com.ralviria.videoeditor.music.movie_maker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleMovieMaker_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleMovieMaker module;

  public DependencyModuleMovieMaker_ProvideFFmpegFactory(
      DependencyModuleMovieMaker module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(
      DependencyModuleMovieMaker module) {
    return new DependencyModuleMovieMaker_ProvideFFmpegFactory(module);
  }
}
