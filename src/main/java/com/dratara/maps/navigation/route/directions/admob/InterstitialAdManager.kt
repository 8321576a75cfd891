/*
 * Loads and shows one interstitial ad at a time through one shared instance. loadInterstitialAd
 * requests an ad only when none is held and none is loading, and the load callback stores the ad
 * and attaches its full-screen callbacks. showInterstitial records the loading overlay, makes it
 * visible, and shows the ad after a one-second delay; with no ad it reports onAdClosed(false) at
 * once. The held ad is cleared once it is shown or fails to show, so another load is needed before
 * the next show. setCallbackListener must be called first, because every path dereferences the
 * callback with !!.
 */
package com.dratara.maps.navigation.route.directions.admob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.JvmStatic

class InterstitialAdManager private constructor() {
    var mInterstitialAd: InterstitialAd? = null
    private var adCallback: AdCallback? = null
    /**
     * Blocks overlapping requests: set true once a load is issued and reset to false by both load
     * callbacks.
     */
    private var adIsLoading = false
    private var mLoadingAdLay: LinearLayout? = null

    fun setCallbackListener(callback: AdCallback?) {
        this.adCallback = callback
    }

    private fun initInterstitial(context: Context) {
        val adUnit = AdsConfig.ADMOB_INTERSTITIAL_AD_ID
        // With an empty ad unit no request is made and adIsLoading stays false, so later calls
        // keep returning here.
        if (adUnit.isEmpty()) {
            mInterstitialAd = null
            return
        }

        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adUnit,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd!!.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // true tells the caller the ad was actually displayed before closing.
                            adCallback!!.onAdClosed(true)
                            Log.d(TAG, "The ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // The failed ad is dropped and the overlay hidden, as after a shown ad.
                            mInterstitialAd = null
                            mLoadingAdLay!!.visibility = View.GONE
                            adCallback!!.onAdClosed(true)
                            Log.d(TAG, "The ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            mInterstitialAd = null
                            val handler = Handler(Looper.myLooper()!!)
                            // The overlay stays over the ad for 700 ms after it appears, then is
                            // hidden.
                            handler.postDelayed({ mLoadingAdLay!!.visibility = View.GONE }, 700)
                            Log.d(TAG, "The ad was shown.")
                        }
                    })
                    Log.d(TAG, "Interstitial Ad Loaded")
                    adIsLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, loadAdError.message)
                    mInterstitialAd = null
                    adIsLoading = false
                }
            })
        // Set after load() returns; the load callbacks run later and set it back to false.
        adIsLoading = true
    }

    fun loadInterstitialAd(activity: Activity) {
        // For example, a second call while the first request is pending does nothing, and so does
        // a call while an ad is already held.
        if (mInterstitialAd == null && !adIsLoading) {
            initInterstitial(activity)
            Log.d(TAG, "Interstitial Ad Requested")
        }
    }

    fun showInterstitial(activity: Activity?, loadingAdLay: LinearLayout) {
        mLoadingAdLay = loadingAdLay
        if (mInterstitialAd == null) {
            // Without an ad the overlay stays hidden and the caller hears false straight away.
            adCallback!!.onAdClosed(false)
        } else {
            loadingAdLay.visibility = View.VISIBLE
            showLoadingAdLay(activity!!)
        }
    }

    private fun showLoadingAdLay(activity: Activity) {
        val handler = Handler(Looper.myLooper()!!)
        // The ad is checked again when the 1000 ms delay ends; if it is gone, false is reported
        // instead of showing.
        handler.postDelayed({
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(activity)
            } else {
                adCallback!!.onAdClosed(false)
            }
        }, 1000)
    }

    interface AdCallback {
        fun onAdClosed(shown: Boolean)
    }

    companion object {
        private const val TAG = "InterstitialAdManager"
        private var instance: InterstitialAdManager? = null

        @JvmStatic
        fun instance(): InterstitialAdManager {
            // Created on first use and then reused, so every caller shares the same held ad,
            // loading flag and callback.
            if (instance == null) {
                instance = InterstitialAdManager()
            }
            return instance!!
        }
    }
}
