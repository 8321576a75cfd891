// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served by
// any registry). initialize does nothing but call the listener, on the main thread, later.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Empty here: no initialization starts, whereas the SDK begins it on this call.
     */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        LoadAdError.postToMain(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
