/*
 * Gives screens a shared base that, on creation, styles the status bar, builds one reusable prompt
 * dialog and checks the internet connection and GPS, showing that dialog when either is off. The
 * single mDialog is set up once in initDialogue. openWifiSettings or buildAlertMessageNoGps then
 * refill it, overwriting its message, button labels and click listeners each time. Subclasses call
 * showBanner after setting a layout that holds banner_lay and fl_adaptive_banner_container; it
 * either hides that layout or loads an anchored adaptive banner. The banner AdView lives in the
 * companion object, so one instance is shared by every screen and moved into whichever container
 * asks for it.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig

import kotlin.math.roundToInt

open class BaseActivity : AppCompatActivity() {
    private val TAG = BaseActivity::class.java.name
    /**
     * Single prompt reused for both the internet and GPS messages; it is created in onCreate, so
     * nothing may touch it before then.
     */
    private lateinit var mDialog: Dialog
    /**
     * Assigned only in showBanner, and loadBannerAd reads it, so loadBannerAd depends on
     * showBanner having run first.
     */
    private lateinit var bannerLay: RelativeLayout

    companion object {
        /**
         * Shared by all screens and built with the application context, so a banner loaded on one
         * screen is re-attached by the next; null means a new banner must be requested.
         */
        var banner: AdView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        // Must run before checkGpsLocation, since both prompts fill in the lateinit mDialog.
        initDialogue();
        checkGpsLocation()
    }


    /**
     * The network check comes first: with no connection only the internet prompt shows and GPS is
     * not checked, so at most one prompt appears per creation.
     */
    private fun checkGpsLocation() {
        if (!isNetworkAvailable()) {
            openWifiSettings()
        } else {
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps()
            }
        }
    }

    override fun onDestroy() {
        // A prompt still on screen would leak its window from the destroyed screen.
        mDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Reads the GPS provider state directly; unlike checkGpsLocation it shows no prompt.
     */
    fun gpsStatus(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * The dialog cannot be cancelled, so the user must choose: No shows a toast and closes this
     * screen, while Yes opens the system location settings and leaves this screen open.
     */
    fun buildAlertMessageNoGps() {

        mDialog.findViewById<TextView>(R.id.msg).text =
            "GPS is disabled. Enable it now?"

        mDialog.findViewById<TextView>(R.id.no)
            .apply {
                text = "No"
                setOnClickListener {
                    mDialog.dismiss()
                    Toast.makeText(
                        this@BaseActivity,
                        "Please Turn On Your Mobile Location",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
        mDialog.findViewById<TextView>(R.id.yes)
            .apply {
                text = "Yes"
                setOnClickListener {
                    mDialog.dismiss()
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }

        mDialog.show()
    }

    private fun initDialogue() {

        mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.exit_app)
        // Copies the window's current attributes so only width and height change; width is the
        // screen width divided by 1.3, e.g. 1080 px gives 830.77, rounded to 831 px.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(mDialog.window?.attributes)
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        lp.width = (outMetrics.widthPixels / 1.3).roundToInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        mDialog.window?.attributes = lp

    }

    /**
     * Uses the same dialog as the GPS prompt with new text and listeners; here No only dismisses
     * and keeps the screen open.
     */
    fun openWifiSettings() {

        mDialog.findViewById<TextView>(R.id.msg).text =
            "Internet Disable,Enable it Now"
        mDialog.findViewById<TextView>(R.id.no)
            .apply {
                text = "No"
                setOnClickListener {
                    mDialog.dismiss()
                }
            }
        mDialog.findViewById<TextView>(R.id.yes)
            .apply {
                text = "Settings"
                setOnClickListener {
                    mDialog.dismiss()
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }

        mDialog.show()
    }


    /**
     * Any exception while reading the connectivity state leaves networkInfo null, so the method
     * reports no network.
     */
    fun isNetworkAvailable(): Boolean {
        var networkInfo: NetworkInfo? = null
        try {
            val conn = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkInfo = conn.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return networkInfo != null && networkInfo.isConnected
    }

    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above this assigns the whole flag set and gives dark status bar icons;
            // below that the bar is painted black instead.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }
    }

    /*
    * Loads the banner ad, or hides the banner layout when showBanner is false
    */
    fun showBanner(showBanner: Boolean) {
        // The lookup searches the current content view, so this must be called after
        // setContentView.
        this.bannerLay = findViewById(R.id.banner_lay)
        if (showBanner) loadBannerAd()
        else this.bannerLay.visibility = View.GONE
    }

    private fun loadBannerAd() {
        // Container for the adaptive banner ad
        val adContainerView = findViewById<FrameLayout>(R.id.fl_adaptive_banner_container)
        var mAdUnitId = AdsConfig.ADMOB_BANNER_AD_ID
        // An empty ad unit id hides the banner area and makes no request.
        if (mAdUnitId.isEmpty()) {
            bannerLay.visibility = View.GONE
            return
        }
        // A banner already held from another screen is reused as it is, with no new request.
        if (banner == null) {
            banner = AdView(applicationContext);
            banner!!.adUnitId = mAdUnitId;
            val adRequest = AdRequest.Builder().build()
            val adSize = getAdSize(adContainerView)
            val params = adContainerView.layoutParams
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            val density = outMetrics.density
            // The container is sized from the ad's dp size times density, e.g. 50 dp at density
            // 2.75 gives 137 px after truncation.
            params.height = (adSize.height * density).toInt()
            params.width = (adSize.width * density).toInt()
            adContainerView.layoutParams = params
            // Set the adaptive ad size to the ad view
            banner!!.setAdSize(adSize)
            banner!!.loadAd(adRequest)
            banner!!.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(TAG, "Admob Banner Ad Error: $loadAdError")
                    // The next screen requests a new banner.
                    banner = null
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(TAG, "Admob Banner Ad Loaded")
                }
            }
            Log.d(TAG, "Admob Banner Ad Requested")
        }
        // The container is emptied, and the shared view is detached from any earlier screen's
        // container, since a view can have only one parent.
        adContainerView.removeAllViews()
        if (banner == null) return
        (banner!!.parent as? ViewGroup)?.removeView(banner)
        // Add the ad view to your activity layout
        adContainerView.addView(banner)
    }

    private fun getAdSize(adContainerView: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels are converted to dp for the ad size, e.g. 1080 px at density 2.75 gives 392 dp
        // after truncation.
        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive banner with adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, adWidth)
    }

}
