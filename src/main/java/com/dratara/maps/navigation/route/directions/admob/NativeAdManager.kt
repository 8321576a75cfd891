package com.dratara.maps.navigation.route.directions.admob

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.maps.navigation.route.directions.R
import kotlin.jvm.JvmStatic

/**
 * Each call builds its own AdLoader; nothing is kept between requests.
 */
object NativeAdManager {
    private const val TAG = "NativeAdManager"

    @JvmStatic
    fun requestAdmobNativeAd(context: Context, frameLayout: FrameLayout, loadingCard: LinearLayout?) {
        var adUnit = AdsConfig.ADMOB_NATIVE_AD_ID
        // An empty unit id returns without touching any view, so the loading card keeps its
        // current state.
        if (adUnit.isEmpty()) {
            return
        }
        // Holds the last ad delivered by this loader, so a later delivery destroys it before
        // replacing it.
        var nativeAd: NativeAd? = null
        val builder = AdLoader.Builder(context, adUnit)
            .forNativeAd { unifiedNativeAd ->
                if (nativeAd != null) {
                    nativeAd!!.destroy()
                }

                nativeAd = unifiedNativeAd
                val mAdView = LayoutInflater.from(context)
                    .inflate(R.layout.ad_unified, null) as NativeAdView

                populateUnifiedNativeAdView(nativeAd!!, mAdView)
                // loadingCard must be non-null by the time an ad arrives.
                loadingCard!!.visibility = View.GONE
                // Clears the frame so it only ever holds the newest ad view.
                frameLayout.removeAllViews()
                frameLayout.addView(mAdView)
            }

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Failure is only logged; the loading card stays visible.
                    Log.e(TAG, "Failed to load native main ad: $loadAdError")
                }
            }).build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }


    /**
     * Same flow as requestAdmobNativeAd, but it uses the exit layout, and its video starts with
     * sound.
     */
    fun requestNativeExitAd(context: Context, flAdPlaceholder: FrameLayout?, loadingAd: FrameLayout?) {
        var adUnit = AdsConfig.ADMOB_NATIVE_AD_ID
        if (adUnit.isEmpty()) {
            return
        }

        var nativeAd: NativeAd? = null
        val builder = AdLoader.Builder(context, adUnit)
        builder.forNativeAd { unifiedNativeAd: NativeAd ->
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
            nativeAd = unifiedNativeAd
            val mAdView = LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_exit, null) as NativeAdView
            populateUnifiedNativeAdViewExit(unifiedNativeAd, mAdView)
            // Both views must be non-null when an ad arrives. The placeholder is replaced, then
            // the loading frame hidden.
            flAdPlaceholder!!.removeAllViews()
            flAdPlaceholder.addView(mAdView)
            loadingAd!!.visibility = View.GONE
        }

        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, "Failed to load native exit ad: $loadAdError")
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


}
