/*
 * Robolectric tests for SavedRoutesActivity, which lists the routes in DatabaseHelper. setUp
 * stores two routes before each test builds the activity, so the list reads them when it starts.
 * Rows are built through the list's adapter, and their buttons are clicked there. Show on map
 * starts RouteDrawingActivity with the route's places as extras. Delete removes a route from both
 * the list and the store, and the last deletion reveals the empty notice.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedRoutesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val db = DatabaseHelper(app)
        // Arguments run: route name, origin name, origin latitude and longitude, destination name,
        // destination latitude and longitude, then a time text that the row shows unchanged.
        db.insertRoute("Commute", "Trafalgar Square, London", "51.508", "-0.1281",
            "Tower Bridge, London", "51.5055", "-0.0754", "01-02-2024/08:00:00")
        db.insertRoute("Museum walk", "Champ de Mars, Paris", "48.8556", "2.2986",
            "Louvre Museum, Paris", "48.8606", "2.3376", "02-02-2024/09:30:00")
    }

    @Test
    fun listedRouteShownAgainOpensTheRouteFinderWithItsPlaces() {
        val activity = Robolectric.buildActivity(SavedRoutesActivity::class.java).setup().get()
        // Rows appear in the order the routes were inserted; the test expects only these two rows
        // in the store.
        assertEquals(
            listOf(
                listOf("Commute", "Trafalgar Square, London", "Tower Bridge, London", "01-02-2024/08:00:00"),
                listOf("Museum walk", "Champ de Mars, Paris", "Louvre Museum, Paris", "02-02-2024/09:30:00")
            ),
            rows(activity).map { row ->
                listOf(R.id.name, R.id.txtCurrentLocation, R.id.txtDestinationLocation, R.id.txtTime).map { row.text(it) }
            }
        )

        rows(activity)[1].findViewById<View>(R.id.btnShowOnMap).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RouteDrawingActivity::class.java.name, intent.component!!.className)
        val extras = intent.extras!!
        // The stored coordinate strings, for example "48.8556", are passed on as doubles, since
        // getDouble reads them.
        assertEquals(
            listOf("Champ de Mars, Paris", "Louvre Museum, Paris", 48.8556, 2.2986, 48.8606, 2.3376),
            listOf(extras.getString("origin_name"), extras.getString("destination_name"),
                extras.getDouble("lat_origin"), extras.getDouble("lng_origin"),
                extras.getDouble("lat_destination"), extras.getDouble("lng_destination"))
        )
    }

    @Test
    fun deleteRemovesThatRoute_andDeletingTheLastShowsTheEmptyNotice() {
        val activity = Robolectric.buildActivity(SavedRoutesActivity::class.java).setup().get()
        rows(activity)[0].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals("Route Deleted!", ShadowToast.getTextOfLatestToast())
        // The list is rebuilt after a delete; only the second route is left, both on screen and in
        // the store.
        assertEquals(listOf("Museum walk"), rows(activity).map { it.text(R.id.name) })
        assertEquals(listOf("Museum walk"), DatabaseHelper(app).getRoutes().map { it.routeName })

        rows(activity)[0].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(0, DatabaseHelper(app).getRoutes().size)
        // When the last route goes, the empty notice becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtNoRoutes).visibility)
    }

    private fun rows(activity: SavedRoutesActivity): List<View> {
        val list = activity.findViewById<ListView>(R.id.lvRoutes)
        // Each row comes from the adapter's getView with no view to reuse, so it does not depend
        // on the ListView having been laid out.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
