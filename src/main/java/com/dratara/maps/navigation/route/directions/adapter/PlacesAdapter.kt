/*
 * Lists Venues in a RecyclerView, each row a single line made of the venue name and its distance.
 * Tapping a row opens PlaceMapActivity with the venue's latitude and longitude as Double extras.
 * updateList swaps in a whole new list and redraws every row.
 */
package com.dratara.maps.navigation.route.directions.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.model.Venues
import com.dratara.maps.navigation.route.directions.ui.PlaceMapActivity

class PlacesAdapter(
    private val context: Context,
    private var arrayList: List<Venues>
) : RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(this.context).inflate(
            R.layout.rv_places_row_item,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Distance comes in metres, shown in kilometres
        val distance: String = arrayList[position].location.distance
        val netDistance: Double = distance.toDouble()/1000
        holder.txtPlaceName.text = arrayList[position].name + " , " + String.format("%,.1f", netDistance) + " km"

        // The click uses the position from this bind; updateList rebinds every row, so the lookup
        // matches the current list.
        holder.itemView.setOnClickListener{
            val intent = Intent(context, PlaceMapActivity::class.java)
            intent.putExtra("latitude", arrayList[position].location.lat.toDouble())
            intent.putExtra("longitude", arrayList[position].location.lng.toDouble())
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The list reference is replaced with no diff, so notifyDataSetChanged rebinds all rows.
     */
    fun updateList(list: List<Venues>) {
        this.arrayList = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused on every rebind.
         */
        var txtPlaceName: TextView = itemView.findViewById(R.id.txtPlace)
    }

}
