/*
 * Writes the provided FFmpeg into EditVideoActivity's package-private field. The component calls
 * the static injectFfmpeg directly with its cached instance.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoActivity_MembersInjector implements MembersInjector<EditVideoActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public EditVideoActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<EditVideoActivity> create(Provider<FFmpeg> ffmpegProvider) {
    return new EditVideoActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(EditVideoActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on how that
    // provider is scoped.
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(EditVideoActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
