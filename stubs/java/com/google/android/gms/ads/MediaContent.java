// Stand-in for com.google.android.gms.ads.MediaContent of the Google Mobile Ads SDK (not served by
// any registry): a native ad's media, handed to MediaView.
package com.google.android.gms.ads;

/**
 * Declares none of the SDK interface's methods, such as getAspectRatio.
 */
public interface MediaContent {
}
