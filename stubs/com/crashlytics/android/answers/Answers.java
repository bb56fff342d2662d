// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers analytics kit): logCustom writes
// the event's name to the log (tag "Answers") instead of sending it. getInstance gives the last kit
// made, or null before any, as the real one is null until Fabric has it.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static Answers instance;

    public Answers() {
        instance = this;
    }

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", "logCustom " + event.name);
    }
}
