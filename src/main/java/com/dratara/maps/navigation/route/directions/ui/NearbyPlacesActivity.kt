/*
 * Shows a three-column grid of place categories and opens the nearby-search screen for the one
 * tapped. A tap saves its category id and tag in fields. If interstitials are enabled and one is
 * loaded, the ad is shown first; otherwise the flow continues at once. When the ad closes,
 * onAdClosed reads those saved fields, so onPlaceClicked must run before it. The search screen
 * opens only if location permission is granted and the network is up. A denied permission is asked
 * for again, or, once the system stops showing the prompt, a dialog leads to this app's settings
 * page.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dratara.maps.navigation.route.directions.adapter.NearbyPlacesAdapter
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityNearbyPlacesBinding
import com.dratara.maps.navigation.route.directions.model.NearbyPlace

class NearbyPlacesActivity : BaseActivity(), NearbyPlacesAdapter.OnPlaceClickListener, InterstitialAdManager.AdCallback {
    private lateinit var binding: ActivityNearbyPlacesBinding
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Filled once in onCreate and handed to the adapter, which reads from this same list.
     */
    private val nearbyPlacesList = ArrayList<NearbyPlace>()
    /**
     * categoryId and tag hold the last tapped place, because onAdClosed gets no place data of its
     * own.
     */
    private var categoryId: String = ""
    private var tag: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityNearbyPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Registers this activity so the ad manager calls back into onAdClosed when an
        // interstitial ends.
        InterstitialAdManager.instance().setCallbackListener(this)

        // RecyclerView & Adapter
        binding.rvNearbyPlaces.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 3)
        binding.rvNearbyPlaces.layoutManager = layoutManager
        nearbyPlacesList.addAll(NearbyPlace.getNearbyPlacesList())
        binding.rvNearbyPlaces.adapter = NearbyPlacesAdapter(this, nearbyPlacesList, this)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun startSearchPlacesActivity(categoryId: String, tag: String) {
        // Hides the blank view that onPlaceClicked shows while an ad is up, whatever follows.
        binding.blankView.visibility = View.GONE
        // Permission is checked before network. Without permission, nothing is launched until the
        // user taps again. Without network, openWifiSettings is called instead of starting the
        // search.
        if (checkPermission()) {
            if (isNetworkAvailable()) {
                // Permission has already been granted
                val intent = Intent(this, SearchNearbyPlacesActivity::class.java)
                intent.putExtra("category", categoryId)
                intent.putExtra("tag", tag)
                startActivity(intent)
            } else {
                openWifiSettings()
            }
        } else {
            // Permission has not been granted; request it
            requestPermission()
        }
    }

    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array counts as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                    permissionRequest()
                } else {
                    requestPermission()
                }
            }
        }
    }

    private fun permissionRequest() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Location Permission")
        builder.setMessage("Location permission is required to in order to provide location access feature. Without this permission basic feature of application may not work.\n        1. Click on goto Setting\n        2. Click on Permission \n        3. Granted Location Permission")
        // With cancelable off, the dialog can be closed only through one of its two buttons.
        builder.setCancelable(false)
        builder.setPositiveButton("Go to Settings") { _, _ ->
            gotoSettings()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun gotoSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package URI points the details screen at this app.
        intent.data = Uri.parse("package:${applicationContext.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
        // This activity closes right after settings is launched.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is shown again after returning from search or
        // settings, subject to the config flag.
        showBanner(AdsConfig.ADMOB_BANNER_NEARBY_PLACES_ENABLED)
    }

    override fun onPlaceClicked(categoryId: String?, tag: String?) {
        // Both arguments must be non-null; !! throws a NullPointerException otherwise.
        this.categoryId = categoryId!!
        this.tag = tag!!
        // The ad path needs both the placement flag and an already loaded ad; no ad is loaded
        // here.
        if (AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED && InterstitialAdManager.instance().mInterstitialAd != null) {
            // These views cover the grid while the ad shows. startSearchPlacesActivity hides only
            // blankView, not loadingAdLay.
            binding.blankView.visibility = View.VISIBLE
            binding.loadingAdLay.visibility = View.VISIBLE
            InterstitialAdManager.instance()
                .showInterstitial(
                    this,
                    binding.loadingAdLay
                )
        } else {
            startSearchPlacesActivity(categoryId, tag)
        }
    }

    override fun onAdClosed(shown: Boolean) {
        // The shown flag is ignored, so the search opens whether or not the ad was actually
        // displayed.
        startSearchPlacesActivity(categoryId, tag)
    }

}
