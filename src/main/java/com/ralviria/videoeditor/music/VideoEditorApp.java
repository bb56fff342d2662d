/*
 * Application class that, at process start, keeps the application context in a static field and
 * builds one instance of each of ten Dagger components, one per editing feature, which screens
 * fetch through the getters. It also holds a source file path and a destination extension in
 * static fields, so one screen can set them and a later screen read them. Since onCreate runs
 * before any activity is created, the context and components are in place by the time a screen
 * asks for them.
 */
package com.ralviria.videoeditor.music;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.ralviria.videoeditor.music.VideoCutter.DaggerDiComponentVideoCutter;
import com.ralviria.videoeditor.music.VideoCutter.DiComponentVideoCutter;
import com.ralviria.videoeditor.music.fast_motion.DaggerDiComponentFastMotion;
import com.ralviria.videoeditor.music.fast_motion.DiComponentFastMotion;
import com.ralviria.videoeditor.music.movie_maker.DaggerDiComponentMovieMaker;
import com.ralviria.videoeditor.music.movie_maker.DiComponentMovieMaker;
import com.ralviria.videoeditor.music.mute_video.DaggerDiComponentMuteVideo;
import com.ralviria.videoeditor.music.mute_video.DiComponentMuteVideo;
import com.ralviria.videoeditor.music.reverse_video.DaggerDiComponentReverseVideo;
import com.ralviria.videoeditor.music.reverse_video.DiComponentReverseVideo;
import com.ralviria.videoeditor.music.ringtone_mixer.DaggerDiComponentRingtoneMixer;
import com.ralviria.videoeditor.music.ringtone_mixer.DiComponentRingtoneMixer;
import com.ralviria.videoeditor.music.slow_motion.DaggerDiComponentSlowMotion;
import com.ralviria.videoeditor.music.slow_motion.DiComponentSlowMotion;
import com.ralviria.videoeditor.music.v_to_audio.DaggerDiComponentVideoToAudio;
import com.ralviria.videoeditor.music.v_to_audio.DiComponentVideoToAudio;
import com.ralviria.videoeditor.music.video_converter.DaggerDiComponentVideoConverter;
import com.ralviria.videoeditor.music.video_converter.DiComponentVideoConverter;
import com.ralviria.videoeditor.music.video_mimicry.DaggerDiComponentVideoMimicry;
import com.ralviria.videoeditor.music.video_mimicry.DiComponentVideoMimicry;

/**
 * Extends MultiDexApplication so the app can load code from more than one dex file on older
 * Android versions.
 */
public class VideoEditorApp extends MultiDexApplication {

    /**
     * Static so code without a Context can reach it; null until onCreate has run.
     */
    private static Context sApplicationContext;

    /**
     * Both values stay null until their setters are called and live only as long as the process,
     * so a restarted process starts with them empty again.
     */
    private static String sourceFilePath;

    private static String destinationExt;

    /**
     * Each component is built once per process, and its getter hands the same instance to every
     * caller.
     */
    DiComponentFastMotion fastMotionComponent;
    DiComponentMovieMaker movieMakerComponent;
    DiComponentMuteVideo muteVideoComponent;
    DiComponentReverseVideo reverseVideoComponent;
    DiComponentRingtoneMixer ringtoneMixerComponent;
    DiComponentSlowMotion slowMotionComponent;
    DiComponentVideoToAudio videoToAudioComponent;
    DiComponentVideoMimicry videoMimicryComponent;
    DiComponentVideoConverter videoConverterComponent;
    DiComponentVideoCutter videoCutterComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the components are built so getContext works for any code run afterwards.
        sApplicationContext = getApplicationContext();

        // Each builder is built with no modules passed, which generated Dagger builders allow when
        // no module needs constructor arguments.
        fastMotionComponent = DaggerDiComponentFastMotion.builder().build();
        movieMakerComponent = DaggerDiComponentMovieMaker.builder().build();
        muteVideoComponent = DaggerDiComponentMuteVideo.builder().build();
        reverseVideoComponent = DaggerDiComponentReverseVideo.builder().build();
        ringtoneMixerComponent = DaggerDiComponentRingtoneMixer.builder().build();
        slowMotionComponent = DaggerDiComponentSlowMotion.builder().build();
        videoToAudioComponent = DaggerDiComponentVideoToAudio.builder().build();
        videoMimicryComponent = DaggerDiComponentVideoMimicry.builder().build();
        videoConverterComponent = DaggerDiComponentVideoConverter.builder().build();
        videoCutterComponent = DaggerDiComponentVideoCutter.builder().build();
    }

    public DiComponentFastMotion getFastMotionComponent() {
        return fastMotionComponent;
    }

    public DiComponentMovieMaker getMovieMakerComponent() {
        return movieMakerComponent;
    }

    public DiComponentMuteVideo getMuteVideoComponent() {
        return muteVideoComponent;
    }

    public DiComponentReverseVideo getReverseVideoComponent() {
        return reverseVideoComponent;
    }

    public DiComponentRingtoneMixer getRingtoneMixerComponent() {
        return ringtoneMixerComponent;
    }

    public DiComponentSlowMotion getSlowMotionComponent() {
        return slowMotionComponent;
    }

    public DiComponentVideoToAudio getVideoToAudioComponent() {
        return videoToAudioComponent;
    }

    public DiComponentVideoMimicry getVideoMimicryComponent() {
        return videoMimicryComponent;
    }

    public DiComponentVideoConverter getVideoConverterComponent() {
        return videoConverterComponent;
    }

    public DiComponentVideoCutter getVideoCutterComponent() {
        return videoCutterComponent;
    }

    /**
     * Returns the application context rather than an activity, so it outlives any screen but
     * carries no activity theme.
     */
    public static Context getContext() {
        return sApplicationContext;
    }

    /**
     * Overwrites any earlier path; all screens share this single value.
     */
    public static void setSourceFilePath(String sourceFilePath) {
        VideoEditorApp.sourceFilePath = sourceFilePath;
    }

    public static void setDestinationExt(String destinationExt) {
        VideoEditorApp.destinationExt = destinationExt;
    }

    public static String getDestinationExt() {
        return destinationExt;
    }

    public static String getSourceFilePath() {
        return sourceFilePath;
    }
}
