/*
 * Tests the search screen opened from the main screen's search card. Location state is set up
 * before startOnMain: the permission, the providers on the LocationManager that GPSController
 * holds, and a last known fix. The geocoder's answer is stubbed after startOnMain, once Koin is
 * running. The first test follows a query to a city's tour list and back to the history. The
 * second turns location off and checks the banners and the no-result title.
 */
package com.dorrelio.android.mobileapp.explore

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.internal.GPSController
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.tour.list.SearchListFragment
import com.dorrelio.android.mobileapp.view.tour.search.SearchFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The location names the current city; a trimmed query finds a city, which opens its tours and, once the query is cleared, shows in the history. */
    @Test
    fun searchFindsCityKeepsHistoryAndShowsCurrentCity() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        gps(true)
        // The fix goes through the shadow of the system LocationManager, while the providers were
        // enabled on the one GPSController holds.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.4168; longitude = -3.7038; time = System.currentTimeMillis()
        })
        val activity = startOnMain()
        // Koin must be running to fetch the Geocoder, so its reverse lookup is stubbed only after
        // startOnMain.
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply {
            locality = "Madrid"; adminArea = "Comunidad de Madrid"
        }))

        val search = openSearch(activity)
        val current = search.requireView().findViewById<View>(R.id.currentCityContainer)
        val cityName = current.findViewById<TextView>(R.id.cityName)
        // The name is first awaited as non-empty and only then compared, so a late geocoder answer
        // does not fail the equality check.
        assertTrue(settle { cityName.text.isNotEmpty() })
        assertEquals("Madrid", cityName.text.toString())
        assertTrue(current.isShown)

        // The query has spaces on both sides and is not submitted; it is expected to yield exactly
        // one row whose shown texts are the city and its country.
        search.requireView().findViewById<SearchView>(R.id.searchView).setQuery("  bar ", false)
        val results = search.requireView().findViewById<RecyclerView>(R.id.searchRecycler)
        // The result of this wait is not asserted; the assertEquals that follows is what fails if
        // the row never arrives.
        settle(2_000) { results.adapter?.itemCount == 1 }
        assertEquals(listOf("Barcelona", "Spain"), shownTexts(results))
        tapItem(results, 0)
        val list = waitFor<SearchListFragment>(activity)
        assertTrue(settle { "Gothic Quarter Free Tour" in shownTexts(list.requireView()) })

        activity.onBackPressed()
        val back = waitFor<SearchFragment>(activity)
        val history = back.requireView().findViewById<View>(R.id.historyContainer)
        // Clearing the query is what brings the history container's entries into view here.
        back.requireView().findViewById<SearchView>(R.id.searchView).setQuery("", false)
        // today's or this week's list: DateUtils.isToday reads Robolectric's clock, the stored view time the real one
        assertTrue(settle { "Barcelona" in shownTexts(history) })
    }

    /** Checks: location off and no permission show their banners and no current city; a query with no match says so. */
    @Test
    fun noLocationShowsBannersAndNoMatchSaysSo() {
        // Providers are turned off before the activity starts and back on in the finally block
        // even if opening search throws, since GPSController's LocationManager outlives this test.
        gps(false)
        val activity = startOnMain()
        val view = try {
            openSearch(activity).requireView()
        } finally {
            gps(true)
        }
        assertTrue(view.findViewById<View>(R.id.gpsContainer).isShown)
        // No permission is granted in this test, so the permission banner is expected next to the
        // GPS one.
        assertTrue(view.findViewById<View>(R.id.permissionContainer).isShown)
        assertFalse(view.findViewById<View>(R.id.currentCityContainer).isShown)

        val query = view.findViewById<SearchView>(R.id.searchView)
        query.setQuery("Atlantis", false)
        val title = view.findViewById<TextView>(R.id.searchTitle)
        assertTrue(settle { title.isShown })
        assertEquals(activity.getString(R.string.frag_search_no_search_result), title.text.toString())
    }

    /** Turns the location providers on or off where the app reads them: GPSController keeps the first LocationManager it is given, for the process. */
    private fun gps(on: Boolean) {
        val locations = shadowOf(GPSController.getInstance(RuntimeEnvironment.getApplication()))
        // GPS and network providers are switched together, so neither stays on to report a
        // location.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    /**
     * Clicks the main screen's search card; the type that waitFor awaits is taken from the return
     * type.
     */
    private fun openSearch(activity: FragmentActivity): SearchFragment {
        activity.view<View>(R.id.searchCard).performClick()
        return waitFor(activity)
    }
}
