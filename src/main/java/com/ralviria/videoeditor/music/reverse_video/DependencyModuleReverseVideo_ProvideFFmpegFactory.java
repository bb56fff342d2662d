/*
 * Adapts DependencyModuleReverseVideo.provideFFmpeg to Dagger's Factory. get asks the module again
 * on every call and keeps nothing itself; the component's DoubleCheck does the caching.
 */
package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleReverseVideo_ProvideFFmpegFactory
    implements Factory<FFmpeg> {
  private final DependencyModuleReverseVideo module;

  public DependencyModuleReverseVideo_ProvideFFmpegFactory(
      DependencyModuleReverseVideo module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(
      DependencyModuleReverseVideo module) {
    return new DependencyModuleReverseVideo_ProvideFFmpegFactory(module);
  }
}
