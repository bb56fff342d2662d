/*
 * Builds the object graph that gives FormatSelection its FFmpeg. The Builder holds a
 * DependencyModuleVideoConverter, or makes a default one in build, and initialize turns that
 * module's factory into a caching provider. Each inject call takes the value from that provider
 * and writes it into the activity through FormatSelection_MembersInjector.
 */
package com.ralviria.videoeditor.music.video_converter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentVideoConverter implements DiComponentVideoConverter {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentVideoConverter(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentVideoConverter create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first FFmpeg, so provideFFmpeg runs at most once per component and
    // later injections reuse it, which fits the @Singleton scope.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleVideoConverter_ProvideFFmpegFactory.create(
                builder.dependencyModuleVideoConverter));
  }

  @Override
  public void inject(FormatSelection formatSelection) {
    injectFormatSelection(formatSelection);
  }

  private FormatSelection injectFormatSelection(FormatSelection instance) {
    FormatSelection_MembersInjector.injectFfmpeg(
        instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleVideoConverter dependencyModuleVideoConverter;

    private Builder() {
    }

    public DiComponentVideoConverter build() {
      // If no module was set, a new default one is made, so create() needs no arguments.
      if (dependencyModuleVideoConverter == null) {
        this.dependencyModuleVideoConverter = new DependencyModuleVideoConverter();
      }
      return new DaggerDiComponentVideoConverter(this);
    }

    public Builder dependencyModuleVideoConverter(
        DependencyModuleVideoConverter dependencyModuleVideoConverter) {
      // A null module fails immediately here instead of on the first FFmpeg request.
      this.dependencyModuleVideoConverter =
          Preconditions.checkNotNull(dependencyModuleVideoConverter);
      return this;
    }
  }
}
