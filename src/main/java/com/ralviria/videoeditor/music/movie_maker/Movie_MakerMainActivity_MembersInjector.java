package com.ralviria.videoeditor.music.movie_maker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public final class Movie_MakerMainActivity_MembersInjector {

  /**
   * Writes the field directly, so ffmpeg in Movie_MakerMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(Movie_MakerMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
