/*
 * Fills the status page from the four GpsTestListener calls. Each call writes only its own rows,
 * so the page fills piece by piece as fixes, satellite status, the first-fix time and DOP values
 * arrive. An optional fix field that the Location lacks is written as empty text rather than left
 * at an old value. Satellite rows go to GpsSatelliteAdapter, which lives as long as the fragment,
 * while the binding lives only with the view. replay in onViewCreated runs after the list is
 * wired, so a replayed status reaches an attached adapter.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.location.GnssStatus
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.adapter.GpsSatelliteAdapter
import com.dratara.maps.navigation.route.directions.databinding.FragmentGpsStatusBinding

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fix in numbers (degrees, metres, km/h), the time to first fix, the satellite counts and one
 * row per satellite. The DOP rows stay hidden until a GSA message has given them.
 */
class GpsStatusFragment : Fragment(), GpsTestListener {
    private var _binding: FragmentGpsStatusBinding? = null
    private val binding get() = _binding!!
    /**
     * Created with the fragment, so it outlives any one view; each new view attaches it again.
     */
    private val satelliteAdapter = GpsSatelliteAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGpsStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusList.layoutManager = LinearLayoutManager(requireContext())
        binding.statusList.adapter = satelliteAdapter
        // The NestedScrollView scrolls the list with the rest of the fix.
        binding.statusList.isNestedScrollingEnabled = false
        (requireActivity() as GpsTestActivity).replay(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onLocationChanged(location: Location) {
        binding.latitude.text = getString(R.string.gps_degrees_value, location.latitude)
        binding.longitude.text = getString(R.string.gps_degrees_value, location.longitude)
        // The text becomes empty rather than stale when this fix has no altitude; the rows below
        // follow the same rule.
        binding.altitude.text =
            if (location.hasAltitude()) getString(R.string.gps_metres_value, location.altitude)
            else ""
        // Location carries the height above mean sea level from API 34 on.
        binding.altitudeMsl.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && location.hasMslAltitude())
                getString(R.string.gps_metres_value, location.mslAltitudeMeters)
            else ""
        // Speeds come in m/s: 1 m/s is 3.6 km/h.
        binding.speed.text =
            if (location.hasSpeed()) getString(R.string.gps_speed_value, location.speed * 3.6f)
            else ""
        binding.bearing.text =
            if (location.hasBearing()) getString(R.string.gps_bearing_value, location.bearing)
            else ""

        // The accuracy row shows only when the fix gives either accuracy.
        binding.speedBearingAccRow.visibility =
            if (location.hasSpeedAccuracy() || location.hasBearingAccuracy()) View.VISIBLE
            else View.GONE
        binding.speedAcc.text =
            if (location.hasSpeedAccuracy())
                // Speed accuracy is also in m/s and takes the same factor, so 0.5 m/s shows as 1.8
                // km/h.
                getString(R.string.gps_speed_value, location.speedAccuracyMetersPerSecond * 3.6f)
            else ""
        binding.bearingAcc.text =
            if (location.hasBearingAccuracy())
                getString(R.string.gps_bearing_value, location.bearingAccuracyDegrees)
            else ""

        // With a vertical accuracy the row shows both values, horizontal first. Without one, the
        // label switches to horizontal only so that it matches the single value shown.
        if (location.hasVerticalAccuracy()) {
            binding.horVertAccuracyLabel.setText(R.string.gps_hor_vert_accuracy_label)
            binding.horVertAccuracy.text = getString(
                R.string.gps_hor_vert_accuracy_value,
                location.accuracy, location.verticalAccuracyMeters
            )
        } else {
            binding.horVertAccuracyLabel.setText(R.string.gps_hor_accuracy_label)
            binding.horVertAccuracy.text = getString(R.string.gps_metres_value, location.accuracy)
        }

        // Location.time is UTC milliseconds since the epoch; SimpleDateFormat shows it in the
        // device's default time zone.
        binding.fixTime.text = SimpleDateFormat("HH:mm:ss").format(Date(location.time))
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        var used = 0
        // Counts the satellites the receiver used in the fix. For example, 8 used out of 14 in
        // view passes 8 and 14 to gps_num_sats_value.
        for (i in 0 until status.satelliteCount) {
            if (status.usedInFix(i)) used++
        }
        binding.numSats.text = getString(R.string.gps_num_sats_value, used, status.satelliteCount)
        satelliteAdapter.setStatus(status)
    }

    override fun onFirstFix(ttffMillis: Int) {
        // Converts milliseconds to seconds, so 32500 becomes 32.5.
        binding.ttff.text = getString(R.string.gps_ttff_value, ttffMillis / 1000f)
    }

    override fun onDopChanged(pdop: Double, hdop: Double, vdop: Double) {
        binding.pdop.text = getString(R.string.gps_dop_value, pdop)
        binding.hvdop.text = getString(R.string.gps_hvdop_value, hdop, vdop)
        // Nothing here hides these rows again, so after the first DOP they stay shown and later
        // calls only change the text.
        binding.pdopLabel.visibility = View.VISIBLE
        binding.pdop.visibility = View.VISIBLE
        binding.hvdopLabel.visibility = View.VISIBLE
        binding.hvdop.visibility = View.VISIBLE
    }
}
