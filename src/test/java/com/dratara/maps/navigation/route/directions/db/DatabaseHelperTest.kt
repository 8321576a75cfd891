/*
 * Checks that DatabaseHelper writes each field of a place or route into its own column. It also
 * checks that rows read back in insertion order with their row id, and that a delete removes
 * exactly the row whose id it is given. The exact-list assertions need the tables to start empty
 * in each test.
 */
package com.dratara.maps.navigation.route.directions.db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own helper.
     */
    private val db = DatabaseHelper(RuntimeEnvironment.getApplication())

    @Test
    fun placesAreStoredInTheirColumns_readBack_andDeletedByTheirOwnId() {
        val home = db.insertPlace("Home", "Trafalgar Square, London", "51.508", "-0.1281", "01-02-2024/10:00:00")
        val tower = db.insertPlace("Tower", "Eiffel Tower, Paris", "48.8584", "2.2945", "02-02-2024/11:00:00")
        // Row ids are positive and grow with each insert, which the later id comparisons and
        // deletions rely on.
        assertTrue(home > 0 && tower > home)
        assertEquals(
            listOf(
                listOf(home.toInt(), "Home", "Trafalgar Square, London", "51.508", "-0.1281", "01-02-2024/10:00:00"),
                listOf(tower.toInt(), "Tower", "Eiffel Tower, Paris", "48.8584", "2.2945", "02-02-2024/11:00:00")
            ),
            db.getPlaces().map { listOf(it.id, it.name, it.placeName, it.placeLat, it.placeLng, it.dateTime) }
        )

        // The insert returns a Long, while the model's id and deletePlace take an Int, hence
        // toInt().
        db.deletePlace(home.toInt())
        assertEquals(listOf("Tower"), db.getPlaces().map { it.name })
    }

    @Test
    fun routesAreStoredInTheirColumns_readBack_andDeletedByTheirOwnId() {
        val commute = db.insertRoute("Commute", "Trafalgar Square, London", "51.508", "-0.1281",
            "Tower Bridge, London", "51.5055", "-0.0754", "01-02-2024/08:00:00")
        val walk = db.insertRoute("Museum walk", "Champ de Mars, Paris", "48.8556", "2.2986",
            "Louvre Museum, Paris", "48.8606", "2.3376", "02-02-2024/09:30:00")
        assertTrue(commute > 0 && walk > commute)
        assertEquals(
            listOf(
                listOf(commute.toInt(), "Commute", "Trafalgar Square, London", "51.508", "-0.1281",
                    "Tower Bridge, London", "51.5055", "-0.0754", "01-02-2024/08:00:00"),
                listOf(walk.toInt(), "Museum walk", "Champ de Mars, Paris", "48.8556", "2.2986",
                    "Louvre Museum, Paris", "48.8606", "2.3376", "02-02-2024/09:30:00")
            ),
            db.getRoutes().map {
                listOf(it.id, it.routeName, it.originName, it.originLat, it.originLng,
                    it.destinationName, it.destinationLat, it.destinationLng, it.time)
            }
        )

        // Deleting the first route must leave the second, which shows the delete matches on id,
        // not on position.
        db.deleteRoute(commute.toInt())
        assertEquals(listOf("Museum walk"), db.getRoutes().map { it.routeName })
    }
}
