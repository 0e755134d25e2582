/*
 * Drives the app under Robolectric against a stub backend to check My bookings: the Upcoming and
 * Previous tabs, the guest overlay, a booking's details and directions intent, editing date, time
 * and persons within their limits, and the normal and late cancellation paths. Each test except
 * the guest one logs in, creates bookings on the stub, launches the app with start, then reaches
 * screens by tapping through row and openBooking. Results are checked on screen and also by
 * reading the booking back from the stub with details, which needs repo assigned first. setUp
 * turns on real spinner selection and tearDown clears it, so the property never leaks into other
 * test classes.
 */
package com.dorrelio.android.mobileapp.booking

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.BookingDetailsFragment
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.CalendarEditAdapter
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.CalendarEditDialog
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.MonthEditDayItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** My bookings, a booking's details and directions, editing it, cancelling it. */
@RunWith(RobolectricTestRunner::class)
class MyBookingsTest {

    /**
     * Assigned by each test that logs in; details reads its access token, so calling details in a
     * test that never set repo throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: AuthRepository

    @Before
    fun setUp() {
        StubBackend.start(BOOKING_STUB)
        // spinners report a selection on layout, as on a device (not at once, as Robolectric's legacy spinner does)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
        // Koin's global context is stopped after every test, so no definitions or instances carry
        // over into the next one.
        stopKoin()
    }

    /**
     * Reads the booking with reference ref back from the stub using the user's token; tests poll
     * this to see what the app actually saved, not just what it shows.
     */
    private fun details(ref: String): JSONObject = stub("GET", "auth/account/bookings/$ref", token = repo.getAccessToken()).getJSONObject("data")

