/*
 * Fills the @Inject ffmpeg field of V_To_AudioMainActivity. injectMembers pulls a value from the
 * stored provider on each call. The static injectFfmpeg takes an FFmpeg that is already built, and
 * DaggerDiComponentVideoToAudio calls it directly.
 */
package com.ralviria.videoeditor.music.v_to_audio;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V_To_AudioMainActivity_MembersInjector
    implements MembersInjector<V_To_AudioMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public V_To_AudioMainActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<V_To_AudioMainActivity> create(
      Provider<FFmpeg> ffmpegProvider) {
    return new V_To_AudioMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(V_To_AudioMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(
      V_To_AudioMainActivity instance, FFmpeg ffmpeg) {
    // Because the field is assigned directly, ffmpeg in the activity must be at least
    // package-visible.
    instance.ffmpeg = ffmpeg;
  }
}
