/*
 * Assigns an FFmpeg object to MuteVideoMainActivity's package-private ffmpeg field in one of two
 * ways. injectMembers takes a value from the provider it holds. The static injectFfmpeg is what
 * DaggerDiComponentMuteVideo calls directly with its memoized provider's value.
 */
package com.ralviria.videoeditor.music.mute_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuteVideoMainActivity_MembersInjector
    implements MembersInjector<MuteVideoMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public MuteVideoMainActivity_MembersInjector(
      Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<MuteVideoMainActivity> create(
      Provider<FFmpeg> ffmpegProvider) {
    return new MuteVideoMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(MuteVideoMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(MuteVideoMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
