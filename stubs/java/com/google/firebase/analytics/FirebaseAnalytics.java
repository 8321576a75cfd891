// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of the Firebase SDK (not served by
// any registry): one shared instance; no analytics server can be reached here, so it sends
// nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
