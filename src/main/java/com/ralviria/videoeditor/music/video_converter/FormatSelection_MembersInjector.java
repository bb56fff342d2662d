/*
 * Fills the @Inject ffmpeg field of FormatSelection. injectMembers reads the stored provider on
 * each call. The static injectFfmpeg assigns an FFmpeg that is already built, and
 * DaggerDiComponentVideoConverter calls it directly.
 */
package com.ralviria.videoeditor.music.video_converter;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormatSelection_MembersInjector
    implements MembersInjector<FormatSelection> {
  private final Provider<FFmpeg> ffmpegProvider;

  public FormatSelection_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<FormatSelection> create(Provider<FFmpeg> ffmpegProvider) {
    return new FormatSelection_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(FormatSelection instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(
      FormatSelection instance, FFmpeg ffmpeg) {
    // The direct write requires ffmpeg in FormatSelection to be at least package-visible.
    instance.ffmpeg = ffmpeg;
  }
}
