/*
 * Decides how to leave the splash screen, first showing a full-screen interstitial ad when one can
 * be loaded. With a network, it fetches remote config and then loads an ad from the high unit. A
 * failed load retries once with the second unit and moves on if that also fails. A loaded ad is
 * shown at once unless the activity is paused, in which case `onResume` shows it 700 ms after the
 * user returns. Dismissing the ad, or a failure to show it, opens the next screen. Without a
 * network, the next screen opens after 2 seconds. `AdsConfig.SHOW_AD` is cleared at the start and
 * set true again on the no-network, show-failure and double-load-failure paths.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.interfaces.RemoteConfigCallback
import com.dratara.maps.navigation.route.directions.util.RemoteConfig
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity() {

    /**
     * Set by `onPause` and cleared by `onResume`; it decides whether a freshly loaded ad is shown
     * at once or held until the user returns.
     */
    private var isPaused: Boolean = false
    private var loadingText: TextView? = null
    private var loadingLay: LinearLayout? = null
    /**
     * Holds the loaded ad until it starts showing or a load fails, after which `showInterstitial`
     * does nothing.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Records whether the second unit has already been tried.
     */
    private var isAlreadyRequested = false

    var adUnitIdHigh = ""
    var adUnitIdAll = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
        // Kept false for the duration of the splash.
        AdsConfig.SHOW_AD = false
        MobileAds.initialize(this) {}
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotatr)
        loadingText = findViewById(R.id.txtLoading)
        loadingLay = findViewById(R.id.loading_lay)
        loadingText!!.animation = animation

        if (isNetworkAvailable()) {
            getRemoteConfigs()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                AdsConfig.SHOW_AD = true
                startNextActivity()
            }, 2000)
        }
    }

    private fun getRemoteConfigs() {
        lifecycleScope.launch {
            RemoteConfig.fetchRemoteConfigs(this@SplashScreen, object : RemoteConfigCallback {
                override fun onRemoteCallback(fetched: Boolean) {
                    // The same two unit IDs are set whatever `fetched` reports, and loading always
                    // starts with the high unit.
                    adUnitIdHigh = "YOUR_HIGH_INTERSTITIAL_AD_UNIT_ID"
                    adUnitIdAll = "YOUR_ALL_INTERSTITIAL_AD_UNIT_ID"
                    initAdmobInterstitial(adUnitIdHigh, true)
                }
            })
        }
    }

    /**
     * `isHigh` only selects log text; the retry chain is driven by `isAlreadyRequested`.
     */
    fun initAdmobInterstitial(adUnitId: String, isHigh: Boolean) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, adUnitId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd!!.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            startNextActivity()
                            debugLog("The ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            debugLog("The ad failed to show.")
                            startNextActivity()
                            AdsConfig.SHOW_AD = true
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad shows, so the delayed show in `onResume`
                            // cannot show it a second time.
                            mInterstitialAd = null
                            if (!isHigh) debugLog("All Loading Interstitial Ad Was Shown") else debugLog("High Loading Interstitial Ad Was Shown")
                        }
                    })
                    // If paused, the ad waits in `mInterstitialAd` until `onResume`.
                    if (!isPaused) showInterstitial()
                    if (!isHigh) debugLog("All Loading Interstitial Ad Loaded") else debugLog("High Loading Interstitial Ad Loaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (!isHigh) errorLog("All Loading Interstitial Ad Failed To Load: $loadAdError") else errorLog(
                        "High Loading Interstitial Ad Failed To Load: $loadAdError"
                    )
                    mInterstitialAd = null
                    // Fall back to the second ad unit once, then move on
                    isAlreadyRequested = if (!isAlreadyRequested) {
                        initAdmobInterstitial(adUnitIdAll, false)
                        true
                    } else {
                        startNextActivity()
                        AdsConfig.SHOW_AD = true
                        false
                    }
                }
            })
        if (!isHigh) debugLog("All Loading Interstitial Ad Requested") else debugLog("High Loading Interstitial Ad Requested")
    }

    private fun showInterstitial() {
        // Does nothing when no ad is loaded or the ad has already started showing.
        mInterstitialAd?.show(this)
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only checks that an active network exists, not that it can be reached.
        return connectivityManager.activeNetworkInfo != null
    }

    private fun checkPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun startNextActivity() {
        // Fine location permission decides the destination. `NEW_TASK | CLEAR_TASK` empties the
        // task, so Back does not return to the splash.
        val intent = if (checkPermission()) {
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            Intent(this, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            isPaused = false
            // Runs 700 ms after returning from any pause, whether or not an ad is waiting.
            Handler(Looper.getMainLooper()).postDelayed({ showInterstitial() }, 700)
        }
    }


    fun debugLog(msg: String) {
        Log.d(TAG, msg)
    }

    private fun errorLog(msg: String) {
        Log.e(TAG, msg)
    }

    companion object {
        /**
         * A single tag shared by the debug and error logs.
         */
        private const val TAG = "Loading_Ad"
    }
}
