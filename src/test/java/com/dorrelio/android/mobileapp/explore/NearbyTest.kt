/*
 * Drives the nearby-tours screen end to end under Robolectric. Each test first fakes a device
 * location with locate and starts the main activity. Then openNearby stubs the geocoder and
 * switches to the nearby tab, and the test checks the map's pins and the tour cards. Backend state
 * is read and changed through stub routes, so moving or finishing a live event between checks
 * shows how the screen follows it. Pins are matched by position through the predicate that at
 * builds, and Koin is stopped after every test.
 */
package com.dorrelio.android.mobileapp.explore

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.view.custom.BottomNavigationViewExtended
import com.dorrelio.android.mobileapp.view.main.nearby.map.ToursNearbyFragment
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import com.dorrelio.android.mobileapp.view.tour.filter.FilterDialog
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import java.time.Duration
import java.util.Locale
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    /**
     * Both location permissions, spread into grantPermissions; locate grants them up front, while
     * the no-permission test grants them only after the activation prompt is shown.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @After
    fun tearDown() {
        // Koin keeps its context in a process-wide global, so without stopping it the next test's
        // start of Koin would find one already running.
        stopKoin()
    }

    /** Tours and the live guide around the location are pinned; the guide's new position moves its pin; a card opens the tour. */
    @Test
    fun nearbyMapPinsToursAndMovesLiveGuide() {
        locate(41.3851, 2.1734)
        val activity = startOnMain()
        val nearby = openNearby(activity)
        // The information layout is waited for and passed with its continue button before the
        // cards are counted.
        assertTrue(settle { nearby.findViewById<View>(R.id.informationLayout).isShown })
        nearby.findViewById<View>(R.id.continueBt).performClick()
        val cards = nearby.findViewById<RecyclerView>(R.id.toursRv)
        val map = nearby.findViewById<MapView>(R.id.toursMapView)
        // Four tours are expected for this location, each as a card and as a pin.
        assertTrue(settle { cards.adapter?.itemCount == 4 })
        assertEquals(4, pins(map).size)

        val event = liveEventOfTour1()
        // The stub backend moves the live event of tour 1 to these coordinates, which at(41.39,
        // 2.18) matches within 1e-6 degrees.
        backendPost("stub/events/$event/position?latitude=41.3900&longitude=2.1800")
        val moved = at(41.39, 2.18)
        // Each round of the check advances the main looper's clock by one second, so work the
        // screen has posted with a delay can run and move the guide's pin.
        assertTrue(settle(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); pins(map).any(moved) })

        // The first card's join button opens the tour details, which are awaited until their info
        // layout is shown.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.joinBt).performClick()
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }
        assertTrue("Gothic Quarter Free Tour" in shownTexts(details.requireView()))
    }

    /** Checks: without the permission the screen asks to activate location; once allowed, a place with no tours (errorCode 1) shows the empty map. */
    @Test
    fun noPermissionThenNoToursAroundShowsEmptyMap() {
        // No permission is granted here, and openNearby still stubs the same Spanish address, so
        // the empty result that follows comes from these coordinates.
        locate(45.0, -30.0, grant = false)
        val activity = startOnMain()
        val nearby = openNearby(activity)
        val activate = nearby.findViewById<View>(R.id.activateLocationLayout)
        assertTrue(activate.isShown)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        activate.findViewById<View>(R.id.activateBt).performClick()
        assertTrue(settle { nearby.findViewById<View>(R.id.noToursInfoCl).isShown })
        assertTrue(!activate.isShown && pins(nearby.findViewById(R.id.toursMapView)).isEmpty())
    }

    /** Check: a filter no tour around matches (errorCode 2) clears the pins and the cards. */
    @Test
    fun filterMatchingNothingClearsTheMap() {
        locate(41.3851, 2.1734)
        val activity = startOnMain()
        val nearby = openNearby(activity)
        val map = nearby.findViewById<MapView>(R.id.toursMapView)
        assertTrue(settle { pins(map).size == 4 })

        nearby.findViewById<View>(R.id.filterCard).performClick()
        settle(500)
        val filter = checkNotNull(dialog<FilterDialog>(activity)).requireView()
        tapIn(filter, "German", 300)
        tapIn(filter, activity.getString(R.string.frag_filter_apply), 300)
        assertTrue(settle { pins(map).isEmpty() })
        assertTrue(nearby.findViewById<View>(R.id.noToursInfoCl).isShown)
        assertTrue(!nearby.findViewById<View>(R.id.toursRv).isShown)
    }

    /** Check: when the live tour ends, the tours are asked for again and its guide's pin goes. */
    @Test
    fun finishedLiveTourLeavesTheMap() {
        locate(41.3851, 2.1734)
        val activity = startOnMain()
        val nearby = openNearby(activity)
        val map = nearby.findViewById<MapView>(R.id.toursMapView)
        // Position of tour 1's live guide at the start, expected among the four pins before the
        // event is finished.
        val guide = at(41.3842, 2.177)
        assertTrue(settle { pins(map).size == 4 })
        assertTrue(pins(map).any(guide))

        backendPost("stub/events/${liveEventOfTour1()}/finish")
        // other tours' scheduled events that are running at this hour may come in as live ones
        assertTrue(settle(5_000) { pins(map).isNotEmpty() && pins(map).none(guide) })
    }

    /**
     * Builds a predicate for pins(map).any or none: a marker matches when both its latitude and
     * longitude lie within 1e-6 of the given values, so 41.3900 posted to the backend matches
     * at(41.39, 2.18).
     */
    private fun at(latitude: Double, longitude: Double) =
        { m: Marker -> abs(m.position.latitude - latitude) < 1e-6 && abs(m.position.longitude - longitude) < 1e-6 }

    /**
     * Reads the stub's event list and returns, as text, the id of the first event whose id is
     * directly followed by tour_id 1 and that has a position object before its next closing brace;
     * the !! throws if no such event is listed.
     */
    private fun liveEventOfTour1() = Regex("\"id\":(\\d+),\"tour_id\":1,[^}]*\"position\":\\{").find(backendGet("stub/events"))!!.groupValues[1]

    /**
     * Each test calls this before startOnMain; it optionally grants both permissions, enables the
     * GPS provider and feeds a GPS fix stamped with the current time.
     */
    private fun locate(latitude: Double, longitude: Double, grant: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        if (grant) shadowOf(app).grantPermissions(*location)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    /**
     * The Geocoder is fetched from Koin's global context, so this must run after startOnMain; its
     * shadow answers reverse lookups with a Spanish, Catalan address before the nearby tab is
     * selected and its fragment awaited.
     */
    private fun openNearby(activity: FragmentActivity): View {
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply {
            countryCode = "ES"; adminArea = "Catalonia"
        }))
        activity.view<BottomNavigationViewExtended>(R.id.bottomNavView).selectedItemId = R.id.toursNearbyFragment
        return waitFor<ToursNearbyFragment>(activity).requireView()
    }
}
