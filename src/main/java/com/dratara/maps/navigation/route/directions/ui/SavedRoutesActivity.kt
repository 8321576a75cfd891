/*
 * Lists the saved routes and refreshes that list after each deletion reported through
 * OnRouteDeleteListener. onCreate finds the views and then builds the list. populateListView reads
 * the routes again on each call and swaps in a new adapter. It also switches between the list and
 * a "no routes" message.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.adapter.ListAdapter
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.interfaces.OnRouteDeleteListener
import com.dratara.maps.navigation.route.directions.util.getRoutes

class SavedRoutesActivity : BaseActivity(), OnRouteDeleteListener {

    private var listView: ListView? = null
    private var databaseHelper: DatabaseHelper? = null
    private var txtNoData : TextView? = null
    private var adContainerView: FrameLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_saved_routes)
        super.onCreate(savedInstanceState)

        // Below API 26 the screen is locked to portrait. On newer versions this code leaves
        // orientation unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        listView = findViewById(R.id.lvRoutes)
        txtNoData = findViewById(R.id.txtNoRoutes)
        adContainerView = findViewById(R.id.fl_adaptive_banner_container)
        databaseHelper = DatabaseHelper(this)
        populateListView()

        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Each call builds a new ListAdapter from a fresh getRoutes() result, so the list always
     * matches the current storage.
     */
    private fun populateListView() {
        val routes = this.getRoutes()
        val listAdapter = ListAdapter(this, routes)
        listView!!.adapter = listAdapter

        if (routes.size > 0){
            txtNoData!!.visibility = View.GONE
        } else {
            // With no routes, the banner area is hidden along with showing the empty message.
            findViewById<RelativeLayout>(R.id.banner_lay).visibility = View.GONE
            txtNoData!!.visibility = View.VISIBLE
        }
    }

    /**
     * This callback runs after a route is removed. Reloading keeps both the list and the
     * empty-state views in step.
     */
    override fun onRouteDelete() {
        Toast.makeText(this, "Route Deleted!", Toast.LENGTH_SHORT).show()
        populateListView()
    }
}
