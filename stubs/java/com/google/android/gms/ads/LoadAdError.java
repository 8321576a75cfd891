// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served by
// any registry): the error handed to every failure callback. Here every load ends with NO_FILL.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    /**
     * The SDK's constructor also takes a cause and a ResponseInfo, which this class lacks.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Delivers a load's outcome on the main thread, later, as the real SDK does. */
    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
