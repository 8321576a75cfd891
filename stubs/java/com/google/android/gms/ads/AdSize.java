// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK (not served by any
// registry): a width and height in dp. The anchored adaptive banner keeps the given width and
// takes a height from it, between 50 and 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height comes from width alone; the SDK reads the screen through context.
        int height = (int) Math.max(50, Math.min(90, Math.round(width / 6.4)));
        return new AdSize(width, height);
    }
}
