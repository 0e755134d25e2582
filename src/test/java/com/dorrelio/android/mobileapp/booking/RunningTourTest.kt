/*
 * Checks the running-tour screen reached from a live booking: the guide's marker follows positions
 * posted to the stub, a pause and resume leaves a single pin, the tour's finish leads to the tip
 * screen, and leaving marks the booking finished and offers tours nearby. setUp starts the stub,
 * grants both location permissions and logs in before each test. openRunningTour books the tour's
 * live event, launches the app, and holds the backend while tapping the row so the loading
 * indicator can be observed. app keeps the ActivityController so a test can pause and resume the
 * activity.
 */
package com.dorrelio.android.mobileapp.booking

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.explore.pins
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.tour.running.RunningTourFragment
import com.dorrelio.android.mobileapp.view.tour.running.RunningTourFragmentArgs
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Following a running tour (the guide's position, its end) and leaving it. */
@RunWith(RobolectricTestRunner::class)
class RunningTourTest {

    private lateinit var repo: AuthRepository
    /**
     * Set by openRunningTour; only the first test uses it, to pause and resume the launched
     * activity.
     */
    private lateinit var app: ActivityController<out Activity>

    @Before
    fun setUp() {
        StubBackend.start(BOOKING_STUB)
        // Both location permissions are granted before any launch, so the app finds them already
        // granted instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        repo = loginDemo()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Books the live event of [tourId] for the demo user, opens My bookings and taps its row in the Live tab. */
    private fun openRunningTour(tourId: Int, tourName: String, language: String): Pair<FragmentActivity, JSONObject> {
        val event = liveEvent(tourId)
        // The booking is made for the live event's own date and time, with live = true, so it
        // appears in the Live tab.
        stubBooking(event.getString("date"), event.getString("time"), tourId, language, live = true)
        val a = launchApp().also { app = it }.get() as FragmentActivity
        check(waitText(a, "Barcelona"))
        selectTab(a, R.id.myBookingsFragment)
        val rv = a.findViewById<RecyclerView>(R.id.bookingsRv)
        check(settle(5_000) { "Live" in allTexts(a) && (rv.adapter?.itemCount ?: 0) > 0 })
        // firstNotNullOf throws NoSuchElementException when no row shows tourName, so a missing
        // booking fails here.
        val row = (0 until rv.adapter!!.itemCount).firstNotNullOf { i ->
            rv.scrollToPosition(i)
            settle(100) { rv.findViewHolderForAdapterPosition(i) != null }
            rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { tourName in shownTexts(it) }
        }
        // The tap happens while the backend holds its answers, so the progress bar must be caught
        // shown; after the block, the check waits for the name and for the bar to hide.
        StubBackend.hold {
            click(row, 200)
            check(settle(8_000) { top(a) is RunningTourFragment && a.findViewById<View>(R.id.loadingPb).isShown }) { "no progress while the booking loads" }
        }
        check(settle(8_000) { tourName in allTexts(a) && !a.findViewById<View>(R.id.loadingPb).isShown }) { allTexts(a).toString() }
        return a to event
    }

    /**
     * Reads the fragment's private tourMarker field by reflection and returns null while no marker
     * exists; renaming that field breaks this lookup at run time.
     */
    private fun guideMarker(a: FragmentActivity): LatLng? =
        (RunningTourFragment::class.java.getDeclaredField("tourMarker").apply { isAccessible = true }.get(top(a)) as Marker?)?.position

    @Test
    fun followingARunningTourMovesTheGuideAndEndsOnTheTip() {
        val (a, event) = openRunningTour(4, "Madrid de los Austrias", "Spanish")
        val position = event.getJSONObject("position")
        // The marker starts at the position the stub gives the event.
        assertEquals(LatLng(position.getDouble("latitude"), position.getDouble("longitude")), guideMarker(a))
        assertTrue(a.findViewById<View>(R.id.leaveBt).isShown && a.findViewById<TextView>(R.id.timeLeftTv).text.isNotEmpty())
        stub("POST", "stub/events/${event.getInt("id")}/position", mapOf("latitude" to 40.4170, "longitude" to -3.7050))
        settle(3_000) { guideMarker(a) != LatLng(position.getDouble("latitude"), position.getDouble("longitude")) }
        // Six seconds of main-looper time are run before the exact check, so any delayed marker
        // update has been applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(LatLng(40.4170, -3.7050), guideMarker(a))
        // After a pause and resume, a new position must still leave exactly one guide pin on the
        // map.
        app.pause().resume()
        stub("POST", "stub/events/${event.getInt("id")}/position", mapOf("latitude" to 40.4180, "longitude" to -3.7060))
        settle(3_000) { guideMarker(a) != null }
        assertEquals("one guide pin after a pause", 1, pins(a.findViewById(R.id.tourMapView)).size)
        // Finishing the event on the stub must move the app to the tip screen.
        stub("POST", "stub/events/${event.getInt("id")}/finish")
        assertTrue(settle(5_000) { currentDestination(a) == R.id.bookTipFragment })
    }

    @Test
    fun leavingARunningTourOffersAnotherOne() {
        val (a, _) = openRunningTour(1, "Gothic Quarter Free Tour", "English")
        // The reference comes from the fragment's navigation arguments and is used to read the
        // live booking back from the stub.
        val ref = RunningTourFragmentArgs.fromBundle(top(a)!!.requireArguments()).refNumber
        assertEquals("Leave the tour", a.findViewById<TextView>(R.id.leaveBt).text.toString())
        click(a.findViewById(R.id.leaveBt), 200)
        assertTrue("Leave the tour?" in allTexts(a))
        StubBackend.hold {
            tap(a, a.getString(R.string.app_yes), 200)
            // The backend is held so the progress bar must show while the leave request is
            // pending.
            assertTrue("progress while leaving", settle(5_000) { a.findViewById<View>(R.id.loadingPb).isShown })
        }
        assertTrue(settle(5_000) { a.getString(R.string.frag_running_search_another) in allTexts(a) && !a.findViewById<View>(R.id.loadingPb).isShown })
        // After leaving, the stub must report the live booking as finished.
        assertTrue(stub("GET", "auth/account/bookings/live/$ref", token = repo.getAccessToken()).getJSONObject("data").getBoolean("is_finished"))
        // Pressed again after leaving, the same button must navigate to tours nearby.
        click(a.findViewById(R.id.leaveBt), 500)
        assertEquals(R.id.toursNearbyFragment, currentDestination(a))
    }
}
