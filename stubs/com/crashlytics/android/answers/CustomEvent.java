// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers): a named event; the app
// subclasses it anonymously.
package com.crashlytics.android.answers;

public class CustomEvent {

    final String name;

    public CustomEvent(String name) {
        this.name = name;
    }
}
