package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VReverseMainActivity_MembersInjector
    implements MembersInjector<VReverseMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public VReverseMainActivity_MembersInjector(
      Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<VReverseMainActivity> create(
      Provider<FFmpeg> ffmpegProvider) {
    return new VReverseMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(VReverseMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  /**
   * Writes the field directly, so ffmpeg in VReverseMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(VReverseMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
