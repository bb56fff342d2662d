/*
 * Adapts the module's provider method to Dagger's Factory interface. get calls the module on every
 * request and rejects a null result, while the component's DoubleCheck wrapper keeps this to a
 * single call.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModuleVideoCutter_ProvideFFmpegFactory implements Factory<FFmpeg> {
  private final DependencyModuleVideoCutter module;

  public DependencyModuleVideoCutter_ProvideFFmpegFactory(DependencyModuleVideoCutter module) {
    this.module = module;
  }

  @Override
  public FFmpeg get() {
    // A null from provideFFmpeg throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FFmpeg> create(DependencyModuleVideoCutter module) {
    return new DependencyModuleVideoCutter_ProvideFFmpegFactory(module);
  }

  /** Proxies {@link DependencyModuleVideoCutter#provideFFmpeg()}. */
  public static FFmpeg proxyProvideFFmpeg(DependencyModuleVideoCutter instance) {
    return instance.provideFFmpeg();
  }
}
