/*
 * Builds the injector that hands RingtoneMixerMainActivity its FFmpeg instance. A Builder supplies
 * the module, using a new default one when none is given. The constructor wraps the module's
 * factory in a caching provider, so every inject call on one component receives the same FFmpeg
 * object.
 */
package com.ralviria.videoeditor.music.ringtone_mixer;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDiComponentRingtoneMixer implements DiComponentRingtoneMixer {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentRingtoneMixer(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentRingtoneMixer create() {
    return new Builder().build();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // DoubleCheck calls the factory only on the first get and returns the stored result
    // afterwards, which keeps the @Singleton scope per component instance.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleRingtoneMixer_ProvideFFmpegFactory.create(
                builder.dependencyModuleRingtoneMixer));
  }

  @Override
  public void inject(RingtoneMixerMainActivity activity) {
    injectRingtoneMixerMainActivity(activity);
  }

  private RingtoneMixerMainActivity injectRingtoneMixerMainActivity(
      RingtoneMixerMainActivity instance) {
    RingtoneMixerMainActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleRingtoneMixer dependencyModuleRingtoneMixer;

    private Builder() {}

    public DiComponentRingtoneMixer build() {
      // Leaving the module unset is allowed because its constructor takes no arguments; a module
      // supplied by the caller is kept instead.
      if (dependencyModuleRingtoneMixer == null) {
        this.dependencyModuleRingtoneMixer = new DependencyModuleRingtoneMixer();
      }
      return new DaggerDiComponentRingtoneMixer(this);
    }

    public Builder dependencyModuleRingtoneMixer(
        DependencyModuleRingtoneMixer dependencyModuleRingtoneMixer) {
      // A null module is rejected here rather than being replaced quietly by the default in build.
      this.dependencyModuleRingtoneMixer = Preconditions.checkNotNull(dependencyModuleRingtoneMixer);
      return this;
    }
  }
}
