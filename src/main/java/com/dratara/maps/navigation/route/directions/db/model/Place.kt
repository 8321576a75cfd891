/*
 * Describes a saved place as a mutable holder, next to the SQLite table name, column names and
 * CREATE TABLE statement for storing it. Each property matches one column, but nothing here
 * converts between objects and rows.
 */
package com.dratara.maps.navigation.route.directions.db.model

class Place {

    /**
     * Starts at 0. The AUTOINCREMENT primary key in CREATE_TABLE assigns the real id when a row is
     * inserted.
     */
    var id = 0
    var placeName: String? = null
    var name: String? = null
    var placeLat: String? = null
    var placeLng: String? = null
    var dateTime: String? = null

    companion object {
        //      Table Name
        const val TABLE_NAME = "place"

        //      Column Names
        const val COL_ID = "id"
        const val COL_PLACE_NAME = "place_name"
        const val COL_NAME = "name"
        const val COL_PLACE_LAT = "place_lat"
        const val COL_PLACE_LNG = "place_lng"
        const val COL_DATE_TIME = "date_time"

        //      Table Create Statement
        const val CREATE_TABLE = ("CREATE TABLE " + TABLE_NAME + "("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_PLACE_NAME + " TEXT,"
                + COL_NAME + " TEXT,"
                + COL_PLACE_LAT + " TEXT,"
                + COL_PLACE_LNG + " TEXT,"
                + COL_DATE_TIME + " TEXT"
                + ")")
    }
}
