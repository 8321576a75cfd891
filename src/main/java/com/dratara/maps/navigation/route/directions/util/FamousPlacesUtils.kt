/*
 * Holds a fixed list of twelve landmark names and turns a list position into that landmark's
 * address or history text from string resources. The array index is the key shared by both
 * lookups, so position 5 gives "Eiffel Tower", R.string.eiffel_address and R.string.eiffel.
 * Positions outside 0..11 get a fixed fallback string rather than an exception.
 */
package com.dratara.maps.navigation.route.directions.util

import android.content.Context

import com.dratara.maps.navigation.route.directions.R

object FamousPlacesUtils {
    /**
     * The order here must match the cases in both lookup functions, because they are keyed only by
     * position.
     */
    var PLACE_NAME=arrayOf(
        "Alcatraz","Blue Mosque in Istanbul","Burj Al Arab","Great Wall of China",
        "Christ the Redeemer Rio","Eiffel Tower","Forbidden City china","Golden Gate Bridge",
        "Great Sphinx Giza","London eye london","Mt Everest","Oriental Pearl Tower")

/**
 * Text comes from the given context's resources, so it follows that context's locale; for example,
 * position 3 returns R.string.china_address and 12 returns "No address found".
 */
fun getPlaceAddress(context: Context,position: Int):String {
    return when(position){
        0-> context.resources.getString(R.string.alcatraz_address)
        1-> context.resources.getString(R.string.blue_address)
        2-> context.resources.getString(R.string.burj_address)
        3-> context.resources.getString(R.string.china_address)
        4-> context.resources.getString(R.string.christ_redeemer_address)
        5-> context.resources.getString(R.string.eiffel_address)
        6-> context.resources.getString(R.string.forbidden_address)
        7-> context.resources.getString(R.string.golden_address)
        8-> context.resources.getString(R.string.great_sphinx_address)
        9-> context.resources.getString(R.string.london_eye_address)
        10-> context.resources.getString(R.string.mount_everest_address)
        11-> context.resources.getString(R.string.oriental_address)
        else -> "No address found"
    }
}

    /**
     * Uses the same index scheme as getPlaceAddress but returns the description strings; -1 or 12
     * yields "No history found".
     */
    fun getPlaceHistory(context: Context,position: Int):String {
        return when(position){
            0-> context.resources.getString(R.string.alcatraz)
            1-> context.resources.getString(R.string.blue)
            2-> context.resources.getString(R.string.burj)
            3-> context.resources.getString(R.string.china)
            4-> context.resources.getString(R.string.christ_redeemer)
            5-> context.resources.getString(R.string.eiffel)
            6-> context.resources.getString(R.string.forbidden)
            7-> context.resources.getString(R.string.golden)
            8-> context.resources.getString(R.string.great_sphinx)
            9-> context.resources.getString(R.string.london_eye)
            10-> context.resources.getString(R.string.mount_everest)
            11-> context.resources.getString(R.string.oriental)
            else -> "No history found"
        }
    }
}
