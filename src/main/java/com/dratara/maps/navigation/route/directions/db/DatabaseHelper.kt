/*
 * Stores saved routes and places in a local SQLite database with two tables, route and place, each
 * keyed by an auto-incremented id. Every insert, read and delete method opens the writable
 * database, runs one operation, then closes it, so no open handle is shared between calls. Names,
 * coordinates and times are all kept as text and copied field by field into Route and Place
 * objects when read. An upgrade drops both tables and recreates them, so every saved row is lost.
 */
package com.dratara.maps.navigation.route.directions.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.dratara.maps.navigation.route.directions.db.model.Place
import com.dratara.maps.navigation.route.directions.db.model.Route

class DatabaseHelper(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        // Column names here must match the strings used by the insert and read methods. Latitude
        // and longitude are declared TEXT, so they go in and come back as strings.
        db.execSQL("CREATE TABLE route" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "name" + " TEXT," + "name_origin" + " TEXT," + "lat_origin" + " TEXT," + "lng_origin" + " TEXT," + "name_destination" + " TEXT," + "lat_destination" + " TEXT," + "lng_destination" + " TEXT," + "time" + " TEXT" + ")")
        db.execSQL("CREATE TABLE place" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "place_name" + " TEXT," + "name" + " TEXT," + "place_lat" + " TEXT," + "place_lng" + " TEXT," + "date_time" + " TEXT" + ")")
    }

    /**
     * The drops come first because CREATE TABLE in onCreate would fail on tables that still exist.
     * Nothing is migrated, so all routes and places are discarded.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS route")
        db.execSQL("DROP TABLE IF EXISTS place")

        // Create tables again
        onCreate(db)
    }

    /**
     * Only name is non-null. A null optional argument is stored as SQL NULL. The result is the new
     * row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    fun insertRoute(name : String, originName: String?, originLat : String?, originLng : String?,
                    destinationName : String?, destinationLat : String?, destinationLng : String?, time: String?
    ) : Long {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put("name", name)
        values.put("name_origin", originName)
        values.put("lat_origin", originLat)
        values.put("lng_origin", originLng)
        values.put("name_destination", destinationName)
        values.put("lat_destination", destinationLat)
        values.put("lng_destination", destinationLng)
        values.put("time", time)
        val id = db.insert("route", null, values)
        // Closing here means the next call on this helper reopens the database.
        db.close()
        return id
    }

    /**
     * Reads every route row with no WHERE or ORDER BY, so order is whatever SQLite returns. An
     * empty table gives an empty list.
     */
    fun getRoutes() : ArrayList<Route> {
        val routes = ArrayList<Route>()
        val db = this.writableDatabase

        // Select All Query
        val selectQuery = "SELECT * FROM route"

        val cursor = db.rawQuery(selectQuery, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val route = Route()
                try{
                    // getColumnIndex gives -1 for a missing column and the getter then throws. The
                    // catch logs it and drops only that row, so the loop continues with the next
                    // one.
                    route.id = (cursor.getInt(cursor.getColumnIndex("id")))
                    route.routeName = (cursor.getString(cursor.getColumnIndex("name")))
                    route.originName = (cursor.getString(cursor.getColumnIndex("name_origin")))
                    route.originLat = (cursor.getString(cursor.getColumnIndex("lat_origin")))
                    route.originLng = (cursor.getString(cursor.getColumnIndex("lng_origin")))
                    route.destinationName = (cursor.getString(cursor.getColumnIndex("name_destination")))
                    route.destinationLat = (cursor.getString(cursor.getColumnIndex("lat_destination")))
                    route.destinationLng = (cursor.getString(cursor.getColumnIndex("lng_destination")))
                    route.time = (cursor.getString(cursor.getColumnIndex("time")))
                    routes.add(route)
                }catch (e: java.lang.Exception){
                    Log.e(TAG, "Error: $e")
                }

            } while (cursor.moveToNext())
        }
        // The cursor is closed before the database that produced it.
        cursor.close()
        db.close()
        return routes
    }

    /**
     * The id is bound as a string parameter. If no row has that id, nothing is deleted and no
     * error is raised.
     */
    fun deleteRoute(id : Int){
        val db = this.writableDatabase
        db.delete("route", "id" + " = ?", arrayOf(id.toString()))
        db.close()
    }

    /**
     * The name argument comes before placeName, but each goes to its own column. The time argument
     * is written to date_time.
     */
    fun insertPlace(name: String?, placeName: String?, placeLat : String?, placeLng : String?, time: String?) : Long {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put("place_name", placeName)
        values.put("name", name)
        values.put("place_lat", placeLat)
        values.put("place_lng", placeLng)
        values.put("date_time", time)
        val id = db.insert("place", null, values)
        db.close()
        return id
    }

    /**
     * Works like getRoutes on the place table, except a row that throws while being read is
     * skipped without any log.
     */
    fun getPlaces() : ArrayList<Place> {
        val places = ArrayList<Place>()
        val db = this.writableDatabase

        // Select All Query
        val selectQuery = "SELECT * FROM place"

        val cursor = db.rawQuery(selectQuery, null)
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val place = Place()
                try{
                    place.id = (cursor.getInt(cursor.getColumnIndex("id")))
                    place.placeName = (cursor.getString(cursor.getColumnIndex("place_name")))
                    place.name = (cursor.getString(cursor.getColumnIndex("name")))
                    place.placeLat = (cursor.getString(cursor.getColumnIndex("place_lat")))
                    place.placeLng = (cursor.getString(cursor.getColumnIndex("place_lng")))
                    place.dateTime = (cursor.getString(cursor.getColumnIndex("date_time")))
                    places.add(place)
                }catch (_: Exception){
                }

            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return places
    }

    fun deletePlace(id : Int){
        val db = this.writableDatabase
        db.delete("place", "id" + " = ?", arrayOf(id.toString()))
        db.close()
    }

    /**
     * DATABASE_VERSION must rise whenever onCreate's schema changes. That rise triggers onUpgrade
     * and wipes stored data.
     */
    companion object {
        // Database Version
        private const val DATABASE_VERSION = 1

        // Database Name
        private const val DATABASE_NAME = "routes"

        private const val TAG = "DatabaseHelper"
    }
}
