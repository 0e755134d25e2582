package com.dorrelio.android.mobileapp.tips

import android.app.Notification
import android.app.NotificationManager
import android.widget.EditText
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.RegistrationRequest
import com.dorrelio.android.mobileapp.service.FcmService
import com.dorrelio.android.mobileapp.settle
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Shared steps of the tip, review, inbox and chat tests.

/** A signed-up user's booking on the running Madrid tour (tour 4, no place limit), so tips and reviews are open. */
data class LiveBooking(val ref: String, val id: Long, val token: String, val email: String)

/** Calls the stub backend as another client (or the guide) would, with a form body; returns the parsed answer. */
fun stubCall(method: String, path: String, params: Map<String, Any> = emptyMap(), token: String? = null): JSONObject =
    StubBackend.call(method, path, params, token).second

/** Signs a new user up through the app's AuthRepository (as the sign-up screen does) and books the running tour 4 for them. */
fun signUpWithLiveBooking(persons: Int = 2): LiveBooking {
    StubBackend.start()
    val liveTour4 = { stubCall("GET", "stub/events").getJSONArray("data").objects().firstOrNull { it.getInt("tour_id") == 4 } }
    // Another test may have ended that event in this backend run: a fresh run starts it again.
    val event = liveTour4() ?: StubBackend.run { stop(); start(); liveTour4()!! }
    val auth: AuthRepository = GlobalContext.get().get()
    val email = "tips${System.nanoTime()}@example.com"
    var profile: Profile? = null
    Thread { profile = (auth.registration(RegistrationRequest("Tina", email, "secret12", "")) as DataResponse<Profile>).data }
        .apply { start(); join() }
    auth.saveProfile(profile!!)
    val booked = stubCall("POST", "booking/en/tourBooking/4", mapOf("tourlang" to "Spanish", "tourdate" to event.getString("date"),
        "tourtime" to event.getString("time"), "tourguests" to persons, "children" to 0, "guaranteed" to 0, "totalprice" to 0,
        "fname" to "Tina", "email" to email, "is_booking_from_running_guide" to 1)).getJSONObject("data")
    return LiveBooking(booked.getString("refNumber"), booked.getLong("booking_id"), auth.getAccessToken(), email)
}

fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/** Types [text] into [field] one key at a time, as a keyboard would. */
fun typeInto(field: EditText, text: String) {
    field.requestFocus()
    text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
    settle(200)
}

/** Hands a push to FcmService, as Firebase would. */
fun receivePush(data: Map<String, String>) = Robolectric.buildService(FcmService::class.java).create().get()
    .onMessageReceived(RemoteMessage.Builder("dorrelio@fcm.googleapis.com").setData(data + ("title" to "Dorrelio")).build())

fun postedNotifications(): List<Notification> =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

/** Lets the app run until [done] holds, and fails the test if it does not in time. */
fun await(timeoutMs: Long = 10_000, done: () -> Boolean) = check(settle(timeoutMs, done)) { "the awaited state did not come" }
