/*
 * Fills the ffmpeg field of Movie_MakerMainActivity. build creates the module, the constructor
 * runs initialize, and each inject call passes the provider's value to the members injector. The
 * component keeps one provider, so every activity injected through the same component shares one
 * FFmpeg.
 */
package com.ralviria.videoeditor.music.movie_maker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component, in the shape Dagger generates, that injects the FFmpeg instance into
 * Movie_MakerMainActivity.
 */
public final class DaggerDiComponentMovieMaker implements DiComponentMovieMaker {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentMovieMaker(Builder builder) {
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
            DependencyModuleMovieMaker_ProvideFFmpegFactory.create(builder.dependencyModuleMovieMaker));
  }

  @Override
  public void inject(final Movie_MakerMainActivity mainActivity) {
    injectMovie_MakerMainActivity(mainActivity);
  }

  private Movie_MakerMainActivity injectMovie_MakerMainActivity(
      final Movie_MakerMainActivity instance) {
    // Called on every inject, but after the first it returns the cached instance.
    Movie_MakerMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleMovieMaker dependencyModuleMovieMaker;

    private Builder() {
    }

    public DiComponentMovieMaker build() {
      // The module has no state, so the component creates its own.
      this.dependencyModuleMovieMaker = new DependencyModuleMovieMaker();
      return new DaggerDiComponentMovieMaker(this);
    }
  }
}
