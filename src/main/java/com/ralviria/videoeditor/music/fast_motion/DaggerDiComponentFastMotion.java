/*
 * Dagger component implementation that supplies VFastMainActivity with an FFmpeg instance. The
 * builder ensures a DependencyModuleFastMotion exists, initialize wraps that module's factory in a
 * caching provider, and inject passes the provider's value to the activity's members injector.
 */
package com.ralviria.videoeditor.music.fast_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentFastMotion implements DiComponentFastMotion {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentFastMotion(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentFastMotion create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first FFmpeg obtained, so each inject call on this component receives
    // the same object, matching the @Singleton scope.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleFastMotion_ProvideFFmpegFactory.create(
                builder.dependencyModuleFastMotion));
  }

  @Override
  public void inject(VFastMainActivity vFastMainActivity) {
    injectVFastMainActivity(vFastMainActivity);
  }

  private VFastMainActivity injectVFastMainActivity(VFastMainActivity instance) {
    VFastMainActivity_MembersInjector.injectFfmpeg(
        instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleFastMotion dependencyModuleFastMotion;

    private Builder() {}

    public DiComponentFastMotion build() {
      // A module set earlier is kept; otherwise a default one is made, so create() and a bare
      // builder().build() behave alike.
      if (dependencyModuleFastMotion == null) {
        this.dependencyModuleFastMotion = new DependencyModuleFastMotion();
      }
      return new DaggerDiComponentFastMotion(this);
    }

    public Builder dependencyModuleFastMotion(
        DependencyModuleFastMotion dependencyModuleFastMotion) {
      // A null module is rejected here with a NullPointerException, not later at build time.
      this.dependencyModuleFastMotion = Preconditions.checkNotNull(dependencyModuleFastMotion);
      return this;
    }
  }
}
