/*
 * Forward-geocodes an address string on a new background thread and posts the first match's
 * coordinates to a Handler. On success it sends the caller's msg code with a Mapbox LatLng stored
 * under "latlng". If there is no match or an IOException occurs, it sends what = 0 with no data.
 * The message shape mirrors GeocoderAddress, so one handler can process both kinds of reply.
 */
package com.dratara.maps.navigation.route.directions.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log

import com.dratara.maps.navigation.route.directions.R
import com.mapbox.mapboxsdk.geometry.LatLng

import java.io.IOException
import java.util.Locale

object GeocoderLatLng {
    fun getLatLngFromAddress(
        context: Context,
        address: String?,
        msg: Int,
        handler: Handler?
    ) {
        object : Thread() {
            override fun run() {
                var result: LatLng? = null
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    val addressList: List<Address>? = geocoder.getFromLocationName(
                        address!!,
                        1
                    )
                    if (addressList != null && addressList.size > 0) {
                        val location: Address = addressList.get(0)
                        // Mapbox LatLng is Parcelable, which is what lets it travel in the Bundle
                        // below.
                        result = LatLng(location.latitude, location.longitude)
                    }
                } catch (e: IOException) {
                    // Logs under the same "GeocoderAddress" tag as the reverse lookup.
                    Log.e("GeocoderAddress", context.resources.getString(R.string.location_error_message))
                } finally {
                    val message: Message = Message.obtain()
                    message.target = handler
                    if (result != null) {
                        message.what = msg
                        val bundle = Bundle()
                        bundle.putParcelable("latlng", result)
                        message.data = bundle
                    } else {
                        // Receivers should check for 0 before reading "latlng" from the data.
                        message.what = 0
                    }
                    message.sendToTarget()
                }
            }
        }.start()
    }
}
