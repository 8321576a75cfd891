// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK
// (not served by any registry). No interstitial ever loads here, so these are never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
