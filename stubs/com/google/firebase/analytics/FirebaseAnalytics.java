package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stands in for firebase-analytics' FirebaseAnalytics. The app ships no Firebase project and no
 * server is reachable, so each event is written to the log (tag "FirebaseAnalytics").
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "Logging event: " + name + (params != null ? " " + params : ""));
    }
}
