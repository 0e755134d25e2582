/*
 * Robolectric tests that launch the app and walk the booking path against a StubBackend started
 * with BOOKING_STUB. The path runs from the Barcelona tour list to a tour, its time dialog
 * (SelectedTourDialog), the booking form (BookingFragment) and a confirmation screen. The private
 * helpers follow that order: pickTime opens a tour and calls pickFirstTime, toForm leaves the
 * dialog for the form, and type fills it. bookConfirmedAsGuest chains all of them. Tests compare
 * what the screens show with what the stub reports through its own routes, such as places left,
 * sent mails and the user's bookings. Koin is stopped after each test so the next launch builds
 * its own graph.
 */
package com.dorrelio.android.mobileapp.booking

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.TourNearbyList
import com.dorrelio.android.mobileapp.data.datasource.model.ToursNearbyRequest
import com.dorrelio.android.mobileapp.explore.openTour
import com.dorrelio.android.mobileapp.internal.toApiString
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.view.main.nearby.map.ToursNearbyFragmentDirections
import com.dorrelio.android.mobileapp.view.tour.booking.BookingFragment
import com.dorrelio.android.mobileapp.view.tour.confirmation.live.LiveBookingConfirmationFragment
import com.dorrelio.android.mobileapp.view.tour.confirmation.regular.BookingConfirmationFragment
import com.dorrelio.android.mobileapp.view.tour.confirmation.regular.BookingConfirmationFragmentArgs
import com.dorrelio.android.mobileapp.view.tour.details.dialog.select.SelectedTourDialog
import com.dorrelio.android.mobileapp.view.tour.details.dialog.select.SelectedTourDialogArgs
import com.dorrelio.android.mobileapp.view.tour.running.RunningTourFragment
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Choosing a time and party, booking (free, guaranteed, paid), the confirmation, a live event. */
@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {

    @Before
    fun setUp() {
        // BOOKING_STUB sets a 600 second hold on reserved places, matching the 10 minute countdown
        // that choosingATimeSetsThePartyAndHoldsThePlaces checks.
        StubBackend.start(BOOKING_STUB)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opens the tour at [position] of Barcelona's list, its first language and its first time; returns the dialog. */
    private fun pickTime(a: FragmentActivity, position: Int = 0): SelectedTourDialog {
        // check fails the test at once if the city list never loads, rather than letting openTour
        // act on an empty screen.
        check(waitText(a, "Barcelona"))
        openTour(a, position)
        return pickFirstTime(a)
    }

    private fun pickFirstTime(a: FragmentActivity): SelectedTourDialog {
        // Waits up to 5 s for the tour's containers. If no ticket button is shown yet, the first
        // container is clicked before looking for the button again.
        settle(5_000) { viewsWithId(a.window.decorView, R.id.container).isNotEmpty() }
        if (viewsWithId(a.window.decorView, R.id.selectTicketsBtn).isEmpty()) click(viewsWithId(a.window.decorView, R.id.container).first(), 200)
        // Only an enabled button is clicked, so a time that cannot be booked is skipped.
        click(viewsWithId(a.window.decorView, R.id.selectTicketsBtn).first { it.isEnabled }, 200)
        // The dialog counts as ready only once its binding is set. The failure message names
        // whatever fragment is on top instead.
        check(settle(8_000) { (top(a) as? SelectedTourDialog)?.binding != null }) { "no time dialog: ${top(a)}" }
        return top(a) as SelectedTourDialog
    }

    /**
     * Asks the stub directly, not the app, how many places are left for the dialog's tour, date,
     * time and language, using the same arguments the dialog was opened with.
     */
    private fun placesLeft(dialog: SelectedTourDialog): Int {
        val data = SelectedTourDialogArgs.fromBundle(dialog.requireArguments()).bookData
        return stub("GET", "reserve/en/getAvailableNumbersForBookingByEvent", mapOf("tour_id" to data.tour.id,
            "date" to data.selectedDate.toApiString(), "time" to data.time, "language" to data.selectedLanguage)).getJSONObject("data").getInt("limit")
    }

    private fun toForm(a: FragmentActivity, dialog: SelectedTourDialog): View {
        // Opening the form is what places the hold that placesLeft later sees.
        click(dialog.binding!!.bookBt, 200)
        // Waits until the form's view exists, since callers look up fields in it right away.
        check(settle(8_000) { (top(a) as? BookingFragment)?.view != null }) { "no booking form: ${top(a)}" }
        return top(a)!!.requireView()
    }

    private fun type(form: View, first: String, last: String, email: String) {
        form.findViewById<EditText>(R.id.firstNameEt).setText(first)
        form.findViewById<EditText>(R.id.lastNameEt).setText(last)
        form.findViewById<EditText>(R.id.emailEt).setText(email)
        // Gives the form time to react to the new texts before the caller checks buttons or
        // errors.
        settle(300)
    }

    /** Books the first free time of the Gothic Quarter tour as a guest with the standard (confirmed) option. */
    private fun bookConfirmedAsGuest(a: FragmentActivity, email: String): BookingConfirmationFragment {
        val dialog = pickTime(a)
        // The first option is checked by default and is the guaranteed one, so ticking the second
        // option books the confirmed booking without a card.
        click(dialog.binding!!.secondTypeCb, 200)
        val form = toForm(a, dialog)
        type(form, "Ann", "Lee", email)
        click(form.findViewById(R.id.bookBt), 200)
        // The failure message lists every shown text, so a validation error on the form shows up
        // in the report.
        check(settle(8_000) { top(a) is BookingConfirmationFragment }) { "not confirmed: ${allTexts(a)}" }
        return top(a) as BookingConfirmationFragment
    }

    @Test
    fun choosingATimeSetsThePartyAndHoldsThePlaces() {
        val a = launchApp().get() as FragmentActivity
        val dialog = pickTime(a)
        val b = dialog.binding!!
        val left = placesLeft(dialog)
        // The dialog starts with 1 adult; the stub's own count must match the "places available"
        // line.
        assertTrue(allTexts(a).containsAll(listOf("1 adult", "Max. 10 persons per booking", "$left/20 places available")))
        // Eleven taps from 1 would give 12, but the party is capped at 10 adults.
        repeat(11) { click(b.increasePersonsBtn, 50) }
        assertTrue("10 adults" in allTexts(a))
        click(b.increaseChildrenBtn, 50)
        assertTrue("1 child" in allTexts(a))
        // Eight taps down from 10 leaves 2 adults; the child added above stays.
        repeat(8) { click(b.decreasePersonsBtn, 50) }
        val form = toForm(a, dialog)
        // The assertion expects only the 2 adults to be taken from the places once the form is
        // open.
        assertEquals(left - 2, placesLeft(dialog))
        assertTrue(allTexts(a).containsAll(listOf("Adults: 2", a.getString(R.string.frag_booking_time_limit_info))))
        // The countdown starts from the 10 minute hold and is already below 10:00 when read.
        assertTrue(form.findViewById<TextView>(R.id.reserveTimerTv).text.startsWith("09:"))
        // Moves the main looper's clock on by 10 minutes, running the countdown to its end without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(a.getString(R.string.frag_booking_time_limit_passed_info) in allTexts(a))
        a.onBackPressed()
        // Leaving the form must give the held places back; the stub is polled for up to 3 s
        // because the release is asynchronous.
        assertTrue(settle(3_000) { placesLeft(dialog) == left })
    }

    @Test
    fun onlyTheGuaranteedOptionIsLeftForGroupsAndAfterAConfirmedBookingWithinADay() {
        val a = launchApp().get() as FragmentActivity
        var b = pickTime(a).binding!!
        assertTrue(b.firstTypeCb.isChecked && b.secondTypeCb.isShown)
        // The guaranteed box is already checked; tapping it again must not uncheck it.
        tapBox(b.firstTypeCb)
        assertTrue("a type cannot be unchecked", b.firstTypeCb.isChecked)
        // Three taps bring the party to 4 persons. For such a group only the guaranteed option
        // stays on offer and the second box is hidden.
        repeat(3) { click(b.increasePersonsBtn, 50) }
        assertTrue(a.getString(R.string.dialog_select_tour_four_people) in allTexts(a))
        assertTrue(b.firstTypeCb.isChecked && !b.secondTypeCb.isShown)
        // Records a confirmed booking made one hour ago through the app's own TourRepository, so
        // reopening the time falls within the 24 hour rule.
        GlobalContext.get().get<TourRepository>().saveConfirmedBookTime(System.currentTimeMillis() - 3_600_000)
        (top(a) as SelectedTourDialog).dialog!!.onBackPressed()
        b = pickFirstTime(a).binding!!
        assertTrue(a.getString(R.string.dialog_select_tour_already_took_without_card_24) in allTexts(a))
        assertTrue(b.firstTypeCb.isChecked && !b.secondTypeCb.isShown)
    }

    @Test
    fun aTimeSoldOutMeanwhileShowsTryAnotherTime() {
        val a = launchApp().get() as FragmentActivity
        val dialog = pickTime(a)
        val data = SelectedTourDialogArgs.fromBundle(dialog.requireArguments()).bookData
        var left = placesLeft(dialog)
        // Books as other clients in groups of at most 10, the per booking maximum, each under its
        // own email. For example, 20 places left gives two bookings of 10, and 13 gives 10 and
        // then 3.
        while (left > 0) stubBooking(data.selectedDate.toApiString(), data.time, persons = minOf(left, 10), email = "group$left@example.com").also { left -= minOf(left, 10) }
        // The dialog still shows the old count, so only pressing book reveals that the time is
        // gone.
        click(dialog.binding!!.bookBt, 200)
        assertTrue(waitText(a, a.getString(R.string.dialog_select_tour_try_another_time)))
        assertTrue("This time is sold out" in allTexts(a))
        // After the error the user stays in the time dialog to pick another time.
        assertTrue(top(a) is SelectedTourDialog)
    }

    @Test
    fun theFormShowsItsChecksAndBooksNothingUntilTheyPass() {
        val a = launchApp().get() as FragmentActivity
        // Uses the tour at position 1 of the list.
        val form = toForm(a, pickTime(a, 1))
        val (first, email, phone) = listOf(R.id.firstNameEt, R.id.emailEt, R.id.phoneEt).map { form.findViewById<EditText>(it) }
        fun error(id: Int) = form.findViewById<TextInputLayout>(id).error?.toString()
        // Moving focus from the empty first name to the email field triggers that field's required
        // check.
        first.requestFocus(); email.requestFocus(); settle(100)
        assertEquals(a.getString(R.string.app_field_is_required), error(R.id.firstNameIl))
        // "ann@" fails the email check once focus leaves the email field.
        email.setText("ann@"); phone.requestFocus(); settle(100)
        assertEquals(a.getString(R.string.app_email_not_valid), error(R.id.emailIl))
        phone.setText(""); first.requestFocus(); settle(100)
        assertEquals(a.getString(R.string.app_phone_required), error(R.id.phoneIl))
        // The focus is moved onto the phone field and away again, so a phone with too few digits
        // is checked as invalid rather than as missing.
        phone.setText("+34 12"); phone.requestFocus(); first.requestFocus(); settle(100)
        assertEquals(a.getString(R.string.app_phone_not_valid), error(R.id.phoneIl))
        // While any error stands, the form offers no way on to payment.
        assertFalse(form.findViewById<View>(R.id.proceedToPaymentBt).isEnabled)
        type(form, "Ann", "Lee", "ann@example.com")
        phone.setText("+34 600 123 456"); email.requestFocus(); settle(300)
        // Valid values clear all three errors to null.
        assertEquals(listOf(null, null, null), listOf(R.id.firstNameIl, R.id.emailIl, R.id.phoneIl).map(::error))
        assertTrue(form.findViewById<View>(R.id.proceedToPaymentBt).isEnabled)
    }

    @Test
    fun aPaidBookingOpensItsPaymentCardAndEndsUnpaid() {
        val a = launchApp().get() as FragmentActivity
        // Uses the tour at position 2, the one whose form shows the payment section.
        val form = toForm(a, pickTime(a, 2))
        assertTrue(form.findViewById<View>(R.id.paymentLl).isShown)
        type(form, "Ann", "Lee", "paid@example.com")
        // A paid tour cannot be booked straight from the form; payment comes first.
        assertFalse(form.findViewById<View>(R.id.bookBt).isEnabled)
        click(form.findViewById(R.id.proceedToPaymentBt), 2_000)
        assertTrue(form.findViewById<View>(R.id.paymentMethodCard).isShown)
        // Once payment has started, the email can no longer be changed.
        assertFalse(form.findViewById<View>(R.id.emailEt).isEnabled)
        click(form.findViewById(R.id.paymentMethodCard), 1_000)
        // Robolectric records the Stripe payment methods activity as started but never runs it, so
        // no payment ever completes.
        assertEquals("com.stripe.android.view.PaymentMethodsActivity", shadowOf(a).nextStartedActivity?.component?.className)
        assertTrue(top(a) is BookingFragment)
        assertFalse(form.findViewById<View>(R.id.bookBt).isEnabled)
        // Nothing was booked: no mail reached the outbox for this address.
        assertEquals(0, stub("GET", "stub/outbox", mapOf("to" to "paid@example.com")).getJSONArray("data").length())
    }

    @Test
    fun aGuestCannotBookGuaranteedButALoggedInUserCan() {
        val guest = launchApp()
        var a = guest.get() as FragmentActivity
        var form = toForm(a, pickTime(a))
        type(form, "Ann", "Lee", "ann@example.com")
        // A guest who picks the default guaranteed option is shown the guarantee notice and a
        // login button, and cannot book.
        assertTrue(form.findViewById<View>(R.id.guaranteeInfoLl).isShown && form.findViewById<View>(R.id.loginBt).isShown)
        assertFalse(form.findViewById<View>(R.id.bookBt).isEnabled)
        // The guest activity is torn down before the demo user logs in. A new launch then opens
        // the form as that user.
        guest.pause().stop().destroy()
        val repo = loginDemo()
        a = launchApp().get() as FragmentActivity
        form = toForm(a, pickTime(a))
        // The form fills the email from the logged-in profile asynchronously.
        settle(5_000) { form.findViewById<EditText>(R.id.emailEt).text.toString() == DEMO_EMAIL }
        assertTrue(form.findViewById<View>(R.id.readyToGuaranteeBookingLl).isShown)
        click(form.findViewById(R.id.bookBt), 200)
        assertTrue(settle(8_000) { top(a) is BookingConfirmationFragment })
        // The confirmation fragment carries the booking reference as its navigation argument.
        val ref = BookingConfirmationFragmentArgs.fromBundle(top(a)!!.requireArguments()).refNumber
        // auth/account/bookings/{ref} answers only for the logged-in user's own bookings
        assertEquals(ref, stub("GET", "auth/account/bookings/$ref", token = repo.getAccessToken()).getJSONObject("data").getString("booking_ref"))
    }

    @Test
    fun aGuestBooksAFreeConfirmedTour() {
        val a = launchApp().get() as FragmentActivity
        bookConfirmedAsGuest(a, "ann@example.com")
        // The stub collects the mails it sends in an outbox that can be read per recipient.
        val mails = stub("GET", "stub/outbox", mapOf("to" to "ann@example.com")).getJSONArray("data")
        assertTrue(mails.toString(), mails.toString().contains("Gothic Quarter Free Tour"))
        assertTrue(a.getString(R.string.frag_booking_confirmation_info_1) in allTexts(a).joinToString())
    }

    @Test
    fun theConfirmationShowsTheDetailsAndAddsTheTourToTheCalendar() {
        // Registers CalendarStandIn under the calendar authority so the app's calendar insert
        // lands in its events list.
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        // Calendar permissions are granted up front so the app writes the event without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val a = launchApp().get() as FragmentActivity
        val confirmation = bookConfirmedAsGuest(a, "cal@example.com")
        click(confirmation.requireView().findViewById(R.id.addCalendarBt), 200)
        assertEquals("Gothic Quarter Free Tour", calendar.events.single().getAsString(CalendarContract.Events.TITLE))
        // tour 1 starts at 9:30 AM and 4:00 PM
        val description = calendar.events.single().getAsString(CalendarContract.Events.DESCRIPTION)
        assertTrue(description, Regex("Local time: (9:30|4:00), .+").matches(description))
        // The app also confirms the write with a toast naming the tour.
        assertEquals("Tour Gothic Quarter Free Tour has been added to your calendar", ShadowToast.getTextOfLatestToast())
        click(confirmation.requireView().findViewById(R.id.viewDetailsBt), 500)
        val ref = BookingConfirmationFragmentArgs.fromBundle(confirmation.requireArguments()).refNumber
        // the first time offered is the English or the Spanish start, by the time of day
        assertTrue(allTexts(a).toString(), allTexts(a).containsAll(listOf("Booking reference $ref", "Adults: 1")) &&
            allTexts(a).any { Regex("Language: (English|Spanish)").matches(it) })
    }

    @Test
    fun aLoggedInUserJoinsALiveEventAndFollowsIt() {
        val repo = loginDemo()
        var answer: Any? = null
        // The repository call returns its result synchronously. It runs on a worker thread that is
        // joined, so answer is set before it is read.
        Thread { answer = repo.getNearbyTours(ToursNearbyRequest("41.3842,2.1770", "es", 10)) }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        val live = (answer as DataResponse<TourNearbyList>).data.liveTours.first { it.id == 1L }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = launchApp().get() as FragmentActivity
        check(waitText(a, "Barcelona"))
        selectTab(a, R.id.toursNearbyFragment)
        // Navigates straight to the live event's details with the event object, skipping the map.
        navHost(a).navController.navigate(ToursNearbyFragmentDirections.actionToursNearbyFragmentToLiveEventDetailsFragment(live, "Barcelona"))
        // 20 of 20 places free: BOOKING_STUB gives these tests a backend of their own, so no other
        // tests have used up or finished its live event.
        settle(5_000) { "Available places: 20/20" in allTexts(a) }
        click(top(a)!!.requireView().findViewById(R.id.bookTourBt), 200)
        check(settle(8_000) { (top(a) as? SelectedTourDialog)?.binding != null })
        val form = toForm(a, top(a) as SelectedTourDialog)
        // For the logged-in user the email field is locked to the profile's address.
        assertFalse(form.findViewById<View>(R.id.emailEt).isEnabled)
        settle(5_000) { form.findViewById<EditText>(R.id.emailEt).text.toString() == DEMO_EMAIL }
        click(form.findViewById(R.id.bookBt), 200)
        check(settle(8_000) { top(a) is LiveBookingConfirmationFragment }) { allTexts(a).toString() }
        // The stub lists exactly one live booking for the demo user.
        assertEquals(1, myBookings(repo).getJSONArray("live").length())
        click(top(a)!!.requireView().findViewById(R.id.joinBt), 200)
        // Joining opens the running tour screen for the same tour.
        assertTrue(settle(8_000) { top(a) is RunningTourFragment && "Gothic Quarter Free Tour" in allTexts(a) })
    }
}

/** Taps a checkbox as a finger does (pressed while clicked). */
private fun tapBox(box: View) {
    // The box is held pressed only while it is clicked and then released, so it ends in its normal
    // state.
    box.isPressed = true
    box.performClick()
    box.isPressed = false
    // Lets the dialog react to the tap before the caller checks the boxes.
    settle(100)
}

/** Plays the device's calendar provider: one visible calendar; keeps the events inserted. */
class CalendarStandIn : ContentProvider() {
    /**
     * Every insert appends a copy of its values here, so tests can read the event's columns
     * afterwards.
     */
    val events = mutableListOf<ContentValues>()
    override fun onCreate() = true
    /**
     * Answers every query, whatever the URI or selection, with the same single calendar row: id 1,
     * named "Personal".
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)).apply { addRow(arrayOf<Any>(1, "Personal")) }
    /**
     * Returns the URI it was given rather than one for a new row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { events += ContentValues(values) }
    override fun getType(uri: Uri): String? = null
    /**
     * Deletes and updates change nothing and report 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
