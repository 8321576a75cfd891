/*
 * Supplies a fixed catalogue of place categories. Each category pairs an opaque string id with a
 * drawable icon resource and a display label. Callers get the whole catalogue from the companion's
 * factory method, which builds it again on every call, so nothing is cached or shared between
 * callers. The entries follow the hard-coded order below, and any list built from them keeps that
 * order unless the caller sorts it.
 */
package com.dratara.maps.navigation.route.directions.model

import com.dratara.maps.navigation.route.directions.R

/**
 * All three properties are var, so an entry can be changed after it is built. icon is an Android
 * resource id from R.drawable, not an image, and id is stored exactly as given, with no check on
 * its format.
 */
class NearbyPlace(var id: String, var icon: Int, var name: String) {


    companion object {
        /**
         * Returns 48 entries, appended one at a time. A new ArrayList is made on each call, so a
         * caller may add, remove or reorder items without changing what the next caller receives.
         * The cost is that every call allocates all the entries again.
         */
        fun getNearbyPlacesList(): ArrayList<NearbyPlace> {
            val nearbyPlaces = ArrayList<NearbyPlace>()
            // The id, icon and label of each entry are separate literals. Adding a category means
            // adding one line here with its own id string and a matching drawable. Nothing here
            // checks that ids are unique.
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1ed931735", R.drawable.ic_airport, "Airport"))
            nearbyPlaces.add(NearbyPlace("4f4528bc4b90abdf24c9de85", R.drawable.ic_athletic, "Athletics & Sports"))
            nearbyPlaces.add(NearbyPlace("52f2ab2ebcbc57f1066b8b56", R.drawable.ic_atm, "ATM"))
            nearbyPlaces.add(NearbyPlace("56aa371be4b08b9a8d5734d3", R.drawable.ic_auto_work_shop, "Auto Workshop"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d16a941735", R.drawable.ic_bakery, "Bakery"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d10a951735", R.drawable.ic_bank, "Bank"))
            // Labels and icon names do not always match. Here the Beauty Saloon label uses the
            // saloon_barbershop drawable, so look an entry up by its label, not by its icon name.
            nearbyPlaces.add(NearbyPlace("54541900498ea6ccd0202697", R.drawable.ic_saloon_barbershop, "Beauty Saloon"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d114951735", R.drawable.ic_bookstore, "Bookstore"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1fe931735", R.drawable.ic_bus_stop, "Bus Stop"))
            nearbyPlaces.add(NearbyPlace("4f04ae1f2fb6e1c99f3db0ba", R.drawable.ic_car_wash, "Car Wash"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d132941735", R.drawable.ic_church, "Church"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d103951735", R.drawable.ic_clothes, "Clothing Store"))
            nearbyPlaces.add(NearbyPlace("4d4b7105d754a06372d81259", R.drawable.ic_college_univeresty, "College & University"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d12b941735", R.drawable.ic_courthouse, "Courthouse"))
            nearbyPlaces.add(NearbyPlace("5744ccdfe4b0c0459246b4be", R.drawable.ic_currency_exchange, "Currency Exchange"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1f6941735", R.drawable.ic_department_store, "Department Store"))
            nearbyPlaces.add(NearbyPlace("52f2ab2ebcbc57f1066b8b1d", R.drawable.ic_dry_cleaner, "Dry Cleaner"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d122951735", R.drawable.ic_electronics_store, "Electronic Store"))
            nearbyPlaces.add(NearbyPlace("4eb1bea83b7b6f98df247e06", R.drawable.ic_factory, "Factory"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d12c941735", R.drawable.ic_fire_station, "Fire Station"))
            nearbyPlaces.add(NearbyPlace("4d4b7105d754a06374d81259", R.drawable.ic_food, "Food"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d113951735", R.drawable.ic_gas_station, "Gas Station"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d118951735", R.drawable.ic_grocery_store, "Grocery Store"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d196941735", R.drawable.ic_hospital, "Hospital"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1ee931735", R.drawable.ic_hostel, "Hostel"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1fa931735", R.drawable.ic_hotel, "Hotel"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d12f941735", R.drawable.ic_library, "Library"))
            nearbyPlaces.add(NearbyPlace("50be8ee891d4fa8dcc7199a7", R.drawable.ic_market, "Market"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d17f941735", R.drawable.ic_movie_theater, "Movie Theater"))
            // Mobile Shop comes after Movie Theater, so the list is not strictly sorted by label.
            // Code that needs alphabetical order must sort the list itself.
            nearbyPlaces.add(NearbyPlace("4f04afc02fb6e1c99f3db0bc", R.drawable.ic_mobile_phone_shop, "Mobile Shop"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d138941735", R.drawable.ic_mosque, "Mosque"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d163941735", R.drawable.ic_park, "Park"))
            nearbyPlaces.add(NearbyPlace("4c38df4de52ce0d596b336e1", R.drawable.ic_parking, "Parking"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d12e941735", R.drawable.ic_police_station, "Police Station"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d172941735", R.drawable.ic_post_office, "Post Office"))
            nearbyPlaces.add(NearbyPlace("5032856091d4c4b30a586d63", R.drawable.ic_radio_station, "Radio Station"))
            nearbyPlaces.add(NearbyPlace("4eb1d4dd4b900d56c88a45fd", R.drawable.ic_river, "River"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d13b941735", R.drawable.ic_school, "School"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d1fd941735", R.drawable.ic_shopping_mall, "Shopping Mall"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d184941735", R.drawable.ic_stadium, "Stadium"))
            nearbyPlaces.add(NearbyPlace("52f2ab2ebcbc57f1066b8b21", R.drawable.ic_stationery_store, "Stationery Store"))
            nearbyPlaces.add(NearbyPlace("52f2ab2ebcbc57f1066b8b46", R.drawable.ic_super_market, "Super Market"))
            nearbyPlaces.add(NearbyPlace("530e33ccbcbc57f1066bbff3", R.drawable.ic_town, "Town"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d129951735", R.drawable.ic_train_station, "Train Station"))
            nearbyPlaces.add(NearbyPlace("4f04b08c2fb6e1c99f3db0bd", R.drawable.ic_travel_agency, "Travel Agency"))
            nearbyPlaces.add(NearbyPlace("52e81612bcbc57f1066b7a36", R.drawable.ic_warehouses, "Warehouse"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d193941735", R.drawable.ic_waterpark, "Water park"))
            nearbyPlaces.add(NearbyPlace("4bf58dd8d48988d17b941735", R.drawable.ic_zoo, "Zoo"))
            // Hands over the only reference to this newly built list, so from here on the caller
            // owns it.
            return nearbyPlaces
        }
    }

}
