/*
 * Shows the satellites in view on a sky plot, filled from each GNSS status the activity passes on
 * and from the last one it kept, through replay.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.location.GnssStatus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dratara.maps.navigation.route.directions.databinding.FragmentGpsSkyBinding

/**
 * The sky plot of the satellites in view, above the legend of its C/N0 colours.
 */
class GpsSkyFragment : Fragment(), GpsTestListener {
    private var _binding: FragmentGpsSkyBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGpsSkyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as GpsTestActivity).replay(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed the binding is dropped, and binding throws until the next
        // onCreateView.
        _binding = null
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        // Each status replaces the whole plot. replay in onViewCreated supplies the activity's
        // last status, so the plot is drawn as soon as the fragment is shown.
        binding.skyView.setGnssStatus(status)
    }
}
