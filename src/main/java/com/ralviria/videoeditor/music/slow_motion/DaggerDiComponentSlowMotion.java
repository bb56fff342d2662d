/*
 * Supplies VSlowMainActivity with an FFmpeg instance through Dagger. Callers use create(), or
 * builder() with an optional DependencyModuleSlowMotion followed by build(). The constructor wraps
 * the module's factory in one memoizing provider. inject(target) then writes that provider's
 * FFmpeg into the activity's ffmpeg field by way of VSlowMainActivity_MembersInjector.
 */
package com.ralviria.videoeditor.music.slow_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentSlowMotion implements DiComponentSlowMotion {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentSlowMotion(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentSlowMotion create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first FFmpeg the factory returns, so every inject call on this
    // component hands out that same instance, as the @Singleton scope requires.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleSlowMotion_ProvideFFmpegFactory.create(builder.dependencyModuleSlowMotion));
  }

  @Override
  public void inject(VSlowMainActivity target) {
    injectVSlowMainActivity(target);
  }

  private VSlowMainActivity injectVSlowMainActivity(VSlowMainActivity instance) {
    VSlowMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleSlowMotion dependencyModuleSlowMotion;

    private Builder() {}

    public DiComponentSlowMotion build() {
      // A missing module is replaced by a default one, so build() succeeds even if
      // dependencyModuleSlowMotion() was never called.
      if (dependencyModuleSlowMotion == null) {
        this.dependencyModuleSlowMotion = new DependencyModuleSlowMotion();
      }
      return new DaggerDiComponentSlowMotion(this);
    }

    public Builder dependencyModuleSlowMotion(DependencyModuleSlowMotion dependencyModuleSlowMotion) {
      this.dependencyModuleSlowMotion = Preconditions.checkNotNull(dependencyModuleSlowMotion);
      return this;
    }
  }
}
