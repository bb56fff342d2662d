/*
 * Writes an FFmpeg into the activity's package-visible ffmpeg field. injectMembers pulls a value
 * from the provider it holds, while the component calls the static injectFfmpeg directly with its
 * cached instance.
 */
package com.ralviria.videoeditor.music.ringtone_mixer;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingtoneMixerMainActivity_MembersInjector
    implements MembersInjector<RingtoneMixerMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public RingtoneMixerMainActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<RingtoneMixerMainActivity> create(Provider<FFmpeg> ffmpegProvider) {
    return new RingtoneMixerMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(RingtoneMixerMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  public static void injectFfmpeg(RingtoneMixerMainActivity instance, FFmpeg ffmpeg) {
    // Direct field assignment works only because ffmpeg is package-private and this class is in
    // the same package.
    instance.ffmpeg = ffmpeg;
  }
}
