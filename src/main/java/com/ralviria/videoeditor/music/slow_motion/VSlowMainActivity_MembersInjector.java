/*
 * Assigns an FFmpeg to VSlowMainActivity's ffmpeg field. The component calls the static
 * injectFfmpeg directly with its cached instance. injectMembers instead takes a value from the
 * stored provider on each call.
 */
package com.ralviria.videoeditor.music.slow_motion;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VSlowMainActivity_MembersInjector
    implements MembersInjector<VSlowMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public VSlowMainActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<VSlowMainActivity> create(
         Provider<FFmpeg> ffmpegProvider) {
    return new VSlowMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(VSlowMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(VSlowMainActivity instance, FFmpeg ffmpeg) {
    // Plain field write, so VSlowMainActivity.ffmpeg must stay visible to this package for the
    // code to compile.
    instance.ffmpeg = ffmpeg;
  }
}
