package com.ralviria.videoeditor.music.reverse_video;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public final class VReverseMainActivity_MembersInjector {

  /**
   * Writes the field directly, so ffmpeg in VReverseMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(VReverseMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
