/*
 * Fills the ffmpeg field of VideoMimicryMainActivity. build creates the module, the constructor
 * runs initialize, and each inject call passes the provider's value to the members injector. The
 * component keeps one provider, so every activity injected through the same component shares one
 * FFmpeg.
 */
package com.ralviria.videoeditor.music.video_mimicry;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component, in the shape Dagger generates, that injects the FFmpeg instance into
 * VideoMimicryMainActivity.
 */
public final class DaggerDiComponentVideoMimicry implements DiComponentVideoMimicry {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentVideoMimicry(Builder builder) {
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
            DependencyModuleVideoMimicry_ProvideFFmpegFactory.create(builder.dependencyModuleVideoMimicry));
  }

  @Override
  public void inject(final VideoMimicryMainActivity mainActivity) {
    injectVideoMimicryMainActivity(mainActivity);
  }

  private VideoMimicryMainActivity injectVideoMimicryMainActivity(
      final VideoMimicryMainActivity instance) {
    // Called on every inject, but after the first it returns the cached instance.
    VideoMimicryMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleVideoMimicry dependencyModuleVideoMimicry;

    private Builder() {
    }

    public DiComponentVideoMimicry build() {
      // The module has no state, so the component creates its own.
      this.dependencyModuleVideoMimicry = new DependencyModuleVideoMimicry();
      return new DaggerDiComponentVideoMimicry(this);
    }
  }
}
