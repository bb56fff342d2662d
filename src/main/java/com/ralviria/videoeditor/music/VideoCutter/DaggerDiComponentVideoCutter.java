/*
 * Builds the component that gives EditVideoActivity its FFmpeg instance. The builder supplies a
 * module and creates a default one when none was set. initialize wraps the module's factory in a
 * DoubleCheck provider, so the first get call creates the FFmpeg object and later calls on this
 * component return that same object. inject then writes it into the activity's field through the
 * members injector.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiComponentVideoCutter implements DiComponentVideoCutter {
  private Provider<FFmpeg> provideFFmpegProvider;

  private DaggerDiComponentVideoCutter(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DiComponentVideoCutter create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result for the life of this component instance, which is how
    // the @Singleton scope is kept.
    this.provideFFmpegProvider =
        DoubleCheck.provider(
            DependencyModuleVideoCutter_ProvideFFmpegFactory.create(
                builder.dependencyModuleVideoCutter));
  }

  @Override
  public void inject(EditVideoActivity editVideoActivity) {
    injectEditVideoActivity(editVideoActivity);
  }

  private EditVideoActivity injectEditVideoActivity(EditVideoActivity instance) {
    EditVideoActivity_MembersInjector.injectFfmpeg(instance, provideFFmpegProvider.get());
    return instance;
  }

  public static final class Builder {
    private DependencyModuleVideoCutter dependencyModuleVideoCutter;

    private Builder() {}

    public DiComponentVideoCutter build() {
      if (dependencyModuleVideoCutter == null) {
        this.dependencyModuleVideoCutter = new DependencyModuleVideoCutter();
      }
      return new DaggerDiComponentVideoCutter(this);
    }

    public Builder dependencyModuleVideoCutter(
        DependencyModuleVideoCutter dependencyModuleVideoCutter) {
      this.dependencyModuleVideoCutter = Preconditions.checkNotNull(dependencyModuleVideoCutter);
      return this;
    }
  }
}
