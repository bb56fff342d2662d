package com.ralviria.videoeditor.music.movie_maker;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Movie_MakerMainActivity_MembersInjector
    implements MembersInjector<Movie_MakerMainActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public Movie_MakerMainActivity_MembersInjector(
      Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<Movie_MakerMainActivity> create(
      Provider<FFmpeg> ffmpegProvider) {
    return new Movie_MakerMainActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(Movie_MakerMainActivity instance) {
    injectFfmpeg(instance, ffmpegProvider.get());
  }

  /**
   * Writes the field directly, so ffmpeg in Movie_MakerMainActivity has to stay non-private and in
   * this package.
   */
  public static void injectFfmpeg(Movie_MakerMainActivity instance, FFmpeg ffmpeg) {
    instance.ffmpeg = ffmpeg;
  }
}
