/*
 * Tests a tour's details screen opened from the main screen. It checks the closest start and the
 * day's times against the stub backend's own data, the month calendar dialog, sharing, favouriting
 * through the favourites tab, and the inactive and error states. Values that can move, such as the
 * closest date read from the backend's JSON, are derived at run time rather than fixed. The last
 * test restarts StubBackend from an edited copy of its data file and then stops it, so its steps
 * must keep their order.
 */
package com.dorrelio.android.mobileapp.explore

import android.content.Intent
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
import com.dorrelio.android.mobileapp.view.custom.BottomNavigationViewExtended
import com.dorrelio.android.mobileapp.view.main.faved.FavedToursFragment
import com.dorrelio.android.mobileapp.view.main.main.MainScreenFragment
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact.ContactUsFragment
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.WeekDayItem
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.CalendarMonthDialog
import com.dorrelio.android.mobileapp.viewWithText
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourDetailsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The tour's closest start, the times of that day per language, and a later day picked in the month calendar. */
    @Test
    fun tourDetailsShowEventsTimesAndCalendar() {
        val activity = startOnMain()
        val details = openTour(activity, 0)
        // The result is not asserted; this only waits for the closest-start text before it is
        // compared.
        settle { details.findViewById<TextView>(R.id.closestTourTv).text.isNotEmpty() }
        // The expected time comes from the backend's own closest_date, so an event time of
        // 14:30:00 must end the text as "2:30 PM" in US format.
        val closest = LocalDateTime.parse(Regex("\"closest_date\":\"([^\"]+)\"").find(backendGet("tour/get/en/1"))!!.groupValues[1],
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val time = closest.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        assertTrue(details.findViewById<TextView>(R.id.closestTourTv).text.endsWith(time))
        val languages = details.findViewById<RecyclerView>(R.id.languageRv)
        assertTrue(settle { shownTexts(languages).any { "English" in it } })
        // Tapping the English row is expected to list that day's times, among them the closest
        // one.
        tapIn(languages, shownTexts(languages).first { "English" in it }, 300)
        assertTrue(time in shownTexts(languages))

        details.findViewById<View>(R.id.calendarIv).performClick()
        settle(500)
        val calendar = checkNotNull(dialog<CalendarMonthDialog>(activity)).requireView()
        val later = closest.toLocalDate().plusWeeks(2)
        val months = calendar.findViewById<RecyclerView>(R.id.monthRv)
        // The month list is taken to open on the closest date's month, so the target is the first
        // visible position plus the month distance counted as year*12+month; closest in month 12
        // and later in month 1 of the next year gives an offset of 1.
        val month = (months.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
            (later.year * 12 + later.monthValue) - (closest.year * 12 + closest.monthValue)
        months.scrollToPosition(month)
        settle(300)
        // Day cells show two digits, so day 5 is looked for as "05" inside the scrolled month's
        // view.
        tapIn(months.findViewHolderForAdapterPosition(month)!!.itemView, "%02d".format(later.dayOfMonth), 300)
        tapIn(calendar, activity.getString(R.string.app_show_tours), 300)
        val weeks = details.findViewById<RecyclerView>(R.id.calendarRv)
        // The dialog must be gone before the week strip is read.
        assertTrue(settle { dialog<CalendarMonthDialog>(activity) == null })
        val week = weeks.findViewHolderForAdapterPosition((weeks.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())!!.itemView
        // The text found is a child inside the day cell, so parents are walked up until the
        // WeekDayItem that holds selectedIv.
        var day: View = viewWithText(week, "%02d".format(later.dayOfMonth))!!
        while (day !is WeekDayItem) day = day.parent as View
        assertTrue(day.findViewById<View>(R.id.selectedIv).isShown)
    }

    /** The share icon offers the tour's web link, tagged as coming from the app. */
    @Test
    fun shareSendsTheTourLink() {
        val activity = startOnMain()
        openTour(activity, 0).findViewById<View>(R.id.shareIv).performClick()
        // The share icon is expected to start a chooser whose EXTRA_INTENT is a send intent
        // carrying the link on the stub's local port.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("http://localhost:${StubBackend.port}/tour/1?source=androidapp", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The heart adds the tour to the favourites tab, which opens it; the heart again takes it off. */
    @Test
    fun favouriteAndUnfavourite() {
        val activity = startOnMain()
        openTour(activity, 0).findViewById<View>(R.id.faveIv).performClick()
        settle(500)
        // Two back presses lead from the details to the main screen, as the last test also waits
        // on, before the favourites tab is selected.
        activity.onBackPressed()
        activity.onBackPressed()
        val faved = openFavourites(activity)
        val list = faved.findViewById<RecyclerView>(R.id.faved_list)
        assertTrue(settle { "Gothic Quarter Free Tour" in shownTexts(list) })

        tapItem(list, 0, R.id.tourCard)
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }.requireView()
        details.findViewById<View>(R.id.faveIv).performClick()
        settle(500)
        activity.onBackPressed()
        val empty = waitFor<FavedToursFragment>(activity).requireView()
        val cover = empty.findViewById<View>(R.id.empty_root)
        val removed = empty.findViewById<View>(R.id.faved_list)
        assertTrue("the empty notice covers the list", settle { cover.isShown && cover.top == removed.top && cover.height == removed.height })
    }

    /** Checks: a tour no longer active shows the inactive block, whose link says and opens Contact us; a network error shows a dialog whose OK leaves. */
    @Test
    fun inactiveTourAndNetworkError() {
        val activity = startOnMain()
        // Opening the first tour once makes it the entry later tapped at position 0 of
        // recentlyViewedRv.
        openTour(activity, 0)
        activity.onBackPressed()
        activity.onBackPressed()
        waitFor<MainScreenFragment>(activity)

        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        // Only the first "active": 1 in the stub data, written with that exact spacing, is flipped
        // to 0; the copy is a temp file removed when the JVM exits.
        data.writeText(File("stubs/server/data.json").readText().replaceFirst("\"active\": 1", "\"active\": 0"))
        // StubBackend is started again on the edited copy, so the next load of the tour sees it
        // inactive.
        StubBackend.start(mapOf("DATA_FILE" to data.path))
        tapItem(activity.view(R.id.recentlyViewedRv), 0, R.id.tourContainer)
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }.requireView()
        assertTrue(settle { details.findViewById<View>(R.id.inactiveTourCl).isShown })
        assertTrue(!details.findViewById<View>(R.id.calendarRv).isShown)
        val link = details.findViewById<TextView>(R.id.inactiveDescription)
        assertTrue(link.text.contains(activity.getString(R.string.app_contact_us)))
        link.performClick()
        waitFor<ContactUsFragment>(activity)
        activity.onBackPressed()
        waitFor<TourDetailsFragment>(activity)
        activity.onBackPressed()
        waitFor<MainScreenFragment>(activity)

        // With the backend stopped, reopening the tour fails; OK on the error dialog is expected
        // to return to the main screen.
        StubBackend.stop()
        tapItem(activity.view(R.id.recentlyViewedRv), 0, R.id.tourContainer)
        waitFor<TourDetailsFragment>(activity)
        tapDialogButton(R.id.okBtn)
        waitFor<MainScreenFragment>(activity)
    }

    /**
     * Selects the favourites tab through the bottom navigation and returns the awaited fragment's
     * view.
     */
    private fun openFavourites(activity: FragmentActivity): View {
        activity.view<BottomNavigationViewExtended>(R.id.bottomNavView).selectedItemId = R.id.favedToursFragment
        return waitFor<FavedToursFragment>(activity).requireView()
    }
}
