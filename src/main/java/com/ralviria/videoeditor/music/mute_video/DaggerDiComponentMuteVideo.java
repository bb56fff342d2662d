/*
 * Wires the mute-video activity to an FFmpeg object. The Builder supplies a
 * DependencyModuleMuteVideo, initialize wraps that module's factory in a DoubleCheck provider, and
 * inject passes the provider's value to the activity's field through the members injector. The
 * provider is memoized, so every activity injected by the same component gets the same FFmpeg
 * object.
 */
package com.ralviria.videoeditor.music.mute_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentMuteVideo implements DiComponentMuteVideo {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentMuteVideo(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentMuteVideo create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first FFmpeg returned, so the module's provideFFmpeg runs at most once
    // per component.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleMuteVideo_ProvideFFmpegFactory.create(builder.dependencyModuleMuteVideo));
  }

  @Override
  public void inject(final MuteVideoMainActivity mainActivity) {
    injectMuteVideoMainActivity(mainActivity);
  }

  private MuteVideoMainActivity injectMuteVideoMainActivity(
      final MuteVideoMainActivity instance) {
    MuteVideoMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleMuteVideo dependencyModuleMuteVideo;

    private Builder() {
    }

    public DiComponentMuteVideo build() {
      // A builder with no module set falls back to a new default module, which is why create()
      // needs no arguments.
      if (dependencyModuleMuteVideo == null) {
        this.dependencyModuleMuteVideo =
            new DependencyModuleMuteVideo();
      }
      return new DaggerDiComponentMuteVideo(this);
    }

    public Builder dependencyModuleMuteVideo(
        final DependencyModuleMuteVideo dependencyModuleMuteVideo) {
      this.dependencyModuleMuteVideo = Preconditions.checkNotNull(dependencyModuleMuteVideo);
      return this;
    }
  }
}
