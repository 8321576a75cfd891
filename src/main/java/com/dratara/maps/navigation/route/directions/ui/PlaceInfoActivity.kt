/*
 * Shows a place's title, history text and address, read from the intent extras "title", "history"
 * and "address", under a banner. If any of the three is missing or empty, the screen closes at
 * once.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.os.Bundle
import android.text.TextUtils
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityPlaceInfoBinding

class PlaceInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityPlaceInfoBinding
    var name: String? = null
    var info: String? = null
    var address: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPlaceInfoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        showBanner(AdsConfig.ADMOB_BANNER_FAMOUS_PLACES_ENABLED)

        if (intent != null) {
            name = intent.getStringExtra("title")
            info = intent.getStringExtra("history")
            address = intent.getStringExtra("address")
        }

        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // make the activity finish.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(info) && !TextUtils.isEmpty(address)) {
            binding.txtTitle.text = name
            binding.txtInfo.text = info
            binding.txtAddress.text = address
        } else {
            finish()
        }
    }
}
