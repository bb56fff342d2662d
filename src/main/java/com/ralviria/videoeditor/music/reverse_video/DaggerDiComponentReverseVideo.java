package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated Dagger component that injects the FFmpeg instance into VReverseMainActivity.
 */
public final class DaggerDiComponentReverseVideo implements DiComponentReverseVideo {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentReverseVideo(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentReverseVideo create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first FFmpeg the factory returns, so every activity injected through
    // this component gets the same instance, as the @Singleton scope requires.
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
    VReverseMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleReverseVideo dependencyModuleReverseVideo;

    private Builder() {
    }

    public DiComponentReverseVideo build() {
      // A module the caller never set is created here, so create() and builder().build() behave
      // the same.
      if (dependencyModuleReverseVideo == null) {
        this.dependencyModuleReverseVideo =
            new DependencyModuleReverseVideo();
      }
      return new DaggerDiComponentReverseVideo(this);
    }

    public Builder dependencyModuleReverseVideo(
        final DependencyModuleReverseVideo dependencyModuleReverseVideo) {
      this.dependencyModuleReverseVideo = Preconditions.checkNotNull(dependencyModuleReverseVideo);
      return this;
    }
  }
}
