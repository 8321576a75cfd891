/*
 * Central store of ad settings shared across the app: string constants that serve as lookup keys,
 * plus public static non-final fields for ad unit ids, the privacy policy URL and per-screen
 * switches. The class has no methods, so all reads and writes happen in other code. Because every
 * mutable field is static, a value assigned anywhere is seen by every later reader in the process.
 * Each key constant's value equals its own name, except the AdMob and privacy policy parameter
 * keys, whose values are the same words in lower case.
 */
package com.dratara.maps.navigation.route.directions.admob;

public class AdsConfig {
    /**
     * Global switch with no initializer, so it reads false until some code assigns it.
     */
    public static boolean SHOW_AD;

    /**
     * AppLovin parameter keys; each value is the constant's name verbatim, upper case included.
     */
    public static final String PARAM_APPLOVIN_AD_UNIT_INTERSTITIAL_ID = "PARAM_APPLOVIN_AD_UNIT_INTERSTITIAL_ID";
    public static final String PARAM_APPLOVIN_AD_UNIT_INTERSTITIAL_LOADING_ID = "PARAM_APPLOVIN_AD_UNIT_INTERSTITIAL_LOADING_ID";
    public static final String PARAM_APPLOVIN_UNIT_BANNER_ID = "PARAM_APPLOVIN_UNIT_BANNER_ID";
    public static final String PARAM_APPLOVIN_AD_UNIT_NATIVE_ID = "PARAM_APPLOVIN_AD_UNIT_NATIVE_ID";

    /**
     * AdMob parameter keys are lower case, unlike the AppLovin ones above, so a lookup that
     * assumes one casing for both networks would miss one set.
     */
    public static final String PARAM_ADMOB_AD_UNIT_INTERSTITIAL_ID = "param_admob_ad_unit_interstitial_id";
    public static final String PARAM_ADMOB_AD_UNIT_INTERSTITIAL_LOADING_ID = "param_admob_ad_unit_interstitial_loading_id";
    public static final String PARAM_ADMOB_AD_UNIT_BANNER_ID = "param_admob_ad_unit_banner_id";
    public static final String PARAM_ADMOB_AD_UNIT_NATIVE_ID = "param_admob_ad_unit_native_id";


    public static final String PARAM_PRIVACY_POLICY_URL = "param_privacy_policy_url";


    /**
     * Load keys come in matching AdMob and AppLovin triples, one per format: interstitial, banner
     * and native.
     */
    public static final String Load_ADMOB_INTERSITIAL = "Load_ADMOB_INTERSITIAL";
    public static final String Load_ADMOB_BANNER = "Load_ADMOB_BANNER";
    public static final String Load_ADMOB_NATIVE = "Load_ADMOB_NATIVE";

    public static final String Load_APPLOVIN_INTERSITIAL = "Load_APPLOVIN_INTERSITIAL";
    public static final String Load_APPLOVIN_BANNER = "Load_APPLOVIN_BANNER";
    public static final String Load_APPLOVIN_NATIVE = "Load_APPLOVIN_NATIVE";


    /**
     * Splash keys cover interstitials only, one per network.
     */
    public static final String Load_SPLASH_ADMOB_INTERSTITIAL = "Load_SPLASH_ADMOB_INTERSTITIAL";
    public static final String Load_SPLASH_APPLOVIN_INTERSTITIAL = "Load_SPLASH_APPLOVIN_INTERSTITIAL";


    /**
     * Per-screen placement keys, mostly paired as an interstitial plus a banner; famous and nearby
     * places pair with native instead, while NAVIGATION_BANNER and HOME_NATIVE have no
     * interstitial partner.
     */
    public static final String SPEEDOMETER_INTERSITIAL = "SPEEDOMETER_INTERSITIAL";
    public static final String SPEEDOMETER_BANNER = "SPEEDOMETER_BANNER";

    public static final String TRAFFIC_MAP_INTERSITIAL = "TRAFFIC_MAP_INTERSITIAL";
    public static final String TRAFFIC_MAP_BANNER = "TRAFFIC_MAP_BANNER";


    public static final String EARTH_MAP_INTERSITIAL = "EARTH_MAP_INTERSITIAL";
    public static final String EARTH_MAP_BANNER = "EARTH_MAP_BANNER";

    public static final String COMPASS_INTERSITIAL = "COMPASS_INTERSITIAL";
    public static final String COMPASS_BANNER = "COMPASS_BANNER";

