// Stand-in for com.applovin.sdk.AppLovinSdk of the AppLovin SDK (not served by any registry): one
// shared instance; the AppLovin servers can't be reached here, so setting the mediation provider
// and initializing do nothing visible.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public void initializeSdk() {
    }
}
