package com.dratara.maps.navigation.route.directions.util

/**
 * CATEGORY_NAMES and CATEGORY are parallel arrays: the id at index i belongs to the name at index
 * i.
 */
object NearbyPlacesUtils {

    /**
     * 48 names in display order; Fire Station and Clothing Store come after Water Park, not in
     * alphabetical order. Any insert, removal or reorder must be made at the same index in
     * CATEGORY, or a picked name will send another category's id.
     */
    var CATEGORY_NAMES=arrayOf("Airport", "Athletics & Sports", "ATM", "Auto Workshop","Bakery" ,"Bank"
        ,"Bookstore","Bus Stop", "Car Wash", "Church", "College & University", "Courthouse", "Currency Exchange" ,"Department Store",
        "Dry Cleaner", "Electronics Store", "Factory", "Food", "Gas Station", "Grocery Store", "Hospital", "Hostel","Hotel", "Library" , "Market", "Mobile Phone Shop", "Mosque", "Movie Theater",
        "Park", "Parking", "Police Station", "Post Office", "Radio Station", "River", "Salon/Barbershop", "School", "Shopping Mall", "Stadium", "Stationery Store", "Supermarket", "Town", "Train Station", "Travel Agency",
        "Warehouse", "Water Park", "Fire Station", "Clothing Store", "Zoo")


    /**
     * 48 ids, one per name above; for example, index 2 is the ATM id. Both arrays are var, so
     * replacing either one must keep the two the same length.
     */
    var CATEGORY = arrayOf(
        "4bf58dd8d48988d1ed931735",//Airport
        "4f4528bc4b90abdf24c9de85",//Athletics & Sports
        "52f2ab2ebcbc57f1066b8b56",//ATM
        "56aa371be4b08b9a8d5734d3",//Auto Workshop
        "4bf58dd8d48988d16a941735",//Bakery
        "4bf58dd8d48988d10a951735",//Bank
        "4bf58dd8d48988d114951735",//Bookstore
        "52f2ab2ebcbc57f1066b8b4f",//Bus Stop
        "4f04ae1f2fb6e1c99f3db0ba",//Car Wash
        "4bf58dd8d48988d132941735",//Church
        "4d4b7105d754a06372d81259",//College & University
        "4bf58dd8d48988d12b941735",//Courthouse
        "5744ccdfe4b0c0459246b4be",//Currency Exchange
        "4bf58dd8d48988d1f6941735",//Department Store
        "52f2ab2ebcbc57f1066b8b1d",//Dry Cleaner
        "4bf58dd8d48988d122951735",//Electronics store
        "4eb1bea83b7b6f98df247e06",//Factory
        "4d4b7105d754a06374d81259",//Food
        "4bf58dd8d48988d113951735",//Gas Station
        "4bf58dd8d48988d118951735",//Grocery Store
        "4bf58dd8d48988d196941735",//Hospital
        "4bf58dd8d48988d1ee931735",//Hostel
        "4bf58dd8d48988d1fa931735",//Hotel
        "4bf58dd8d48988d12f941735",//Library
        "50be8ee891d4fa8dcc7199a7",//Market
        "4f04afc02fb6e1c99f3db0bc",//Mobile Phone Shop
        "4bf58dd8d48988d138941735",//Mosque
        "4bf58dd8d48988d17f941735",//Movie Theater
        "4bf58dd8d48988d163941735",//Park
        "4c38df4de52ce0d596b336e1",//Parking
        "4bf58dd8d48988d12e941735",//Police Station
        "4bf58dd8d48988d172941735",//Post Office
        "5032856091d4c4b30a586d63",//Radio Station
        "4eb1d4dd4b900d56c88a45fd",//River
        "4bf58dd8d48988d110951735",//Salon/Barbershop
        "4bf58dd8d48988d13b941735",//School
        "4bf58dd8d48988d1fd941735",//Shopping Mall
        "4bf58dd8d48988d184941735",//Stadium
        "52f2ab2ebcbc57f1066b8b21",//Stationery Store
        "52f2ab2ebcbc57f1066b8b46",//Supermarket
        "530e33ccbcbc57f1066bbff3",//Town
        "4bf58dd8d48988d129951735",//Train Station
        "4f04b08c2fb6e1c99f3db0bd",//Travel Agency
        "52e81612bcbc57f1066b7a36",//Warehouse
        "4bf58dd8d48988d193941735",//Water Park
        "4bf58dd8d48988d12c941735",//Fire Station
        "4bf58dd8d48988d103951735",//Clothing Store
        "4bf58dd8d48988d17b941735"//Zoo
    )

}
