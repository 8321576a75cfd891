/*
 * Shows twelve landmark buttons and opens FamousPlaceMapActivity for the one tapped, passing its
 * index in the POSITION extra. A tap stores the index, then either shows an already loaded
 * interstitial or goes straight on. When an interstitial is shown, the map opens from onAdClosed,
 * because onCreate registers this activity as the ad callback. Opening the map needs fine location
 * permission; without it, the permission request, its result handler and a settings dialog take
 * over. A native ad fills the placeholder when its flag is on.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.admob.NativeAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityFamousPlacesBinding

class FamousPlacesActivity : BaseActivity(), InterstitialAdManager.AdCallback {

    /**
     * Index of the last tapped landmark, from 0 to 11. It is set before showInterstitial because
     * the map may open later from onAdClosed, which reads this same value.
     */
    private var position = 0
    private lateinit var binding: ActivityFamousPlacesBinding
    /**
     * Ties the location request to its result in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFamousPlacesBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registering here makes onAdClosed the path from a shown interstitial to the map.
        val adManager = InterstitialAdManager.instance()
        adManager.setCallbackListener(this)

        if (AdsConfig.ADMOB_NATIVE_FAMOUS_PLACES_ENABLED) {
            NativeAdManager.requestAdmobNativeAd(
                this, binding.flAdPlaceholder,
                binding.loadingCard
            )
        }else{
            // With native ads off, the loading card is hidden so no empty placeholder stays on
            // screen.
            binding.loadingCard.visibility=View.GONE
        }

        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
    }

    /**
     * Maps the tapped view's id to a landmark index; for example, btn_eiffel_tower gives 5. An
     * unlisted id keeps the previous position but still goes on to the ad or the map.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_alcartraz -> position = 0
            R.id.btn_blue_mosque -> position = 1
            R.id.btn_burj_alarab-> position = 2
            R.id.btn_china_wall -> position = 3
            R.id.btn_christ -> position = 4
            R.id.btn_eiffel_tower -> position = 5
            R.id.btn_forbidden_city -> position = 6
            R.id.btn_golden_gate -> position = 7
            R.id.btn_great_spinx -> position = 8
            R.id.btn_london_eye -> position = 9
            R.id.btn_mount_everest -> position = 10
            R.id.btn_oriental_pearl -> position = 11
        }
        showInterstitial()
    }


    private fun showInterstitial() {
        // The ad is shown only when its placement flag is on and an ad is already loaded. The
        // blank and loading views cover the screen until the ad appears.
        if (AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED && InterstitialAdManager.instance().mInterstitialAd != null){
            binding.blankView.visibility = View.VISIBLE
            binding.loadingAdLay.visibility = View.VISIBLE
            InterstitialAdManager.instance().showInterstitial(this, binding.loadingAdLay)
        }else{
            startMapActivity()
        }
    }



    private fun startMapActivity() {
        // Without the permission nothing opens; the user has to tap a landmark again after
        // granting.
        if (checkPermission()) {
            var intent = Intent(this, FamousPlaceMapActivity::class.java)
            intent.putExtra("POSITION", position)
            startActivity(intent)
        } else {
            requestPermission()
        }
    }

    private fun checkPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a denial of this request is handled; a grant needs no action here.
        if (requestCode == PERMISSION_REQUEST_CODE && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // On API 23 and up, a denial with no rationale to show means the system will not
            // prompt again, so the user is sent to the settings dialog; otherwise the request is
            // simply repeated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionRequest()
            } else {
                requestPermission()
            }
        }
    }


    private fun permissionRequest() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Location Permission")
        alert.setMessage(
            "Location permission is required to in order to provide location access feature. Without this permission basic feature of application may not work.\n" +
                    "        1. Click on goto Setting\n" +
                    "        2. Click on Permission \n" +
                    "        3. Granted Location Permission"
        )
        // Not cancelable, so the user must choose Go to Settings or Cancel.
        alert.setCancelable(false)
        alert.setPositiveButton("Go to Settings") { dialog, which -> gotoSettings() }
        alert.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
        val dialog = alert.create()
        dialog.show()
    }

    private fun gotoSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.addCategory(Intent.CATEGORY_DEFAULT)
        // The package URI points the details page at this app.
        i.data = Uri.parse("package:" + applicationContext.packageName)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
        finish()
    }

    /**
     * Runs once the interstitial closes; it opens the map for the stored position and removes the
     * blank cover.
     */
    override fun onAdClosed(shown: Boolean) {
        startMapActivity()
        binding.blankView.visibility = View.GONE
    }
}
