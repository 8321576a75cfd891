/*
 * Shows the device's position on a map with its address and lets the user copy it, share it as
 * text or save it as a named place. The first non-null fix sets mLatLng, which every action needs,
 * shows the coordinates at once and starts a reverse geocode. GeocoderHandler then fills mAddress
 * and shows the address and coordinates together. Saving happens through a dialog: the place is
 * written to the database on the IO dispatcher after a duplicate check, and the result is reported
 * back on the main dispatcher.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityShareLocationBinding
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the current position with its address and lets the user copy, share or save it.
 */
class ShareLocationActivity : LocationMapActivity() {
    lateinit var binding: ActivityShareLocationBinding

    lateinit var dbHelper: DatabaseHelper

    /**
     * Set by the first fix; copy, share and save answer with a toast while it is null. mAddress
     * stays null until the reverse geocode answers, and the coordinates stand in for it until
     * then.
     */
    var mLatLng: LatLng? = null
    var mAddress: String? = null
    /**
     * Assigned from every fix, null included; only the My Location button reads it.
     */
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initMapView(binding.mapView, savedInstanceState)
        dbHelper = DatabaseHelper(this)

        binding.btnMyLocation.setOnClickListener {
            // The network is checked before location services, and whichever is off sends the user
            // to the matching settings instead.
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    if (mLastLocation != null) {
                        setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
                    } else {
                        showMessage(NO_LOCATION)
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.btnCopy.setOnClickListener {
            if (mLatLng == null) {
                showMessage(NO_LOCATION)
            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the same text that locationText builds for sharing.
                clipboard.setPrimaryClip(ClipData.newPlainText("location", locationText()))
                showMessage("Location copied to clipboard")
            }
        }

        binding.btnShare.setOnClickListener {
            if (mLatLng == null) {
                showMessage(NO_LOCATION)
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The shared text is locationText followed by a map search link built from the
                // latitude and longitude.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    locationText() + "\nhttps://maps.google.com/?q=" +
                            mLatLng!!.latitude + "," + mLatLng!!.longitude
                )
                startActivity(Intent.createChooser(intent, "Share location via"))
            }
        }

        binding.btnSave.setOnClickListener {
            if (isNetworkAvailable()) {
                // Even with the position known, saving asks for both the network and location
                // services before the dialog opens.
                if (gpsStatus()) {
                    if (mLatLng != null) {
                        saveDialogue()
                    } else {
                        showMessage(NO_LOCATION)
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.btnBack.setOnClickListener { finish() }
    }

    /** The address, then the coordinates on the next line; the coordinates alone without one. */
    private fun locationText(): String =
        if (mAddress == null) coordinatesText() else mAddress + "\n" + coordinatesText()

    /**
     * Reads mLatLng with !!, so every caller checks it first. The doubles print in Kotlin's
     * default form, e.g. 12.5 and -3.25 give "12.5, -3.25".
     */
    private fun coordinatesText(): String = "" + mLatLng!!.latitude + ", " + mLatLng!!.longitude

    private fun saveDialogue() {
        val saveDialog = Dialog(this)
        saveDialog.setContentView(R.layout.save_parking_dialogue)
        saveDialog.setCanceledOnTouchOutside(false)

        saveDialog.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        saveDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnCancel = saveDialog.findViewById<TextView>(R.id.cancel)
        val btnSave = saveDialog.findViewById<TextView>(R.id.save)
        val txtName = saveDialog.findViewById<EditText>(R.id.name)
        val txtAddress = saveDialog.findViewById<TextView>(R.id.location_address)

        // Without an address, the coordinates are both shown here and stored as the place name.
        txtAddress.setText(mAddress ?: coordinatesText())

        btnCancel.setOnClickListener { saveDialog.dismiss() }

        btnSave.setOnClickListener {
            if (txtName.text.trim().isEmpty()) {
                showMessage("Please provide name")
            } else {
                saveDialog.dismiss()
                hideKeyboard(this@ShareLocationActivity)
                // Name, address and point are read on the main thread before the coroutine starts,
                // so a geocode reply that arrives meanwhile does not change what is stored.
                val name = txtName.text.toString().trim()
                val address = mAddress ?: coordinatesText()
                val latLng = mLatLng!!

                CoroutineScope(Dispatchers.IO).launch {
                    // A place counts as saved already when both its name and address match.
                    var isDuplicate = false
                    // Every saved place is read on each save. The name is compared after trimming,
                    // and the address as built here.
                    for (place in dbHelper.getPlaces()) {
                        if (place.name.toString().trim() == name &&
                            place.placeName.toString().trim() == address.toString()
                        ) {
                            isDuplicate = true
                            break
                        }
                    }

                    if (!isDuplicate) {
                        // The coordinates are stored as their decimal strings, together with the
                        // save time.
                        val placeId: Long = dbHelper.insertPlace(
                            name,
                            address,
                            latLng.latitude.toString(),
                            latLng.longitude.toString(),
                            currentDateTime
                        )
                        // The toast goes back to the main dispatcher because this block runs on an
                        // IO thread.
                        withContext(Dispatchers.Main) {
                            // Any id not above zero is reported as a failure.
                            if (placeId > 0) showMessage("Location saved")
                            else showMessage("Error, Location not saved!")
                        }
                    } else {
                        withContext(Dispatchers.Main) { showMessage("Location already saved") }
                    }
                }
            }
        }

        saveDialog.show()
    }

    /**
     * Day-month-year and 24-hour time joined by a slash, in the default locale and time zone,
     * computed afresh on each read.
     */
    internal val currentDateTime: String
        get() = SimpleDateFormat("dd-MM-yyyy/HH:mm:ss").format(Date())

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // The location component is enabled once the street style is loaded, and fixes then arrive
        // through onLocationFix.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style -> enableLocationComponent(style) }
    }

    private fun getAddress(latLng: LatLng) {
        // Reply code 1 is the one GeocoderHandler reads as an address.
        GeocoderAddress.getAddressFromLocation(
            this@ShareLocationActivity,
            latLng.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )
    }

    /** The first real fix is shown, geocoded, centred on and marked; then updates stop. */
    override fun onLocationFix(result: LocationEngineResult): Boolean {
        mLastLocation = result.lastLocation
        if (mLastLocation == null) {
            return false
        }
        val latLng = LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude)
        mLatLng = latLng
        // The coordinates show at once, and the geocoder's reply replaces them with the address
        // plus coordinates.
        binding.txtAddress.text = coordinatesText()
        getAddress(latLng)
        setCameraPosition(latLng)
        setMarkerPosition(latLng)
        return true
    }

    override fun onResume() {
        super.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_SHARE_LOCATION_ENABLED)
    }

    /**
     * Geocoder replies on the main looper: 0 means no address was found, 1 carries "address".
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                // On failure mAddress stays null and the coordinates keep standing in for it.
                0 -> showMessage("No address found")
                1 -> {
                    mAddress = message.data.getString("address")
                    binding.txtAddress.text = locationText()
                }
            }
        }
    }

    companion object {
        private const val NO_LOCATION = "Location not found yet, please wait"
    }
}