    /**
     * Builds the label a list row shows, with the month spelled out and the day zero-padded in US
     * English, so day 5 appears as "05".
     */
    private fun rowDate(date: String) = "Date: " + LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US))

    /**
     * Fails with IllegalStateException unless "Barcelona" appears, which marks the main screen as
     * loaded before a test starts tapping.
     */
    private fun start(): FragmentActivity = (launchApp().get() as FragmentActivity).also { check(waitText(it, "Barcelona")) }

    /** Shows My bookings' [tab] (its text); returns the row that shows [text], scrolling the list as a user does. */
    private fun row(a: FragmentActivity, text: String, tab: String = "Upcoming"): View? {
        // The bottom-bar tab is selected first, then the tab text is tapped so the wanted list is
        // shown; the list is read only once its adapter has items and it is on screen.
        selectTab(a, R.id.myBookingsFragment)
        check(waitText(a, tab))
        tap(a, tab, 200)
        val rv = a.findViewById<RecyclerView>(R.id.bookingsRv)
        settle(3_000) { (rv.adapter?.itemCount ?: 0) > 0 && rv.isShown }
        // Rows are visited one by one because RecyclerView binds only views near the visible
        // window: each position is scrolled to, given up to 100 ms to bind, then searched for
        // text. The result is null when no row matches or the list stays empty.
        return (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            rv.scrollToPosition(i)
            settle(100) { rv.findViewHolderForAdapterPosition(i) != null }
            rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in shownTexts(it) }
        }
    }

    /** Opens the booking on [date] from My bookings' [tab]; returns the details view. */
    private fun openBooking(a: FragmentActivity, date: String, tab: String = "Upcoming"): View {
        // Fails with "no booking on <date>" when no row matches; after the tap it waits up to 8 s
        // for the details content layout, as the details load from the backend.
        click(checkNotNull(row(a, rowDate(date), tab)) { "no booking on $date" }, 200)
        check(settle(8_000) { (top(a) as? BookingDetailsFragment)?.view?.findViewById<View>(R.id.contentLl)?.isShown == true })
        return top(a)!!.requireView()
    }

    @Test
    fun myBookingsListsTheUpcomingAndThePreviousBookings() {
        repo = loginDemo()
        val upcoming = daysAhead(5)
        stubBooking(upcoming, "4:00 PM")
        val cancelled = daysAhead(6)
        // The second booking is cancelled straight on the stub, so it must show only under
        // Previous while the first shows only under Upcoming.
        stub("POST", "booking/cancel", mapOf("ref" to stubBooking(cancelled), "reason" to 1), repo.getAccessToken())
        val a = start()
        assertTrue(row(a, rowDate(upcoming)) != null && row(a, rowDate(cancelled)) == null)
        assertTrue(row(a, rowDate(cancelled), "Previous") != null && row(a, rowDate(upcoming), "Previous") == null)
    }

    @Test
    fun aGuestSeesTheOverlayThatLeadsToTheProfile() {
        // No login here, so My bookings shows the auth overlay, and its sign-up button must
        // navigate to the profile destination.
        val a = start()
        selectTab(a, R.id.myBookingsFragment)
        assertTrue(a.findViewById<View>(R.id.authView).isShown)
        click(a.findViewById(R.id.signUpBt), 500)
        assertEquals(R.id.profileFragment, currentDestination(a))
    }

    @Test
    fun theDetailsShowTheBookingAndGiveDirections() {
        repo = loginDemo()
        val date = daysAhead(7)
        val ref = stubBooking(date, persons = 2)
        val a = start()
        val view = openBooking(a, date)
        val shown = allTexts(a)
        // The "2" comes from persons = 2, and the reference is shown under its label joined by a
        // newline.
        assertTrue(shown.toString(), shown.containsAll(listOf("Gothic Quarter Free Tour", "Tours by: Gothic Walks", "9:30 AM", "English", "2",
            a.getString(R.string.frag_my_bookings_ref_number) + "\n" + ref, "Placa Nova, in front of the cathedral")))
        // The details use the short pattern with an unpadded day, unlike the row label from
        // rowDate.
        assertTrue(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) in shown)
        click(view.findViewById(R.id.directionBtn), 200)
        // The directions button must start an ACTION_VIEW geo intent with the meeting point given
        // both as the centre and as the query.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:41.3839,2.1763?q=41.3839,2.1763", intent.data.toString())
    }

    @Test
    fun editingABookingChangesItsDateTimeAndPersons() {
        repo = loginDemo()
        val date = LocalDate.now(TOUR_ZONE).plusDays(8)
        // newDate stays in the same month so it is on the calendar page already shown: if date is
        // the 31st, the next day falls in the following month and the 30th is picked instead; on
        // the 10th, the 11th is picked.
        val newDate = if (date.plusDays(1).month == date.month) date.plusDays(1) else date.minusDays(1)
        val ref = stubBooking(date.toString())
        val a = start()
        val view = openBooking(a, date.toString())
        click(view.findViewById(R.id.editBt), 200)
        check(settle(5_000) { view.findViewById<View>(R.id.saveBt).isShown })
        click(view.findViewById(R.id.dateSelector), 200)
        check(settle(8_000) { (top(a) as? CalendarEditDialog)?.view != null })
        val months = top(a)!!.requireView().findViewById<RecyclerView>(R.id.monthRv)
        // The page is the month holding the currently selected day; its day cells are matched by
        // zero-padded text, so day 9 is found as "09".
        val page = months.findViewHolderForAdapterPosition((months.adapter as CalendarEditAdapter).getMonthPositionOfSelectedDay())!!.itemView
        click(dayCells(page).first { "%02d".format(newDate.dayOfMonth) in shownTexts(it) }, 100)
        click(top(a)!!.requireView().findViewById(R.id.bottomRightBt), 200)
        // After confirming the date, details must be back on top still showing the original 9:30
        // AM before the time is changed.
        check(settle(5_000) { top(a) is BookingDetailsFragment && "9:30 AM" in allTexts(a) })
        // The later check expects 4:00 PM to be saved, so spinner index 2 is the 4:00 PM slot for
        // that day on the stub.
        view.findViewById<Spinner>(R.id.startAtSp).setSelection(2)
        settle(1_000)
        click(view.findViewById(R.id.increasePersonsBtn), 200)
        assertTrue(view.findViewById<View>(R.id.saveBt).isEnabled)
        click(view.findViewById(R.id.saveBt), 200)
        // Polls the stub, because saving is asynchronous; 2 guests is the result after the single
        // increase.
        assertTrue(settle(5_000) { details(ref).getInt("number_of_guests") == 2 })
        val saved = details(ref)
        assertEquals(listOf(newDate.toString(), "4:00 PM"), listOf(saved.getString("tour_date"), saved.getString("tour_time")))
        // After saving, the screen returns to the read-only info and must show the new time.
        assertTrue(settle(3_000) { view.findViewById<View>(R.id.detailsInfo).isShown && "4:00 PM" in allTexts(a) })
    }

    @Test
    fun editingStopsAtTheFreeMaximumAndAtThePlacesLeft() {
        repo = loginDemo()
        val big = daysAhead(10)
        // 8 persons plus one increase makes 9, which must show the guaranteed-booking message and
        // disable saving.
        stubBooking(big, persons = 8)
        val full = daysAhead(11)
        stubBooking(full, persons = 3)
        // Two other guests take 10 + 8 = 18 places at 4:00 PM, so moving this 3-person booking
        // there leaves "2 of 20" and it does not fit; one decrease brings it to 2, and saving is
        // allowed again.
        stubBooking(full, "4:00 PM", persons = 10, email = "g1@example.com")
        stubBooking(full, "4:00 PM", persons = 8, email = "g2@example.com")
        val a = start()
        var view = openBooking(a, big)
        click(view.findViewById(R.id.editBt), 200)
        check(settle(5_000) { view.findViewById<View>(R.id.saveBt).isShown })
        click(view.findViewById(R.id.increasePersonsBtn), 100)
        assertTrue(allTexts(a).toString(), "Groups of 9 or more persons need a guaranteed booking." in allTexts(a))
        assertFalse(view.findViewById<View>(R.id.saveBt).isEnabled)
        a.onBackPressed()
        settle(500)
        // view is reassigned because opening the second booking creates a new details view.
        view = openBooking(a, full)
        click(view.findViewById(R.id.editBt), 200)
        check(settle(5_000) { view.findViewById<View>(R.id.saveBt).isShown })
        view.findViewById<Spinner>(R.id.startAtSp).setSelection(2)
        assertTrue(settle(3_000) { "2 of 20 places available" in allTexts(a) })
        assertTrue(a.getString(R.string.book_edit_not_enough_places) in allTexts(a))
        assertFalse(view.findViewById<View>(R.id.saveBt).isEnabled)
        click(view.findViewById(R.id.decreasePersonsBtn), 100)
        assertTrue(view.findViewById<View>(R.id.saveBt).isEnabled)
    }

    @Test
    fun cancellingWithAReasonEndsAtTheThanksAndBackInMyBookings() {
        repo = loginDemo()
        val date = daysAhead(12)
        val ref = stubBooking(date)
        val a = start()
        click(openBooking(a, date).findViewById(R.id.cancelBt), 200)
        check(settle(5_000) { top(a)?.view?.findViewById<View>(R.id.yesBt)?.isShown == true })
        click(top(a)!!.requireView().findViewById(R.id.yesBt), 200)
        assertTrue(settle(5_000) { currentDestination(a) == R.id.cancelBookingThanksFragment })
        // A normal cancellation leaves booking_status at -1 on the stub.
        assertEquals(-1, details(ref).getInt("booking_status"))
        click(top(a)!!.requireView().findViewById(R.id.cancelThanksButton), 500)
        assertEquals(R.id.myBookingsFragment, currentDestination(a))
        // The cancelled booking must now be under Previous, say it was cancelled by the user, and
        // offer no cancel button.
        openBooking(a, date, "Previous")
        assertTrue(a.getString(R.string.frag_my_bookings_you_canceled) in allTexts(a))
        assertFalse(top(a)!!.requireView().findViewById<View>(R.id.cancelBt).isShown)
    }

    @Test
    fun aLateCancellationNeedsItsReason() {
        repo = loginDemo()
        // The slot is close enough in time that cancelling routes to the late-cancellation form
        // rather than the yes/no dialog.
        val (date, time) = nextSlotWithinADay()
        val ref = stubBooking(date, time)
        val a = start()
        click(openBooking(a, date).findViewById(R.id.cancelBt), 200)
        check(settle(5_000) { currentDestination(a) == R.id.lateCancellationFragment && top(a)?.view?.findViewById<View>(R.id.cancelLateContainer)?.isShown == true })
        val form = top(a)!!.requireView()
        val send = form.findViewById<View>(R.id.cancelLateSendBt)
        // Sending stays disabled until a reason is typed.
        assertFalse(send.isEnabled)
        form.findViewById<EditText>(R.id.cancelLateReasonEt).setText("Missed my train")
        assertTrue(send.isEnabled)
        click(send, 200)
        assertTrue(settle(5_000) { currentDestination(a) == R.id.cancelBookingThanksFragment })
        // A late cancellation is stored as status -9, unlike the -1 of a normal one.
        assertEquals(-9, details(ref).getInt("booking_status"))
        a.onBackPressed()
        settle(500)
        assertEquals(R.id.myBookingsFragment, currentDestination(a))
    }
}

/** The day cells under [root]. */
private fun dayCells(root: View): List<MonthEditDayItem> = when (root) {
    is MonthEditDayItem -> listOf(root)
    is android.view.ViewGroup -> (0 until root.childCount).flatMap { dayCells(root.getChildAt(it)) }
    else -> emptyList()
}
