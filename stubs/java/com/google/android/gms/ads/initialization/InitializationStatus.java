// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
// Ads SDK (not served by any registry): handed to the initialization listener; holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
