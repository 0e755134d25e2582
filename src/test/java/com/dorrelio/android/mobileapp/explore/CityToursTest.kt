/*
 * Exercises a city's tour list: counts and names after opening Barcelona from the main screen, the
 * free filter and a one-day date range, server errors with and without a loaded list, and the map
 * with its tour cards. Each test begins with startOnMain, which restarts the stub and launches the
 * app, and tearDown stops Koin. Names are checked against the three Barcelona tours, and the count
 * shown is parsed from countToursTv.
 */
package com.dorrelio.android.mobileapp.explore

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.view.main.main.MainScreenFragment
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import com.dorrelio.android.mobileapp.view.tour.filter.FilterDialog
import com.dorrelio.android.mobileapp.view.tour.list.SearchListFragment
import com.dorrelio.android.mobileapp.view.tour.list.calendar.PickDatesCalendarDialog
import com.dorrelio.android.mobileapp.view.tour.map.ShowOnMapFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityToursTest {

    /**
     * tourNames keeps only these texts, so other labels in the list rows never count as tours.
     */
    private val barcelona = listOf("Gothic Quarter Free Tour", "Tapas and Wine Evening", "Montjuic by Bike")

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A city's tours; the filter (free only) and a picked day narrow the list as the backend answers. */
    @Test
    fun cityToursWithFilterAndDates() {
        val activity = startOnMain()
        val list = openBarcelona(activity)
        assertEquals(3, tourCount(activity))
        assertTrue(barcelona[0] in tourNames(list))

        activity.view<View>(R.id.filterPickerTv).performClick()
        settle(500)
        val filter = checkNotNull(dialog<FilterDialog>(activity)).requireView()
        tapIn(filter, activity.getString(R.string.app_free), 300)
        tapIn(filter, activity.getString(R.string.frag_filter_apply), 300)
        // The count updates only once the backend answers, hence the polling settle.
        assertTrue(settle { tourCount(activity) == 1 })
        assertEquals(barcelona.take(1), tourNames(list))
        // One active filter adds " • 1" to the filter label.
        assertEquals("${activity.getString(R.string.app_filter)} • 1", activity.view<TextView>(R.id.filterPickerTv).text.toString())

        activity.view<View>(R.id.datesPickerTv).performClick()
        settle(500)
        val calendar = checkNotNull(dialog<PickDatesCalendarDialog>(activity)).requireView()
        val today = LocalDate.now()
        // The day cell is found by its zero-padded text, so day 7 is "07".
        tapIn(calendar, "%02d".format(today.dayOfMonth), 300)
        tapIn(calendar, activity.getString(R.string.app_show_tours), 300)
        val datesText = activity.view<TextView>(R.id.datesPickerTv)
        // The dates label ends with the unpadded day, so day 7 gives " 7".
        assertTrue(settle { datesText.text.endsWith(" ${today.dayOfMonth}") })
        // The expected count is asked from the backend with the same free price range and day, so
        // the test holds whether or not the free tour runs that day: 1 if it is in the answer,
        // else 0.
        val expected = if ("Gothic" in backendGet("tour/get/en/1/list?price_min=0&price_max=0&from=$today&to=$today")) 1 else 0
        assertTrue(settle { tourCount(activity) == expected })
    }

    /** Check: a server error before any list leaves the screen; after a list, it drops the filters and loads again. */
    @Test
    fun serverErrorLeavesOrResetsFilters() {
        val activity = startOnMain()
        // With the backend down before any list loads, the error dialog's yes must return to the
        // main screen.
        StubBackend.stop()
        tapItem(activity.view(R.id.popularCitysRv), 0)
        waitFor<SearchListFragment>(activity)
        tapDialogButton(R.id.yesBtn)
        waitFor<MainScreenFragment>(activity)

        StubBackend.start()
        openBarcelona(activity)
        activity.view<View>(R.id.filterPickerTv).performClick()
        settle(500)
        val filter = checkNotNull(dialog<FilterDialog>(activity)).requireView()
        tapIn(filter, activity.getString(R.string.app_paid), 300)
        // The backend is down only for the apply; after yes, the list reloads unfiltered with 3
        // tours and the label loses its count.
        StubBackend.stop()
        tapIn(filter, activity.getString(R.string.frag_filter_apply), 300)
        StubBackend.start()
        tapDialogButton(R.id.yesBtn)
        assertTrue(settle { tourCount(activity) == 3 })
        assertEquals(activity.getString(R.string.app_filter), activity.view<TextView>(R.id.filterPickerTv).text.toString())
    }

    /** The city's tours on the map; tapping a pin brings its card, and the card opens the tour. */
    @Test
    fun cityToursOnMapOpenTheTappedPinsTour() {
        val activity = startOnMain()
        openBarcelona(activity)
        activity.view<View>(R.id.toursNearbyTv).performClick()
        val map = waitFor<ShowOnMapFragment>(activity).requireView()
        val cards = map.findViewById<RecyclerView>(R.id.toursRv)
        assertTrue(settle { cards.adapter?.itemCount == 3 })

        val mapView = map.findViewById<MapView>(R.id.toursMapView)
        tapPin(mapView, LatLng(41.3639, 2.1586))
        // The tapped pin must be the marker with the highest zIndex.
        assertEquals(41.3639, pins(mapView).maxByOrNull { it.zIndex }!!.position.latitude, 1e-9)
        // Tapping the pin must scroll the cards so the third one, at position 2, is the last
        // visible.
        assertTrue(settle(2_000) { (cards.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 2 })
        cards.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tourCard).performClick()
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }
        assertTrue("Montjuic by Bike" in shownTexts(details.requireView()))
    }

    private fun openBarcelona(activity: FragmentActivity): SearchListFragment {
        tapItem(activity.view(R.id.popularCitysRv), 0)
        // Waits until at least one Barcelona tour name is shown, not just until the list fragment
        // exists.
        return waitFor(activity) { tourNames(it).isNotEmpty() }
    }

    private fun tourNames(list: SearchListFragment): List<String> {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.toursRv)
        return shownTexts(rv).filter { it in barcelona }
    }

    /**
     * Keeps only the label's digits, so a label such as "12 tours" gives 12; null when it has no
     * digits.
     */
    private fun tourCount(activity: FragmentActivity) =
        activity.view<TextView>(R.id.countToursTv).text.filter { it.isDigit() }.toString().toIntOrNull()
}
