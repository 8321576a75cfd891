/*
 * Holds thirteen integer screen identifiers, numbered 1 through 13 with no gaps or repeats,
 * reachable through the companion object without creating an instance.
 */
package com.dratara.maps.navigation.route.directions.admob

class Const {
    companion object {

        val EARTH_MAP_SCREEN = 1
        val ROUTE_DIRECTION_SCREEN = 2
        val TRAFFIC_MAP_SCREEN = 3
        val SAVED_ROUTE_SCREEN = 4
        val GPS_STATUS_SCREEN = 5
        val NEARBY_PLACES_SCREEN = 6
        val SHARE_LOCATION_SCREEN = 7
        val SAVED_PLACES_SCREEN = 8
        val FAMOUS_PLACES_SCREEN = 9
        val SPEEDOMETER_SCREEN = 10
        val COMPASS_SCREEN = 11

        val AREA_MEASURE_SCREEN = 12
        val NAVIGATION_SCREEN = 13
    }
}
