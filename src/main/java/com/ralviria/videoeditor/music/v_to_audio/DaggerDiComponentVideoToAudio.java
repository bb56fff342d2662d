/*
 * Builds the object graph that gives V_To_AudioMainActivity its FFmpeg. The Builder takes a
 * DependencyModuleVideoToAudio, or makes a default one if none was set, and the private
 * constructor wraps that module's factory in a caching provider. Each inject call reads that
 * provider and writes the activity's ffmpeg field through V_To_AudioMainActivity_MembersInjector.
 */
package com.ralviria.videoeditor.music.v_to_audio;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentVideoToAudio implements DiComponentVideoToAudio {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentVideoToAudio(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentVideoToAudio create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value, so provideFFmpeg runs at most once per component and
    // every injected activity gets the same FFmpeg, as the @Singleton scope requires.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleVideoToAudio_ProvideFFmpegFactory.create(
                builder.dependencyModuleVideoToAudio));
  }

  @Override
  public void inject(V_To_AudioMainActivity vToAudioMainActivity) {
    injectV_To_AudioMainActivity(vToAudioMainActivity);
  }

  private V_To_AudioMainActivity injectV_To_AudioMainActivity(
      V_To_AudioMainActivity instance) {
    V_To_AudioMainActivity_MembersInjector.injectFfmpeg(
        instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleVideoToAudio dependencyModuleVideoToAudio;

    private Builder() {
    }

    public DiComponentVideoToAudio build() {
      // With no module supplied, build falls back to a new default module, so create() and
      // builder().build() give the same result.
      if (dependencyModuleVideoToAudio == null) {
        this.dependencyModuleVideoToAudio = new DependencyModuleVideoToAudio();
      }
      return new DaggerDiComponentVideoToAudio(this);
    }

    public Builder dependencyModuleVideoToAudio(
        DependencyModuleVideoToAudio dependencyModuleVideoToAudio) {
      // A null module is rejected here with an exception, not later when FFmpeg is first
      // requested.
      this.dependencyModuleVideoToAudio =
          Preconditions.checkNotNull(dependencyModuleVideoToAudio);
      return this;
    }
  }
}
