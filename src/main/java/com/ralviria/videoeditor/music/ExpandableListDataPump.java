/*
 * Builds the data for an expandable list: ten upper-case tool headings, each mapped to a list
 * holding one "All ..." child label. Every call creates fresh lists and a fresh map, so a caller
 * may change what it gets without affecting later calls.
 */
package com.ralviria.videoeditor.music;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> cutter = new ArrayList<String>();
        cutter.add("All Video Cutter");

        List<String> movieMaker = new ArrayList<String>();
        movieMaker.add("All movie Maker");

        List<String> muteVideo = new ArrayList<String>();
        muteVideo.add("All Mute Video");

        List<String> mimicry = new ArrayList<String>();
        mimicry.add("All Video Mimicry");

        List<String> reverseVideo = new ArrayList<String>();
        reverseVideo.add("All Reverse Video");

        List<String> ringtone = new ArrayList<String>();
        ringtone.add("All Rington Mixer");

        List<String> slowMotion = new ArrayList<String>();
        slowMotion.add("All Slow Motion");


        List<String> fastMotion = new ArrayList<String>();
        fastMotion.add("All Fast Motion");


        List<String> videoToAudio = new ArrayList<String>();
        videoToAudio.add("All Video To Audio");


        List<String> converter = new ArrayList<String>();
        converter.add("All Video Converter");


        // HashMap keeps no insertion order, so a caller that walks keySet sees the headings in
        // hash order, not in the order of these puts. A repeated key here would replace the
        // earlier list.
        expandableListDetail.put("VIDEO CUTTER", cutter);
        expandableListDetail.put("MOVIE MAKER", movieMaker);
        expandableListDetail.put("MUTE VIDEO", muteVideo);
        expandableListDetail.put("VIDEO MIMICRY MAKER", mimicry);
        expandableListDetail.put("REVERSE VIDEO", reverseVideo);
        expandableListDetail.put("RINGTON MIXER", ringtone);
        expandableListDetail.put("SLOW MOTION", slowMotion);
        expandableListDetail.put("FAST MOTION", fastMotion);
        expandableListDetail.put("VIDEO TO AUDIO", videoToAudio);
        expandableListDetail.put("VIDEO CONVERTER", converter);
        return expandableListDetail;
    }
}
