/*
 * Acts as a stop between screens that shows an interstitial ad. It reads an integer code from the
 * "activity" extra, asks the shared InterstitialAdManager to show an ad over a loading layout, and
 * moves on only when the manager calls onAdClosed. There the code picks which screen to start,
 * AdsConfig.SHOW_AD is set to true, and this screen always finishes.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager

class BlankActivity : AppCompatActivity(), InterstitialAdManager.AdCallback {
    private lateinit var loadingAdLay: LinearLayout
    /**
     * Defaults to -1 when the extra is absent; no branch in onAdClosed matches -1 or any value
     * outside 1 to 14, so such a launch just finishes.
     */
    private var mActivityCode: Int = 0
    private var params: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)
        loadingAdLay = findViewById(R.id.loading_ad_lay);
        mActivityCode = intent.getIntExtra("activity", -1)
        // Only codes 4 and 8 forward their extras, which include the "activity" key itself, to
        // RouteDrawingActivity and EarthMapActivity.
        if (mActivityCode == 4 || mActivityCode == 8) {
            params = intent.extras
        }
        // This screen registers itself on the singleton before requesting the ad, and navigation
        // waits for the onAdClosed callback.
        InterstitialAdManager.instance().setCallbackListener(this)
        InterstitialAdManager.instance().showInterstitial(this, loadingAdLay)
    }


    /**
     * Each matched code starts one destination, e.g. code 3 opens RouteDrawingActivity with no
     * extras while 4 opens the same screen with the forwarded extras; SHOW_AD is set only when a
     * code matches.
     */
    override fun onAdClosed(shown: Boolean) {
        when (mActivityCode) {
            1 -> {
                startActivity(Intent(this, EarthMapActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            2 -> {
                startActivity(Intent(this, FamousPlacesActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            3 -> {
                startActivity(Intent(this, RouteDrawingActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            4 -> {
                var intent = Intent(this, RouteDrawingActivity::class.java)
                if (params != null)
                    intent.putExtras(params!!)
                startActivity(intent)
                AdsConfig.SHOW_AD = true
            }
            5 -> {
                startActivity(Intent(this, GpsTestActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            6 -> {
                startActivity(Intent(this, NearbyPlacesActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            7 -> {
                startActivity(Intent(this, ShareLocationActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            8 -> {
                var intent = Intent(this, EarthMapActivity::class.java)
                if (params != null)
                    intent.putExtras(params!!)
                startActivity(intent)
                AdsConfig.SHOW_AD = true
            }
            9 -> {
                startActivity(Intent(this, SavedRoutesActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            10 -> {
                startActivity(Intent(this, FavoritePlacesActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            11 -> {
                startActivity(Intent(this, TrafficMapActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            12 -> {
                startActivity(Intent(this, SpeedometerActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            13 -> {
                startActivity(Intent(this, CompassActivity::class.java))
                AdsConfig.SHOW_AD = true
            }
            14 -> {
                startActivity(Intent(this, AreaMeasureActivity::class.java))
                AdsConfig.SHOW_AD = true
            }

        }
        // Finishing removes this screen from the back stack, so going back from the destination
        // skips it.
        finish()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }
}
