// Stand-in for com.google.firebase.FirebaseApp of the Firebase SDK (not served by any registry).
// The real SDK's start-up provider creates the default app before the application starts; here
// that default app is one static instance, and getApps lists it.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.singletonList(DEFAULT_APP);
    }
}
