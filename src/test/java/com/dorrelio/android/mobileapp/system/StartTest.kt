/*
 * Tests the app's start against the stub backend: the first sync after the splash, the retry
 * dialog when the backend can't be reached, and the update screen when the backend asks for a
 * newer app. The file also defines destinationId and navArguments, used across the package; both
 * read the current NavController state of an AppActivity and throw a cast error for any other
 * activity. Each test chooses itself whether the stub backend runs, and stops Koin afterwards.
 */
package com.dorrelio.android.mobileapp.system

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.account.nav
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.AppActivity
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
import org.robolectric.shadows.ShadowDialog

/** Id of the destination the app's NavHost shows, and its arguments. */
internal fun Activity.destinationId(): Int? = (this as AppActivity).nav().currentDestination?.id

/**
 * Arguments of the current back-stack entry, or null when there is none.
 */
internal fun Activity.navArguments(): Bundle? = (this as AppActivity).nav().currentBackStackEntry?.arguments

/** Start (splash + first sync) and forced update, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun splashSyncsAndShowsMainScreenWithCities() {
        StubBackend.start()
        val activity = launchApp().get()
        // Waiting for "Lisbon" as well as the destination makes sure the synced cities are drawn,
        // not just the screen.
        assertTrue(settle { activity.destinationId() == R.id.mainScreenFragment && "Lisbon" in shownTexts(activity.window.decorView) })
        val tours = GlobalContext.get().get<TourRepository>()
        assertEquals(setOf("Barcelona", "Madrid", "Lisbon"), tours.getPopularCities().map { it.name }.toSet())
        // Keeps only the cities flagged popular, in popularCityOrder, so Lisbon drops out here.
        val popular = { tours.getPopularCities().filter { it.isPopular }.sortedBy { it.popularCityOrder }.map { it.name } }
        assertEquals(listOf("Barcelona", "Madrid"), popular())
        // The next start syncs again: the table's rows get new ids, and the server's city ids still find them.
        assertTrue(tours.updateCities())
        assertEquals(listOf("Barcelona", "Madrid"), popular())
        assertTrue(tours.getCurrencies().isNotEmpty() && tours.getNationalities().isNotEmpty())
        // One start so far gives a launch count of 1.
        assertEquals(1, tours.getAppLaunchCounts())
    }

    @Test
    fun failedSyncShowsRetryAndRetryGoesOn() {
        // The backend is down before launch, so the first sync must fail and the retry dialog
        // appear.
        StubBackend.stop()
        val activity = launchApp().get()
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(R.id.splashFragment, activity.destinationId())
        StubBackend.start()
        // The backend is back before the click, so retrying on the same dialog must carry on to
        // the main screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.retryBtn).performClick()
        assertTrue(settle { activity.destinationId() == R.id.mainScreenFragment })
    }

    @Test
    fun backendAnswer303ShowsUpdateScreen() {
        // The stub is started with a minimum app version, and the app must then show the update
        // screen.
        StubBackend.start(mapOf("MIN_APP_VERSION" to "2.7.0"))
        val activity = launchApp().get()
        assertTrue(settle { activity.destinationId() == R.id.updateFragment })
        // Waiting another second gives a late sync-error dialog time to appear before it is ruled
        // out.
        settle(1_000)
        assertTrue("no sync-error dialog over the update screen", ShadowDialog.getLatestDialog()?.isShowing != true)
        activity.findViewById<View>(R.id.updateBt).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The update button must open an ACTION_VIEW link ending in id=<package name>.
        assertTrue(store.data.toString().endsWith("id=${activity.packageName}"))
    }
}