    public static final String GPS_STATUS_INTERSITIAL = "GPS_STATUS_INTERSITIAL";
    public static final String GPS_STATUS_BANNER = "GPS_STATUS_BANNER";
    public static final String NAVIGATION_BANNER = "NAVIGATION_BANNER";
    public static final String ROUTE_DIRECTION_INTERSITIAL = "ROUTE_DIRECTION_INTERSITIAL";
    public static final String ROUTE_DIRECTION_BANNER = "ROUTE_DIRECTION_BANNER";

    public static final String SHARE_LOCATION_INTERSITIAL = "SHARE_LOCATION_INTERSITIAL";
    public static final String SHARE_LOCATION_BANNER = "SHARE_LOCATION_BANNER";

    public static final String SAVED_ROUTES_INTERSITIAL = "SAVED_ROUTES_INTERSITIAL";
    public static final String SAVED_ROUTES_BANNER = "SAVED_ROUTES_BANNER";

    public static final String FAMOUS_PLACES_INTERSITIAL = "FAMOUS_PLACES_INTERSITIAL";
    public static final String FAMOUS_PLACES_NATIVE = "FAMOUS_PLACES_NATIVE";

    public static final String NEARBY_PLACES_INTERSITIAL = "NEARBY_PLACES_INTERSITIAL";
    public static final String NEARBY_PLACES_NATIVE = "NEARBY_PLACES_NATIVE";

    public static final String AREA_MEASURE_BANNER = "AREA_MEASURE_BANNER";
    public static final String AREA_MEASURE_INTERSITIAL = "AREA_MEASURE_INTERSITIAL";

    public static final String FVT_PLACES_BANNER = "FVT_PLACES_BANNER";
    public static final String FVT_PLACES_INTERSITIAL = "FVT_PLACES_INTERSITIAL";

    public static final String HOME_NATIVE = "HOME_NATIVE";


    /**
     * Values that RemoteConfig assigns after a successful fetch. Until then the ad unit ids and
     * the privacy policy URL are empty, so the ad managers request nothing, and every switch is
     * false.
     */
    public static String ADMOB_BANNER_AD_ID = "";
    /**
     * One id per AdMob format; being plain statics, a new value replaces the old one for every
     * later reader.
     */
    public static String ADMOB_INTERSTITIAL_AD_ID = "";
    public static String ADMOB_NATIVE_AD_ID = "";

    public static String APP_PRIVACY_POLICY_URL = "";

    /**
     * Thirteen interstitial switches, one per screen or placement; the banner set below has ten
     * and lacks saved route, saved places and new placement entries, so those screens have no
     * banner switch here.
     */
    public static boolean ADMOB_INTERSTITIAL_EARTH_MAP_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_ROUTE_FINDER_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_TRAFFIC_MAP_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_SAVED_ROUTE_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_GPS_STATUS_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_NEARBY_PLACES_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_SHARE_LOCATION_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_SAVED_PLACES_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_FAMOUS_PLACES_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_SPEEDOMETER_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_COMPASS_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_AREA_MEASURE_ENABLED;
    public static boolean ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED;

    public static boolean ADMOB_BANNER_EARTH_MAP_ENABLED;
    public static boolean ADMOB_BANNER_ROUTE_FINDER_ENABLED;
    public static boolean ADMOB_BANNER_TRAFFIC_MAP_ENABLED;
    public static boolean ADMOB_BANNER_GPS_STATUS_ENABLED;
    public static boolean ADMOB_BANNER_SHARE_LOCATION_ENABLED;
    public static boolean ADMOB_BANNER_SPEEDOMETER_ENABLED;
    public static boolean ADMOB_BANNER_COMPASS_ENABLED;
    public static boolean ADMOB_BANNER_AREA_MEASURE_ENABLED;
    public static boolean ADMOB_BANNER_NEARBY_PLACES_ENABLED;
    public static boolean ADMOB_BANNER_FAMOUS_PLACES_ENABLED;

    /**
     * Three native switches: main menu, famous places and exit.
     */
    public static boolean ADMOB_NATIVE_MAIN_MENU_ENABLED;
    public static boolean ADMOB_NATIVE_FAMOUS_PLACES_ENABLED;
    public static boolean ADMOB_NATIVE_EXIT_ENABLED;

}
