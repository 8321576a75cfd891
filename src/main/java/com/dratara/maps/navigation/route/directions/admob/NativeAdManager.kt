/*
 * Requests native ads and renders them into containers passed in by the caller. Each request
 * method returns early on an empty ad unit, then builds an AdLoader whose native-ad handler
 * inflates a layout, fills it through a populate method and swaps it into the placeholder while
 * hiding the loading view. The main and exit flows differ in layout, in populate method, and in
 * the exit flow's video options, which start unmuted. Load failures are only logged, so the
 * loading view and container stay as they were. Both populate methods register the asset views by
 * id, then set text, image, rating and visibility per asset, and attach the ad to the view last.
 */
package com.dratara.maps.navigation.route.directions.admob

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.maps.navigation.route.directions.R
import kotlin.jvm.JvmStatic

object NativeAdManager {
    private const val TAG = "NativeAdManager"

    @JvmStatic
    fun requestAdmobNativeAd(context: Context, frameLayout: FrameLayout, loadingCard: LinearLayout?) {
        var adUnit = AdsConfig.ADMOB_NATIVE_AD_ID
        if (adUnit.isEmpty()) {
            return
        }
        // Local to this call and captured by the handler, so destroy() only runs if the same
        // loader delivers a second ad; ads from separate calls are never destroyed here.
        var nativeAd: NativeAd? = null
        val builder = AdLoader.Builder(context, adUnit)
            .forNativeAd { unifiedNativeAd ->
                if (nativeAd != null) {
                    nativeAd!!.destroy()
                }

                nativeAd = unifiedNativeAd
                // A fresh ad view is inflated for every delivered ad, and the container is cleared
                // first so it holds only one ad view.
                val mAdView = LayoutInflater.from(context)
                    .inflate(R.layout.ad_unified, null) as NativeAdView

                populateUnifiedNativeAdView(nativeAd!!, mAdView)
                // The loading card is hidden only after a successful load.
                loadingCard!!.visibility = View.GONE
                frameLayout.removeAllViews()
                frameLayout.addView(mAdView)
            }

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // On failure nothing else happens: the loading card stays visible and
                    // frameLayout keeps its old children.
                    Log.e(TAG, "Failed to load native main ad: $loadAdError")
                }
            }).build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }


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
            // unifiedNativeAd is the same object just stored in nativeAd.
            populateUnifiedNativeAdViewExit(unifiedNativeAd, mAdView)
            flAdPlaceholder!!.removeAllViews()
            flAdPlaceholder.addView(mAdView)
            // Unlike the main flow, the placeholder is filled before the loading view is hidden.
            loadingAd!!.visibility = View.GONE
        }

        // setStartMuted(false) makes video ads start with sound, and only this exit request uses
        // it.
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


    fun populateUnifiedNativeAdViewExit(nativeAd: NativeAd?, adView: NativeAdView) {

        // Asset views are registered before any content is set, and every id must exist in
        // ad_unified_exit because each later cast or !! throws otherwise.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView?)!!.text = nativeAd!!.headline
        adView.mediaView!!.mediaContent = nativeAd.mediaContent


        // A missing body uses INVISIBLE, which keeps its space in the layout; the icon below uses
        // GONE, which collapses it.
        if (nativeAd.body == null)
            adView.bodyView!!.visibility = View.INVISIBLE
        else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }


        if (nativeAd.callToAction == null)
            adView.callToActionView!!.visibility = View.INVISIBLE
        else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null)
            adView.iconView!!.visibility = View.GONE
        else {
            (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null)
            adView.starRatingView!!.visibility = View.INVISIBLE
        else {
            (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null)
            adView.advertiserView!!.visibility = View.INVISIBLE
        else {
            (adView.advertiserView as TextView?)!!.text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // The ad is attached only after every asset view is bound and filled.
        adView.nativeAd = nativeAd
    }

    /**
     * Binds only media, headline, body, call-to-action and icon; unlike the exit version it sets
     * no star rating or advertiser.
     */
    fun populateUnifiedNativeAdView(nativeAd: NativeAd?, adView: NativeAdView) {
        // Hides the placeholder spinner inside the inflated layout itself.
        adView.findViewById<View>(R.id.loading_layout).visibility = View.GONE

        // Set the media view.
        adView.setMediaView(adView.findViewById<View>(R.id.ad_media) as MediaView)

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))

        (adView.getHeadlineView() as TextView).setText(nativeAd!!.headline)
        // A missing media view is skipped, but mediaContent itself is asserted non-null.
        if (adView.getMediaView() != null) {
            adView.getMediaView()!!.setMediaContent(nativeAd.mediaContent!!)
        }

        // These assets may be missing, so check before trying to display them.
        if (nativeAd.body == null) {
            // The visibility changes tolerate a missing view, but the text and image setters cast
            // without a check, so those views must exist whenever their asset is present.
            if (adView.getBodyView() != null) {
                adView.getBodyView()!!.visibility = View.INVISIBLE
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView()!!.visibility = View.VISIBLE
            }
            (adView.getBodyView() as TextView).setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView()!!.visibility = View.INVISIBLE
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView()!!.visibility = View.VISIBLE
            }
            (adView.getCallToActionView() as Button).setText(nativeAd.callToAction)
        }

        if (nativeAd.icon == null) {
            if (adView.getIconView() != null) {
                adView.getIconView()!!.visibility = View.GONE
            }
        } else {
            (adView.getIconView() as ImageView).setImageDrawable(
                nativeAd.icon?.drawable)
            if (adView.getIconView() != null) {
                adView.getIconView()!!.visibility = View.VISIBLE
            }
        }
        // Called last, after every asset is bound, as in the exit version.
        adView.setNativeAd(nativeAd)
    }
}
