/*
 * Checks the main screen: the synced cities and the recently viewed row, the rate-us dialog with
 * its launch count and store intent, and the become-a-guide card. Each test starts through
 * startOnMain, and repeated calls in one test count as separate launches, which the dialog tests
 * depend on. tearDown stops Koin after each test.
 */
package com.dorrelio.android.mobileapp.explore

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.main.main.MainScreenFragment
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The synced cities are listed; a tour opened from a city comes back as recently viewed and opens its details. */
    @Test
    fun mainScreenListsCitiesAndRecentlyViewedTours() {
        val activity = startOnMain()
        val cities = activity.view<RecyclerView>(R.id.popularCitysRv)
        assertTrue(shownTexts(cities).containsAll(listOf("Barcelona", "Spain", "Madrid", "Lisbon", "Portugal")))
        // The recently viewed section stays hidden until a tour has been opened.
        assertEquals(View.GONE, activity.view<View>(R.id.recentlyViewedLayout).visibility)

        openTour(activity, 0)
        // Two backs leave the details and then the tour list, returning to the main screen.
        activity.onBackPressed()
        activity.onBackPressed()
        waitFor<MainScreenFragment>(activity)
        // The settle result is ignored; the assertion below fails with the shown texts if the tour
        // never appears.
        settle(1_000) { activity.view<View>(R.id.recentlyViewedLayout).isShown }
        val recent = activity.view<RecyclerView>(R.id.recentlyViewedRv)
        assertTrue(shownTexts(recent).toString(), "Gothic Quarter Free Tour" in shownTexts(recent))

        tapItem(recent, 0, R.id.tourContainer)
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }
        assertTrue("Gothic Quarter Free Tour" in shownTexts(details.requireView()))
    }

    /** The rate-us dialog comes on the third launch only; "Rate us" opens the store page of the app. */
    @Test
    fun rateUsDialogOnThirdLaunchOpensTheStore() {
        startOnMain()
        startOnMain()
        // Two launches must not show the dialog.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        val third = startOnMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.rateBt).performClick()
        settle(200)
        assertFalse(dialog.isShowing)
        val started = shadowOf(third).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Rate us must close the dialog and open the store page for this app's own package.
        assertEquals("market://details?id=${third.packageName}", started.dataString)
    }

    /** "Maybe later" starts the count again, so the dialog comes back three launches later. */
    @Test
    fun laterPostponesTheDialogByThreeLaunches() {
        repeat(3) { startOnMain() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.laterBt).performClick()
        repeat(2) {
            // Recorded dialogs are cleared so getLatestDialog returns null unless this launch
            // shows one.
            ShadowDialog.reset()
            startOnMain()
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
        startOnMain()
        // The third launch after Maybe later shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The become-a-guide card (after the third city) opens the guide sign-up page. */
    @Test
    fun becomeAGuideCardOpensSignUpPage() {
        val activity = startOnMain()
        val cities = activity.view<RecyclerView>(R.id.popularCitysRv)
        // Position 3 is the card right after the first three cities.
        val card = cities.findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue(shownTexts(card).isNotEmpty())
        card.performClick()
        // Tapping the card must start an ACTION_VIEW intent for the guide sign-up page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.guidedwalks.example/signup", started.dataString)
    }
}
