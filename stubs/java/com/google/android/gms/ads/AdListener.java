// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (not served by
// any registry): the banner and native loaders call it; no ad fills here, so only
// onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
