/*
 * Lists saved favorite places in a vertical RecyclerView and opens the chosen one on a map. The
 * adapter reports taps back through showOnMap and onPlaceDelete. Showing a place sends its name,
 * latitude and longitude to BlankActivity when an interstitial is loaded and its placement flag is
 * on, or straight to EarthMapActivity otherwise. Deleting removes the row through DatabaseHelper
 * by id and rebuilds the list and adapter.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.adapter.FavouritePlacesAdapter
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityFavoritePlacesBinding
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.db.model.Place
import com.dratara.maps.navigation.route.directions.util.getPlaces

import androidx.recyclerview.widget.LinearLayoutManager

class FavoritePlacesActivity : BaseActivity(),FavouritePlacesAdapter.OnPlaceItemClickListener {

    private lateinit var binding: ActivityFavoritePlacesBinding
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Indexed by adapter position in showOnMap and onPlaceDelete, so it must be the same list the
     * current adapter was built from.
     */
    private lateinit var placesList: ArrayList<Place>

    override fun onCreate(savedInstanceState: Bundle?) {
        binding= ActivityFavoritePlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        dbHelper = DatabaseHelper(this)
        loadFavoritePlaces()
        binding.btnBack.setOnClickListener { finish() }
    }

    /**
     * Each call re-reads the places and installs a new adapter, so after a delete the positions
     * match the fresh list.
     */
    private fun loadFavoritePlaces(){
        placesList= getPlaces()
        val llm = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvFavoritePlaces.layoutManager = llm
        binding.rvFavoritePlaces.setHasFixedSize(true)

        val mAdapter = FavouritePlacesAdapter(this,placesList,this)
        binding.rvFavoritePlaces.adapter = mAdapter
        // When the list is empty, the banner container is hidden as well, leaving only the
        // no-places message.
        if ((placesList.size) >0){
            binding.tvNoPlace.visibility=View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.banner_lay).visibility=View.GONE
            binding.tvNoPlace.visibility=View.VISIBLE
        }
    }

    override fun showOnMap(position: Int) {
        val interstitialAdManager = InterstitialAdManager.instance()
        if (interstitialAdManager.mInterstitialAd!=null && AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED){
            val intent=Intent(this,BlankActivity::class.java)
            intent.putExtra("place_name",placesList[position].placeName)
            // placeLat and placeLng must be non-null here; the !! throws otherwise.
            intent.putExtra("place_lat",placesList[position].placeLat!!.toDouble())
            intent.putExtra("place_lng",placesList[position].placeLng!!.toDouble())
            intent.putExtra("activity",8)
            startActivity(intent)
        }else{
            val intent = Intent(this,EarthMapActivity::class.java)
            intent.putExtra("place_name",placesList[position].placeName)
            intent.putExtra("place_lat",placesList[position].placeLat!!.toDouble())
            intent.putExtra("place_lng",placesList[position].placeLng!!.toDouble())
            startActivity(intent)
        }
    }

    override fun onPlaceDelete(position: Int) {
        // Deletes by the row's database id, not its list position, then reloads.
        dbHelper.deletePlace(placesList[position].id)
        loadFavoritePlaces()
    }
}
