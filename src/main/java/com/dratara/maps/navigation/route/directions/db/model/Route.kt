/*
 * Describes a saved route between an origin and a destination as a mutable holder, next to the
 * SQLite table name, column names and CREATE TABLE statement for storing it. Each end of the route
 * has a name, a latitude and a longitude, all kept as nullable strings.
 */
package com.dratara.maps.navigation.route.directions.db.model

class Route {
    var id = 0
    var routeName: String? = null
    var originName: String? = null
    /**
     * Coordinates are strings to match the TEXT columns, so any numeric use must parse them first
     * and deal with null or malformed text.
     */
    var originLat: String? = null
    var originLng: String? = null
    var destinationName: String? = null
    var destinationLat: String? = null
    var destinationLng: String? = null
    var time: String? = null

    companion object {
        //      Table Name
        const val TABLE_NAME = "route"

        //      Column Names
        const val COL_ID = "id"
        /**
         * The route's own label goes in the column called name, so routeName belongs in this
         * column and not in a column named after the property.
         */
        const val COL_NAME = "name"
        const val COL_ORIGIN_NAME = "name_origin"
        const val COL_ORIGIN_LAT = "lat_origin"
        const val COL_ORIGIN_LNG = "lng_origin"
        const val COL_DESTINATION_NAME = "name_destination"
        const val COL_DESTINATION_LAT = "lat_destination"
        const val COL_DESTINATION_LNG = "lng_destination"
        const val COL_TIME = "time"

        //      Table Create Statement
        const val CREATE_TABLE = ("CREATE TABLE " + TABLE_NAME + "("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_NAME + " TEXT,"
                + COL_ORIGIN_NAME + " TEXT,"
                + COL_ORIGIN_LAT + " TEXT,"
                + COL_ORIGIN_LNG + " TEXT,"
                + COL_DESTINATION_NAME + " TEXT,"
                + COL_DESTINATION_LAT + " TEXT,"
                + COL_DESTINATION_LNG + " TEXT,"
                + COL_TIME + " TEXT"
                + ")")
    }
}
