/*
 * Shows a fixed list of nearby-place categories in a RecyclerView and reports taps to the host.
 * The list is given at construction and read by position. The adapter never changes the list
 * itself, so if the host changes it, the host must call the notify methods.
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
import com.dratara.maps.navigation.route.directions.model.NearbyPlace

/**
 * One grid cell per category: its icon and name. A tap passes the category's id and its name (as
 * the tag) to the listener.
 */
class NearbyPlacesAdapter(
    private val context: Context,
    private val placesList: ArrayList<NearbyPlace>,
    private val onPlaceClickListener: OnPlaceClickListener
) : RecyclerView.Adapter<NearbyPlacesAdapter.ViewHolder>() {

    interface OnPlaceClickListener {
        /**
         * Both arguments are nullable. The adapter passes the place's id and name unchanged.
         */
        fun onPlaceClicked(categoryId: String?, tag: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.rv_nearby_places_row_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = placesList[position]
        holder.imgPlace.setImageResource(place.icon)
        holder.txtPlaceName.text = place.name
        // A new listener is set on every bind, so a recycled row reports the place it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            onPlaceClickListener.onPlaceClicked(place.id, place.name)
        }
    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder, not on every bind.
         */
        var imgPlace: ImageView = itemView.findViewById(R.id.imgNearbyPlace)
        var txtPlaceName: TextView = itemView.findViewById(R.id.txtNearbyPlaceName)
    }
}
