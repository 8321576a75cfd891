/*
 * Backs a ListView of saved routes, with one row per Route showing its name, origin, destination
 * and time. The delete button removes the route through DatabaseHelper and then calls the hosting
 * context, which must implement OnRouteDeleteListener, so that it can reload. routesList itself is
 * left as it is. The map button packs the route's names and four coordinates into a Bundle. It
 * opens BlankActivity, with an extra "activity" flag, when an interstitial is loaded and the new
 * placement is enabled, and RouteDrawingActivity otherwise.
 */
package com.dratara.maps.navigation.route.directions.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.db.model.Route
import com.dratara.maps.navigation.route.directions.interfaces.OnRouteDeleteListener
import com.dratara.maps.navigation.route.directions.ui.BlankActivity
import com.dratara.maps.navigation.route.directions.ui.RouteDrawingActivity

class ListAdapter(
    private val context: Context,
    private val routesList: ArrayList<Route>
) :
    BaseAdapter() {
    /**
     * The cast runs in the constructor, so a Context that does not implement OnRouteDeleteListener
     * throws ClassCastException when the adapter is created, not on the first delete.
     */
    private val onRouteDeleteListener: OnRouteDeleteListener = context as OnRouteDeleteListener
    private val databaseHelper: DatabaseHelper = DatabaseHelper(context)

    override fun getCount(): Int {
        return routesList.size
    }

    override fun getItem(position: Int): Any {
        return routesList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so an id names a different route once the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh row is inflated on every call and convertView is ignored, so ListView never
        // reuses rows here.
        val vi = inflater.inflate(R.layout.lv_routes_row_item, null)

        val name = vi.findViewById(R.id.name) as TextView
        val txtDestinationLocation = vi.findViewById(R.id.txtDestinationLocation) as TextView
        val txtCurrentLocation = vi.findViewById(R.id.txtCurrentLocation) as TextView
        val time = vi.findViewById(R.id.txtTime) as TextView

        val btnShowOnMap: ImageView = vi.findViewById(R.id.btnShowOnMap) as ImageView
        val btnDelete: ImageView = vi.findViewById(R.id.btnDelete) as ImageView

        btnDelete.setOnClickListener{
            // The delete uses the route at the position this row was built for; the row only
            // disappears once the listener reloads the data.
            databaseHelper.deleteRoute(routesList[position].id)
            // Called after the database delete, so a host that queries again no longer sees the
            // route.
            onRouteDeleteListener.onRouteDelete()
        }

        btnShowOnMap.setOnClickListener {
            val intentBundle = Bundle()
            val mInterstitialAdManager = InterstitialAdManager.instance()
            // With a loaded interstitial the route opens through BlankActivity
            if (mInterstitialAdManager.mInterstitialAd != null && AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED)
            {
                val i = Intent(context, BlankActivity::class.java)
                // A null name becomes the text "null", because Kotlin's toString on a null value
                // gives that string.
                intentBundle.putString("origin_name", routesList[position].originName.toString())
                intentBundle.putString("destination_name", routesList[position].destinationName.toString())
                // All four coordinates must be non-null; any null one makes !! throw
                // NullPointerException before an activity starts.
                intentBundle.putDouble("lat_origin", routesList[position].originLat!!.toDouble())
                intentBundle.putDouble("lng_origin", routesList[position].originLng!!.toDouble())
                intentBundle.putDouble("lat_destination", routesList[position].destinationLat!!.toDouble())
                intentBundle.putDouble("lng_destination", routesList[position].destinationLng!!.toDouble())
                i.putExtras(intentBundle)
                // Only the BlankActivity path adds this "activity" extra with the value 4.
                i.putExtra("activity", 4)
                context.startActivity(i)
            } else {
                val i = Intent(context, RouteDrawingActivity::class.java)
                intentBundle.putString("origin_name", routesList[position].originName.toString())
                intentBundle.putString("destination_name", routesList[position].destinationName.toString())
                intentBundle.putDouble("lat_origin", routesList[position].originLat!!.toDouble())
                intentBundle.putDouble("lng_origin", routesList[position].originLng!!.toDouble())
                intentBundle.putDouble("lat_destination", routesList[position].destinationLat!!.toDouble())
                intentBundle.putDouble("lng_destination", routesList[position].destinationLng!!.toDouble())
                i.putExtras(intentBundle)
                context.startActivity(i)
            }
        }

        // The texts come straight from the Route fields.
        name.text = routesList[position].routeName
        txtCurrentLocation.text = routesList[position].originName
        txtDestinationLocation.text = routesList[position].destinationName
        time.text = routesList[position].time

        return vi
    }
}
