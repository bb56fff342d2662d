package com.ralviria.videoeditor.music.video_mimicry;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoMimicryMainActivity_MembersInjector
    implements MembersInjector<VideoMimicryMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public VideoMimicryMainActivity_MembersInjector(
      Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<VideoMimicryMainActivity> create(
      Provider<FFmpeg> ffmpegProvider) {
    return new VideoMimicryMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(VideoMimicryMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  /**
   * Writes the field directly, so ffmpeg in VideoMimicryMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(VideoMimicryMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
