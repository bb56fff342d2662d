/*
 * Members injector that writes an FFmpeg into VFastMainActivity's ffmpeg field, either from its
 * own provider or, through the static injectFfmpeg, from a value the caller already holds.
 */
package com.ralviria.videoeditor.music.fast_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VFastMainActivity_MembersInjector
    implements MembersInjector<VFastMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public VFastMainActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<VFastMainActivity> create(Provider<FFmpeg> ffmpegProvider) {
    return new VFastMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(VFastMainActivity instance) {
    // Takes a value from the provider on each call; whether it is shared depends on that provider.
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(VFastMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
