/*
 * Names of the SharedPreferences file that Utils reads and writes, and of two keys stored in it.
 */
package com.ralviria.videoeditor.music.util;

public class ConstantM {

    public static final String SHARED_PREFS = "MovieMakerPreferences";
    public static final String SHARED_PREFS_KEY_FLAG="PermissionFlag";
    public static final String SHARED_PREFS_KEY_FLAG_SELECT="ImageSelect";
}
