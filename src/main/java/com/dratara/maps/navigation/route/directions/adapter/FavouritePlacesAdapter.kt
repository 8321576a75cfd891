/*
 * Shows saved places in a RecyclerView, one row per Place with its place name, name and date-time
 * text and two image buttons. Each button click passes the row's current adapter position to the
 * OnPlaceItemClickListener supplied at construction. The adapter never changes placesList itself,
 * so after a delete the owner has to edit that same list and notify the adapter for rows and
 * positions to stay in step.
 */
package com.dratara.maps.navigation.route.directions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.db.model.Place

class FavouritePlacesAdapter(
    private val context: Context,
    private val placesList: ArrayList<Place>,
    private var onItemClickListener: OnPlaceItemClickListener
) : RecyclerView.Adapter<FavouritePlacesAdapter.ViewHolder>() {

    /**
     * Callbacks get only a position, which indexes the placesList handed to this adapter, not a
     * Place.
     */
    interface OnPlaceItemClickListener {
        fun showOnMap(position: Int)
        fun onPlaceDelete(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_fav_places_row_item, parent ,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place: Place = placesList[position]
        holder.bindItems(place)
        // Listeners are set again on every bind and replace any set on a recycled holder, so a
        // reused row never keeps an older row's clicks.
        holder.addListener(onItemClickListener)
    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The three TextViews are looked up on every bind rather than cached in the holder.
         */
        fun bindItems(place: Place) {
            val placeName = itemView.findViewById(R.id.tvPlaceName) as TextView
            val name = itemView.findViewById(R.id.name) as TextView
            val dateTime = itemView.findViewById(R.id.tvDateTime) as TextView
            placeName.text = place.placeName
            dateTime.text = place.dateTime
            name.text = place.name
        }

        fun addListener(onItemClickListener: OnPlaceItemClickListener) {
            val showOnMap = itemView.findViewById(R.id.btnShowOnMap) as ImageView
            val delete = itemView.findViewById(R.id.btnDelete) as ImageView

            // adapterPosition is read when the click happens, not when the row was bound, so it
            // follows moves; while a removal is pending it can be RecyclerView.NO_POSITION, and
            // the listener gets that value unchanged.
            showOnMap.setOnClickListener {
                onItemClickListener.showOnMap(adapterPosition)
            }
            delete.setOnClickListener {
                onItemClickListener.onPlaceDelete(adapterPosition)
            }
        }
    }
}
