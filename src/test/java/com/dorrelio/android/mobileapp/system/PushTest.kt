/*
 * Drives the app's FcmService as Firebase would and checks the result the user sees. A data
 * message becomes a posted notification, and tapping it starts AppActivity on a screen chosen by
 * the message type. A new token is kept, and login later sends it to the backend. The helpers
 * receivePush, openFromNotification and firebaseIssuesToken each create a fresh FcmService through
 * Robolectric, and are internal so other tests in the package can use them. receivePush clears the
 * shade first, so each call returns only what that one message posted. openFromNotification
 * consumes the next started intent, so it must directly follow the notification it opens.
 */
package com.dorrelio.android.mobileapp.system

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.account.logIn
import com.dorrelio.android.mobileapp.account.newAccount
import com.dorrelio.android.mobileapp.account.openProfileTab
import com.dorrelio.android.mobileapp.account.stub
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager
import com.dorrelio.android.mobileapp.service.FcmService
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.AppActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes and the push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachPushPostsNotificationThatOpensItsScreen() {
        StubBackend.start()
        val cases = listOf(
            mapOf("type" to "tips", "ref" to "DLAB1") to R.id.bookTipFragment,
            mapOf("type" to "conversation", "ref" to "DLAB1", "messageId" to "7") to R.id.chatFragment,
            mapOf("type" to "review", "bid" to "12") to R.id.notificationDialog,
            mapOf("type" to "no_show", "bid" to "12") to R.id.notificationDialog,
            mapOf("type" to "news") to R.id.mainScreenFragment
        )
        for ((data, destination) in cases) {
            // The title "T <type>" marks which notification this is; the !! fails the test if the
            // push posted nothing.
            val notification = receivePush(data + mapOf("title" to "T ${data["type"]}", "body" to "B"))!!
            assertEquals("T ${data["type"]}", notification.extras.getString(Notification.EXTRA_TITLE))
            val activity = openFromNotification(notification)
            assertTrue(data.toString(), settle { activity.destinationId() == destination })
            val args = activity.navArguments()
            // A ref must arrive as refNumber; a bid, e.g. "12", must arrive as the Long 12 in
            // bookId together with the push type in "type".
            data["ref"]?.let { assertEquals(it, args?.getString("refNumber")) }
            data["bid"]?.let { assertEquals(it.toLong(), args?.getLong("bookId")); assertEquals(data["type"], args?.getString("type")) }
        }
    }

    @Test
    fun pushesForTheOpenScreenAreNotShownAndAConversationWithoutIdsIsPlain() {
        StubBackend.start()
        val email = newAccount("live")
        val events = stub("GET", "stub/events").second.getJSONArray("data")
        // Picks the first stubbed event of tour 1, so the booking below uses a date, time and
        // language the backend offers.
        val event = (0 until events.length()).map { events.getJSONObject(it) }.first { it.getInt("tour_id") == 1 }
        // The refNumber of this booking ties the pushes and the chat below to it.
        val ref = stub("POST", "booking/en/tourBooking/1", mapOf("tourlang" to event.getString("language"), "tourguests" to "1",
            "tourdate" to event.getString("date"), "tourtime" to event.getString("time"), "is_booking_from_running_guide" to "1",
            "guaranteed" to "0", "fname" to "Ann", "email" to email)).second.getJSONObject("data").getString("refNumber")
        val activity = openProfileTab()
        activity.logIn(email)
        activity.selectBottomNavTab(R.id.myBookingsFragment)
        settle(1_000)
        tapText(activity, "Gothic Quarter Free Tour")
        assertTrue(settle { activity.destinationId() == R.id.runningTourFragment })
        // A tips push for the booking whose running tour screen is open must post nothing.
        assertNull(receivePush(mapOf("type" to "tips", "ref" to ref, "title" to "Tip your guide")))

        // The stub posts a guide message; its id becomes the push's messageId.
        val message = stub("POST", "stub/conversation/$ref", mapOf("message" to "See you at the door")).second
        val push = mapOf("type" to "conversation", "ref" to ref, "title" to "Guide", "body" to "See you at the door",
            "messageId" to message.getJSONObject("data").getJSONObject("message").getLong("id").toString())
        val chat = openFromNotification(receivePush(push)!!)
        val chats = GlobalContext.get().get<SocketChatManager>()
        // The chat must be shown and the socket manager must report it active for ref; only then
        // is it the open chat for the next push.
        assertTrue(settle { chat.destinationId() == R.id.chatFragment && chats.isChatActivated(ref) })
        assertNull(receivePush(push))
        // The same conversation push without a messageId must open the main screen instead of the
        // chat.
        val main = openFromNotification(receivePush(push - "messageId")!!)
        assertTrue(settle { main.destinationId() == R.id.mainScreenFragment })
    }

    @Test
    fun newTokenIsStoredAndLoginSendsIt() {
        StubBackend.start()
        val email = newAccount("push")
        val activity = openProfileTab()
        // The token is issued before login, so the later check shows that login itself sent the
        // stored token.
        firebaseIssuesToken("push-token-1")
        assertEquals("push-token-1", GlobalContext.get().get<AuthRepository>().getFcmToken())
        activity.logIn(email)
        // The stub reports the device entry it holds for the email, which is what login sent.
        val device = stub("GET", "stub/device", mapOf("email" to email)).second.getJSONObject("data")
        assertEquals("push-token-1", device.getString("fcm_token"))
    }
}

/**
 * Plays Firebase issuing a new registration token: it keeps the token in its instance-id store (where
 * FirebaseMessaging.getToken reads it back) and hands it to the app's FcmService.onNewToken.
 */
internal fun firebaseIssuesToken(token: String) {
    val app = RuntimeEnvironment.getApplication()
    // Called first so the instance, and with it the static store read next, exist.
    FirebaseInstanceId.getInstance()
    // the store is static: it outlives the test that created it, as FirebaseInstanceId keeps reading it
    val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
    val string = String::class.java
    // The private saveToken is found by its five String parameters; it gets the sender id from
    // resources and the app's version code along with the token.
    store.javaClass.getDeclaredMethod("saveToken", string, string, string, string, string).apply { isAccessible = true }
        .invoke(store, "", app.getString(R.string.gcm_defaultSenderId), "*", token,
            app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
    // After storing the token, the service is told about it as Firebase would tell it.
    Robolectric.buildService(FcmService::class.java).create().get().onNewToken(token)
}

/**
 * A getter rather than a stored value, so each use reads the manager of the current test's
 * application.
 */
private val notificationManager
    get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/** Clears the shade, hands [data] to the app's FcmService as Firebase delivers a data message, returns what it posted. */
internal fun receivePush(data: Map<String, String>): Notification? {
    notificationManager.cancelAll()
    val bundle = Bundle().apply {
        putString("from", "1234567890")
        // nanoTime gives every message its own id, so no two calls look like the same delivery.
        putString("google.message_id", "0:${System.nanoTime()}")
        data.forEach { (k, v) -> putString(k, v) }
    }
    Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    // Group summaries are skipped, so only the message's own notification is returned, or null if
    // it posted none.
    return shadowOf(notificationManager).allNotifications.firstOrNull { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
}

/** Taps [notification]: its content intent starts AppActivity, which is returned once created. */
internal fun openFromNotification(notification: Notification): Activity {
    // Firing the PendingIntent makes Robolectric record the activity it starts, which is read
    // next.
    notification.contentIntent.send()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(AppActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
}
