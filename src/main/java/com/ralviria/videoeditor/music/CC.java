/*
 * Holds process-wide static state shared by the ad helpers and screens: the interstitial click
 * counter and its bounds, one-shot flags, the More Apps base URL and app list, and a random
 * integer helper.
 */
package com.ralviria.videoeditor.music;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {

    // The More Apps server's base url; the system property videoeditor.base_url overrides the
    // default.
    public final static String BASE_URL = System.getProperty("videoeditor.base_url", "http://apps.example/More%20Apps/");
    public static int minBig = 5, maxBig = 7;
    public static int startAd;
    public static boolean adflag = true;
    public static boolean gcmflag = true;
    public static boolean flag = true;
    public static boolean flag1 = true;
    public static boolean flag2 = true;

    public static Bitmap bitmap;
    public static ArrayList<MoreAppData> liveMoreAppDatas;
    public static int width, height;


    public final static String TAG_ARRAY = "frontlink", TAG_KEY_CATEGORY = "categoryName",
            TAG_VALUE_CATEGORY = "Video Editor Team";

    public static int randInt(int min, int max) {

        Random rand = new Random();
        // nextInt(n) yields 0 to n-1, so adding min gives min to max inclusive. For 5 and 7,
        // nextInt(3) + 5 is 5, 6 or 7.
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value", "" + randomNum);
        return randomNum;
    }





}
