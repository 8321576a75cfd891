// Stand-in for com.onesignal.OneSignal of the OneSignal SDK (not served by any registry): the push
// service can't be reached here, so setting the log levels, initializing and setting the app id do
// nothing visible.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /**
     * Only NONE and VERBOSE here; the real enum also has FATAL, ERROR, WARN, INFO and DEBUG.
     */
    public enum LOG_LEVEL { NONE, VERBOSE }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
