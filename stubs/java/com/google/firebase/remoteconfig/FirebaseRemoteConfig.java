// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of the Firebase SDK (not
// served by any registry). No Remote Config server can be reached here: fetchAndActivate returns a
// play-services Task that fails (IOException "network unreachable"), so nothing is ever activated
// and getString/getBoolean give the defaults, "" and false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setException(new IOException("network unreachable"));
        return source.getTask();
    }

    /**
     * The key is ignored, so every key gives "", which the SDK returns only for a key with neither
     * an active nor a default value.
     */
    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
