/*
 * Application subclass that stores itself in a static at onCreate so any code can reach it and its
 * default SharedPreferences, then starts OneSignal, Mapbox, AppLovin and Google Mobile Ads. get()
 * returns null until onCreate runs, and getPrefs() throws NullPointerException before then.
 */
package com.dratara.maps.navigation.route.directions.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.onesignal.OneSignal;

public class MyApplication extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static MyApplication mApp;
    private SharedPreferences mPrefs;

    public static MyApplication get() {
        return mApp;
    }

    public static SharedPreferences getPrefs() {
        return get().mPrefs;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files load before onCreate touches any
        // class in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;

        // OneSignal initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Assigned before the theme check below, which reads it through getPrefs().
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Mapbox.getInstance(getBaseContext(), getString(R.string.mapbox_access_token));
        if (getPrefs().getBoolean(getString(R.string.pref_key_dark_theme), false)) {
            setTheme(R.style.AppTheme_Dark);
        }

        // The mediation provider is set on the same instance before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance( this ).initializeSdk();
        MobileAds.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mApp = null;
    }
}
