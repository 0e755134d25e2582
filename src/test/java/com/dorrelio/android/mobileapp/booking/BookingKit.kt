package com.dorrelio.android.mobileapp.booking

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.viewWithText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// Shared steps of the booking tests: the stub backend's own routes, the demo user, and the screen lookups.

const val DEMO_EMAIL = "demo@example.com"

/**
 * The stub backend's setting for the booking tests: places are held for 10 minutes, as the booking form counts down.
 * Being a setting of its own, it also gives these tests a backend whose live events nobody else has finished.
 */
val BOOKING_STUB = mapOf("RESERVATION_TTL_SECONDS" to "600")

/** Calls the stub backend as another client would (form body), returns the parsed answer. */
fun stub(method: String, path: String, params: Map<String, Any> = emptyMap(), token: String? = null): JSONObject =
    StubBackend.call(method, path, params, token).second

/** Logs the demo user in through the app's own AuthRepository, as the login screen does. */
fun loginDemo(): AuthRepository {
    val repo: AuthRepository = GlobalContext.get().get()
    var result: BaseResponse<Profile>? = null
    Thread { result = repo.login(LoginRequest(DEMO_EMAIL, "secret12", "")) }.apply { start(); join() }
    repo.saveProfile((result as DataResponse<Profile>).data)
    return repo
}

/** The stub's time zone, in which tour times are wall-clock. */
val TOUR_ZONE: ZoneId = ZoneId.of("CET")

/** Books [tourId] for [email] (another client) as a free confirmed booking at [date] [time]; returns the ref. */
fun stubBooking(date: String, time: String = "9:30 AM", tourId: Int = 1, lang: String = "English", persons: Int = 1, live: Boolean = false,
                email: String = DEMO_EMAIL): String {
    val answer = stub("POST", "booking/en/tourBooking/$tourId", mapOf("tourlang" to lang, "tourdate" to date, "tourtime" to time,
        "tourguests" to persons, "children" to 0, "guaranteed" to 0, "totalprice" to 0, "fname" to "Demo", "lname" to "User",
        "email" to email, "is_booking_from_running_guide" to if (live) 1 else 0))
    return answer.getJSONObject("data").getString("refNumber")
}

fun daysAhead(days: Long): String = LocalDate.now(TOUR_ZONE).plusDays(days).toString()

/** The next start of tour 1 (9:30 AM / 4:00 PM daily) that is between 10 minutes and 24 hours away. */
fun nextSlotWithinADay(): Pair<String, String> {
    val now = ZonedDateTime.now(TOUR_ZONE)
    return (0L..1L).flatMap { d -> listOf(9 to 30, 16 to 0).map { now.toLocalDate().plusDays(d).atTime(it.first, it.second).atZone(TOUR_ZONE) } }
        .first { it.isAfter(now.plusMinutes(10)) }
        .let { it.toLocalDate().toString() to it.format(DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US)) }
}

/** The live event of [tourId] the stub runs from its start. */
fun liveEvent(tourId: Int = 1): JSONObject {
    val events = stub("GET", "stub/events").getJSONArray("data")
    return (0 until events.length()).map { events.getJSONObject(it) }.first { it.getInt("tour_id") == tourId }
}

/** The app's bookings of the logged-in user as auth/account/bookings/get answers them. */
fun myBookings(repo: AuthRepository): JSONObject = stub("GET", "auth/account/bookings/get", token = repo.getAccessToken()).getJSONObject("data")

fun navHost(activity: Activity): NavHostFragment =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.appNavigation) as NavHostFragment

/** The fragment on top of the navigation stack (a dialog destination included). */
fun top(activity: Activity): Fragment? = navHost(activity).childFragmentManager.fragments.lastOrNull()

fun currentDestination(activity: Activity): Int? = navHost(activity).navController.currentDestination?.id

fun selectTab(activity: Activity, id: Int) {
    activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = id
    settle(500)
}

/** The shown dialogs' windows, newest last (DialogBuilder's dialogs and dialog destinations). */
fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

/** Every shown text: the activity's and those of the shown dialogs. */
fun allTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView) + dialogs().flatMap { shownTexts(it.window!!.decorView) }

fun waitText(activity: Activity, text: String, ms: Long = 10_000): Boolean = settle(ms) { allTexts(activity).any { text in it } }

/** Taps [text] in the newest dialog that shows it, else in the activity. */
fun tap(activity: Activity, text: String, settleMs: Long = 1_000) {
    val dialog = dialogs().lastOrNull { viewWithText(it.window!!.decorView, text) != null }
    if (dialog == null) return tapText(activity, text, settleMs)
    tapIn(dialog.window!!.decorView, text, settleMs)
}

fun click(view: View?, settleMs: Long = 1_000) {
    checkNotNull(view) { "no view" }.performClick()
    settle(settleMs)
}

/** The shown views with [id] under [root]. */
fun viewsWithId(root: View, id: Int): List<View> = when {
    !root.isShown -> emptyList()
    root is ViewGroup -> listOfNotNull(root.takeIf { it.id == id }) + (0 until root.childCount).flatMap { viewsWithId(root.getChildAt(it), id) }
    else -> listOfNotNull(root.takeIf { it.id == id })
}
