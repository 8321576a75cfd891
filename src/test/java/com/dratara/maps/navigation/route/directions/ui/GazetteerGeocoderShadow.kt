/*
 * Answers Geocoder's two lookups from the shared places list that tests fill through add, for
 * every test class that registers this shadow in its Config.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.location.Address
import android.location.Geocoder
import android.location.Location
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test geocoder over a small in-memory gazetteer. Robolectric's own ShadowGeocoder keeps its
 * result per Geocoder instance (the app builds a new one on its worker thread) and does not
 * answer the blocking name lookup, so the screens' tests use this one: a name lookup returns the
 * places whose address line contains the query, a position lookup returns the nearest place.
 */
@Implements(Geocoder::class)
class GazetteerGeocoderShadow {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // distanceBetween writes into this one-slot array, which is reused for every place; the
        // key is read right after each call, so results from different places do not mix.
        val distance = FloatArray(1)
        return places.sortedBy {
            Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, distance)
            distance[0]
        }.take(maxResults)
    }

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places.filter { it.getAddressLine(0).contains(locationName, ignoreCase = true) }
            .take(maxResults)

    companion object {
        // Static, so entries outlive a single test unless a test clears the list first.
        val places = ArrayList<Address>()

        fun add(addressLine: String, latitude: Double, longitude: Double) {
            places.add(Address(java.util.Locale.US).apply {
                setAddressLine(0, addressLine)
                this.latitude = latitude
                this.longitude = longitude
            })
        }
    }
}
