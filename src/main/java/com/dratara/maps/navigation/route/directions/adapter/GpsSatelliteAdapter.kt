/*
 * Lists the satellites of one GNSS status snapshot as rows of a RecyclerView. setStatus stores the
 * newest GnssStatus and asks for a full redraw. getItemCount reads the satellite count from that
 * stored snapshot. Each bound row reads index position of the same snapshot through its
 * per-satellite accessors, so every row shows the last status set. Until the first setStatus the
 * list is empty.
 */
package com.dratara.maps.navigation.route.directions.adapter

import android.location.GnssStatus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratara.maps.navigation.route.directions.R

/**
 * One gps_sat_row_item per satellite of the last GnssStatus, in the order the status lists them.
 */
class GpsSatelliteAdapter : RecyclerView.Adapter<GpsSatelliteAdapter.ViewHolder>() {

    /**
     * Null until the first setStatus. While it is null, getItemCount returns 0, so no row is bound
     * before a status exists.
     */
    private var status: GnssStatus? = null

    fun setStatus(status: GnssStatus) {
        this.status = status
        // The whole list is redrawn because the count and order of satellites can differ from one
        // snapshot to the next.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gps_sat_row_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(status!!, position)
    }

    override fun getItemCount(): Int {
        return status?.satelliteCount ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every accessor reads the same index i of the one status, so all six texts describe the
         * same satellite.
         */
        fun bindItems(status: GnssStatus, i: Int) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.sat_svid).text = status.getSvid(i).toString()
            itemView.findViewById<TextView>(R.id.sat_constellation).text =
                constellationName(status.getConstellationType(i))
            itemView.findViewById<TextView>(R.id.sat_cn0).text =
                context.getString(R.string.gps_sat_cn0_value, status.getCn0DbHz(i))
            itemView.findViewById<TextView>(R.id.sat_elevation).text =
                context.getString(R.string.gps_sat_angle_value, status.getElevationDegrees(i))
            itemView.findViewById<TextView>(R.id.sat_azimuth).text =
                context.getString(R.string.gps_sat_angle_value, status.getAzimuthDegrees(i))
            itemView.findViewById<TextView>(R.id.sat_used).text = context.getString(
                if (status.usedInFix(i)) R.string.gps_sat_used else R.string.gps_sat_not_used
            )
        }

        private fun constellationName(type: Int): String {
            // Any constellation type not listed here falls to "Unknown".
            return when (type) {
                GnssStatus.CONSTELLATION_GPS -> "GPS"
                GnssStatus.CONSTELLATION_SBAS -> "SBAS"
                GnssStatus.CONSTELLATION_GLONASS -> "GLONASS"
                GnssStatus.CONSTELLATION_QZSS -> "QZSS"
                GnssStatus.CONSTELLATION_BEIDOU -> "BeiDou"
                GnssStatus.CONSTELLATION_GALILEO -> "Galileo"
                GnssStatus.CONSTELLATION_IRNSS -> "IRNSS"
                else -> "Unknown"
            }
        }
    }
}
