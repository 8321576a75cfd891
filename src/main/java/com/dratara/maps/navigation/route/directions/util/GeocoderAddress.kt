/*
 * Reverse-geocodes a coordinate on a new background thread and reports the outcome to a Handler as
 * a Message. On success, what carries the caller's msg code and the data bundle holds the first
 * address line under "address". When nothing is found or the geocoder throws IOException, what is
 * 0 and no bundle is attached.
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

import java.io.IOException
import java.util.Locale

object GeocoderAddress {
    fun getAddressFromLocation(
        context: Context,
        latitude: Double,
        longitude: Double,
        msg: Int,
        handler: Handler?
    ) {
        // Geocoder lookups can block on network I/O, so each call starts a fresh thread instead of
        // using the caller's.
        object : Thread() {
            override fun run() {
                var result: String? = null
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    val addressList: List<Address>? = geocoder.getFromLocation(
                        latitude, longitude,
                        1
                    )
                    if (addressList != null && addressList.size > 0) {
                        val address: Address = addressList.get(0)
                        result = address.getAddressLine(0)
                    }
                } catch (e: IOException) {
                    Log.e("GeocoderAddress", context.resources.getString(R.string.location_error_message))
                } finally {
                    // Built in finally, so a reply goes out whether the lookup succeeded, found
                    // nothing or failed with IOException.
                    val message: Message = Message.obtain()
                    message.target = handler
                    if (result != null) {
                        message.what = msg
                        val bundle = Bundle()
                        bundle.putString("address",result)
                        message.data = bundle
                    } else {
                        // Failure is marked with 0, so msg should be nonzero for a caller to tell
                        // the two outcomes apart.
                        message.what = 0
                    }
                    message.sendToTarget()
                }
            }
        }.start()
    }
}
