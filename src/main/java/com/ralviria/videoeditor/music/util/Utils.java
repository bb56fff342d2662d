/*
 * Email validation, plus typed read and write helpers for one private SharedPreferences file whose
 * name comes from ConstantM. Each writer logs the key and value, then commits synchronously. Each
 * reader returns a fixed default when the key is absent: an empty string, 0 or false.
 */
package com.ralviria.videoeditor.music.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Patterns;

public class Utils {

    /**
     * Uses Android's built-in email pattern on the whole string; a null email throws
     * NullPointerException from matcher.
     */
    public static boolean isValidEmailAddress(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void saveToUserDefaults(Context ctx, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        // commit writes to disk before returning, unlike apply, so a read that follows right away
        // sees the value.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getFromUserDefaults(Context ctx, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences prefs = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE);
        // An absent key yields "", so callers cannot tell a missing value from a stored empty
        // string.
        return prefs.getString(key, "");
    }

    /**
     * Stores exactly what saveIntegerToUserDefaults stores, in the same file, so keys written by
     * either can be read by getFromUserDefaults1 or getIntegerFromUserDefaults.
     */
    public static void saveToUserDefaults1(Context ctx, String key, int value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor editor = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns 0 for a missing key. A key stored as a different type, for example a string from
     * saveToUserDefaults, makes getInt throw ClassCastException.
     */
    public static int getFromUserDefaults1(Context ctx, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences prefs = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public static void saveIntegerToUserDefaults(Context ctx, String key, int value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor editor = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntegerFromUserDefaults(Context ctx, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences prefs = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public static void saveBooleanToUserDefaults(Context ctx, String key, boolean value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor editor = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Defaults to false, so a flag that was never saved reads as unset.
     */
    public static boolean getBooleanFromUserDefault(Context ctx, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences prefs = ctx.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static void clearPreference(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(ConstantM.SHARED_PREFS, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, including the ConstantM flag keys, not just those written
        // by one helper.
        editor.clear().commit();
    }


}
