/*
 * Fills the ffmpeg field of VReverseMainActivity. build creates the module, the constructor runs
 * initialize, and each inject call passes the provider's value to the members injector. The
 * component keeps one provider, so every activity injected through the same component shares one
 * FFmpeg.
 */
package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component, in the shape Dagger generates, that injects the FFmpeg instance into
 * VReverseMainActivity.
 */
public final class DaggerDiComponentReverseVideo implements DiComponentReverseVideo {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentReverseVideo(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck remembers the first value it gets, so the factory, and with it the module, runs
    // only on the first inject.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleReverseVideo_ProvideFFmpegFactory.create(builder.dependencyModuleReverseVideo));
  }

  @Override
  public void inject(final VReverseMainActivity mainActivity) {
    injectVReverseMainActivity(mainActivity);
  }

  private VReverseMainActivity injectVReverseMainActivity(
      final VReverseMainActivity instance) {
    // Called on every inject, but after the first it returns the cached instance.
    VReverseMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleReverseVideo dependencyModuleReverseVideo;

    private Builder() {
    }

    public DiComponentReverseVideo build() {
      // The module has no state, so the component creates its own.
      this.dependencyModuleReverseVideo = new DependencyModuleReverseVideo();
      return new DaggerDiComponentReverseVideo(this);
    }
  }
}
