package com.ralviria.videoeditor.music;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    /**
     * Maps each group title to a list holding one child entry. Every key is distinct, so no put
     * replaces an earlier one.
     */
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> hello = new ArrayList<String>();
        hello.add("All Video Cutter");

        List<String> settings = new ArrayList<String>();
        settings.add("All movie Maker");

        List<String> status = new ArrayList<String>();
        status.add("All Mute Video");

        List<String> chat = new ArrayList<String>();
        chat.add("All Video Mimicry");

        List<String> profile = new ArrayList<String>();
        profile.add("All Reverse Video");

        List<String> ringtone = new ArrayList<String>();
        ringtone.add("All Rington Mixer");

        List<String> music = new ArrayList<String>();
        music.add("All Slow Motion");


        List<String> animation = new ArrayList<String>();
        animation.add("All Fast Motion");


        List<String> video = new ArrayList<String>();
        video.add("All Video To Audio");


        List<String> converter = new ArrayList<String>();
        converter.add("All Video Converter");


        // HashMap keeps no insertion order. Anything built from its keys sees hash order, not the
        // order of these puts.
        expandableListDetail.put("VIDEO CUTTER", hello);
        expandableListDetail.put("MOVIE MAKER", settings);
        expandableListDetail.put("MUTE VIDEO", status);
        expandableListDetail.put("VIDEO MIMICRY MAKER", chat);
        expandableListDetail.put("REVERSE VIDEO", profile);
        expandableListDetail.put("RINGTON MIXER", ringtone);
        expandableListDetail.put("SLOW MOTION", music);
        expandableListDetail.put("FAST MOTION", animation);
        expandableListDetail.put("VIDEO TO AUDIO", video);
        expandableListDetail.put("VIDEO CONVERTER", converter);
        return expandableListDetail;
    }
}
