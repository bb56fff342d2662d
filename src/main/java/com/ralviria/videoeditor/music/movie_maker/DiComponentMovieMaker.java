/*
 * Dagger builds DaggerDiComponentMovieMaker from this interface; its only method fills
 * Movie_MakerMainActivity's ffmpeg field.
 */
package com.ralviria.videoeditor.music.movie_maker;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyModuleMovieMaker.class})
public interface DiComponentMovieMaker {

    void inject(Movie_MakerMainActivity movie_MakerMainActivity);

}
