package com.dorrelio.android.mobileapp.settings

import android.app.Activity
import android.view.View
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.booking.DEMO_EMAIL
import com.dorrelio.android.mobileapp.booking.navHost
import com.dorrelio.android.mobileapp.booking.stub
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.viewWithText
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate

// Steps of the settings and info tests; the demo user, the stub calls and the screen lookups of the booking
// tests' BookingKit are used as they are.

/** Waits for the main screen after the splash, then opens the profile tab as a user does and lets it settle. */
fun openProfile(activity: Activity) {
    settle { navHost(activity).navController.currentDestination?.id == R.id.mainScreenFragment }
    activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
    settle(1_500)
}

fun texts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

fun waitFor(activity: Activity, text: String, ms: Long = 8_000): Boolean = settle(ms) { viewWithText(activity.window.decorView, text) != null }

fun <T : View> view(activity: Activity, id: Int): T = checkNotNull(activity.findViewById<T>(id)) { "no view ${activity.resources.getResourceEntryName(id)}" }

/**
 * Books "Montjuic by Bike" (tour 3, 30 EUR, Mon/Wed/Fri/Sun 10:00 AM) for the demo user and completes its payment as the
 * card service would after confirming it (test code only: Stripe can't be reached). Returns the tour date.
 */
fun paidBookingForDemo(): String {
    val date = (2L..8L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek.value in listOf(1, 3, 5, 7) }.toString()
    val booked = stub("POST", "booking/en/tourBooking/3", mapOf("tourlang" to "English", "tourdate" to date,
        "tourtime" to "10:00 AM", "tourguests" to 1, "children" to 0, "totalprice" to 30, "fname" to "Demo", "lname" to "User",
        "email" to DEMO_EMAIL, "method" to "pm_card_visa")).getJSONObject("data")
    stub("POST", "booking/en/tourBooking/3", mapOf("complete" to 1, "booking_id" to booked.getInt("booking_id"),
        "intent_id" to booked.getJSONObject("intent").getString("id")))
    return date
}
