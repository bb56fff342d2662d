package com.ralviria.videoeditor.music.video_mimicry;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public final class VideoMimicryMainActivity_MembersInjector {

  /**
   * Writes the field directly, so ffmpeg in VideoMimicryMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(VideoMimicryMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
