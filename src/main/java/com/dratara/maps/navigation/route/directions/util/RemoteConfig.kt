/*
 * Loads ad settings from Firebase Remote Config and copies them into the static fields of
 * AdsConfig, which hold the ad unit IDs, the per-screen flags for banner, interstitial and native
 * ads, and the privacy policy URL. The single suspend method switches to the IO dispatcher, sets
 * up the remote config client, starts a fetch-and-activate and attaches a completion listener tied
 * to the given activity. The caller learns the outcome two ways: through the returned task and
 * through RemoteConfigCallback. On success the callback receives true only after every field has
 * been written, so AdsConfig should be read once that callback arrives.
 */
package com.dratara.maps.navigation.route.directions.util

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.interfaces.RemoteConfigCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /**
     * Holds no loaded values itself apart from the log tag; everything fetched is stored on
     * AdsConfig.
     */
    object RemoteConfig {
        private const val TAG = "RemoteConfig"

        @JvmStatic
        suspend fun fetchRemoteConfigs(
            activity: Activity, remoteConfigCallback: RemoteConfigCallback
        ): Task<Boolean> {
            // withContext returns its block's last value, here the task produced by the apply
            // block below, or the completed task from the early return.
            return withContext(Dispatchers.IO) {
                // Reports false and stops, with a task holding false, when no FirebaseApp has been
                // initialised for this context.
                if (FirebaseApp.getApps(activity).isEmpty()) {
                    // This callback runs on a Dispatchers.IO worker thread, unlike the two
                    // callbacks in the completion listener, so a receiver cannot assume the main
                    // thread.
                    remoteConfigCallback.onRemoteCallback(false)
                    // Tasks.forResult gives an already completed task, so a caller awaiting the
                    // result does not wait forever when no Firebase app exists.
                    return@withContext Tasks.forResult(false)
                }

                // getInstance returns the client of the default FirebaseApp; the check above only
                // shows that some app is registered.
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                FirebaseRemoteConfigSettings.Builder().apply {
                    // A fetch within 1800 seconds (30 minutes) of the last successful one is
                    // served from the cached values instead of the network.
                    setMinimumFetchIntervalInSeconds(1800)
                }.build().let { firebaseRemoteConfig.setConfigSettingsAsync(it) }

                // apply returns its receiver, so the fetchAndActivate task becomes the method's
                // result. Its Boolean tells whether fetched values were newly activated, so it can
                // be false even when the fetch succeeded and the ad fields were written.
                firebaseRemoteConfig.fetchAndActivate().apply {
                    // Passing the activity makes the listener activity-scoped: Play services
                    // removes it when the activity stops. If the fetch finishes after that,
                    // neither the AdsConfig fields nor the callback are updated. The listener runs
                    // on the main thread.
                    addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful) {
                            // Banner ad IDs
                            AdsConfig.ADMOB_BANNER_AD_ID =
                                firebaseRemoteConfig.getString("admob_banner_ad_id")

                            // Interstitial ad IDs
                            AdsConfig.ADMOB_INTERSTITIAL_AD_ID =
                                firebaseRemoteConfig.getString("admob_interstitial_ad_id")

                            // native ad IDs
                            AdsConfig.ADMOB_NATIVE_AD_ID =
                                firebaseRemoteConfig.getString("admob_native_ad_id")

                            // Interstitial config
                            AdsConfig.ADMOB_INTERSTITIAL_EARTH_MAP_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_earth_map_enable")

                            // Each getBoolean reads the activated value. A key with neither a
                            // fetched nor a default value yields false, and getString likewise
                            // yields an empty string, so a missing ID key leaves that ad unit ID
                            // blank.
                            AdsConfig.ADMOB_INTERSTITIAL_ROUTE_FINDER_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_route_finder_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_TRAFFIC_MAP_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_traffic_map_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_SAVED_ROUTE_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_saved_route_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_GPS_STATUS_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_gps_status_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_NEARBY_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_nearby_places_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_SHARE_LOCATION_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_share_location_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_SAVED_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_saved_places_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_FAMOUS_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_famous_places_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_SPEEDOMETER_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_speedometer_enable")

                            AdsConfig.ADMOB_INTERSTITIAL_COMPASS_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_compass_enable")
                            AdsConfig.ADMOB_INTERSTITIAL_AREA_MEASURE_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_area_measure_enable")
                            AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_interstitial_new_placement_enable")


                            // banner config
                            AdsConfig.ADMOB_BANNER_EARTH_MAP_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_earth_map_enable")

                            AdsConfig.ADMOB_BANNER_TRAFFIC_MAP_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_traffic_map_enable")

                            AdsConfig.ADMOB_BANNER_GPS_STATUS_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_gps_status_enable")

                            AdsConfig.ADMOB_BANNER_SHARE_LOCATION_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_share_location_enable")

                            AdsConfig.ADMOB_BANNER_SPEEDOMETER_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_speedometer_enable")

                            AdsConfig.ADMOB_BANNER_COMPASS_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_compass_enable")

                            AdsConfig.ADMOB_BANNER_AREA_MEASURE_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_area_measure_enable")

                            AdsConfig.ADMOB_BANNER_NEARBY_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_nearby_places_enable")

                            AdsConfig.ADMOB_BANNER_FAMOUS_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_banner_famous_places_enable")

                            // native config
                            AdsConfig.ADMOB_NATIVE_MAIN_MENU_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_native_main_menu_enable")

                            AdsConfig.ADMOB_NATIVE_FAMOUS_PLACES_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_native_famous_places_enable")

                            AdsConfig.ADMOB_NATIVE_EXIT_ENABLED =
                                firebaseRemoteConfig.getBoolean("admob_native_exit_enable")

                            //app config


                            AdsConfig.APP_PRIVACY_POLICY_URL =
                                firebaseRemoteConfig.getString("app_privacy_policy_url")



                            // True is sent only after all assignments above, so a receiver can
                            // read AdsConfig immediately.
                            remoteConfigCallback.onRemoteCallback(true)


                        } else {
                            // On failure no AdsConfig field is assigned, so each keeps the value
                            // it held before this call.
                            Log.e(TAG, "Fetch failed")
                            // Receivers get the same false as when no Firebase app exists, so this
                            // callback alone cannot tell the two cases apart.
                            remoteConfigCallback.onRemoteCallback(false)
                        }
                    }
                }
            }
        }
    }
