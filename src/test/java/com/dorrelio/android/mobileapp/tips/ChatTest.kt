/*
 * Tests the chat between the user and the guide of a running booking. Each test signs up with such
 * a booking, has the stub backend post the guide's first message, and walks the UI to the chat
 * through openChat. The guide's side is a separate Socket.IO client on the backend's chat
 * namespace, built by guideSocket. Tests send through the UI and listen on that socket, or emit on
 * it and watch the screen. The guide socket lives in a field, so tearDown can close it before
 * stopping Koin even when a test fails.
 */
package com.dorrelio.android.mobileapp.tips

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorrelio.android.mobileapp.BuildConfig
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.booking.currentDestination
import com.dorrelio.android.mobileapp.booking.selectTab
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapText
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Stays null in tests that never open the guide's socket; tearDown's safe call covers that.
     */
    private var guide: Socket? = null

    @After
    fun tearDown() {
        guide?.close()
        stopKoin()
    }

    /** Profile → Messages → the guide's chat → messages, sending, and the guide's typing and new message over the socket. */
    @Test
    fun chatWithTheGuide() {
        val booking = signUpWithLiveBooking()
        // openChat waits for this first message, so it must exist before the chat is opened.
        stubCall("POST", "stub/conversation/${booking.ref}", mapOf("message" to "Hola, soy Pablo"))
        val activity = openChat()
        assertTrue("Madrid de los Austrias" in shownTexts(activity.window.decorView))
        // Socket callbacks run on the client's own threads while the test reads the list, hence a
        // thread-safe list.
        val heard = CopyOnWriteArrayList<String>()
        guide = guideSocket(booking.ref).apply {
            on("typing") { heard.add("typing") }
            on("message") { heard.add((it[0] as JSONObject).getJSONObject("chatMessage").getString("message")) }
        }
        // Both sides must be connected before sending, or the guide could miss the message.
        await { GlobalContext.get().get<SocketChatManager>().isConnected && guide!!.connected() }

        val field = activity.findViewById<EditText>(R.id.messageEt)
        field.setText("Nos vemos a las diez")
        activity.findViewById<View>(R.id.sendBt).performClick()
        await { "Nos vemos a las diez" in heard }
        // A typing event from the app must also have reached the guide.
        assertTrue("typing" in heard)
        assertTrue("Nos vemos a las diez" in shownTexts(activity.window.decorView))
        // A sent message must clear the input field.
        assertEquals("", field.text.toString())

        // The guide's typing must show a typing label carrying the guide's name.
        guide!!.emit("typing")
        await { activity.findViewById<TextView>(R.id.typingNameTv)?.isShown == true }
        assertEquals("Pablo", activity.findViewById<TextView>(R.id.typingNameTv).text.toString())
        // A message posted through the backend must reach the open chat with no user action.
        stubCall("POST", "stub/conversation/${booking.ref}", mapOf("message" to "¿Todo bien?"))
        await { "¿Todo bien?" in shownTexts(activity.window.decorView) }
    }

    /** Blank text is not sent; once the user has left the tour the chat hides its input. */
    @Test
    fun blankTextIsNotSentAndAClosedChatHidesTheInput() {
        val booking = signUpWithLiveBooking()
        stubCall("POST", "stub/conversation/${booking.ref}", mapOf("message" to "Hola, soy Pablo"))
        val activity = openChat()
        activity.findViewById<EditText>(R.id.messageEt).setText("   ")
        activity.findViewById<View>(R.id.sendBt).performClick()
        settle(300)
        // The whitespace-only text was not sent, so the conversation still holds only the guide's
        // first message.
        assertEquals(1, conversation(booking).getJSONArray("messages").length())

        val auth: AuthRepository = GlobalContext.get().get()
        // Run on its own thread and joined, so the booking has been left before the chat is
        // reopened.
        Thread { auth.leaveBooking(booking.id) }.apply { start(); join() }
        activity.onBackPressed()
        await { "Tapas Trails" in shownTexts(activity.window.decorView) }
        tapText(activity, "Tapas Trails", 100)
        // A chat whose booking was left shows the not-available layout in place of the message
        // input.
        await { activity.findViewById<View>(R.id.notAvailableLayout)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.messageLayout).isShown)
    }

    /** A conversation push for the open chat posts no notification; its message, fetched by id and also come over the socket, shows once. */
    @Test
    fun conversationPushForTheOpenChat() {
        val booking = signUpWithLiveBooking()
        stubCall("POST", "stub/conversation/${booking.ref}", mapOf("message" to "Hola, soy Pablo"))
        val activity = openChat()
        await { GlobalContext.get().get<SocketChatManager>().isConnected }
        val id = stubCall("POST", "stub/conversation/${booking.ref}", mapOf("message" to "Estoy en la plaza")).getJSONObject("data")
            .getJSONObject("message").getLong("id")
        // A push for the chat that is open, carrying the id of the message just posted.
        receivePush(mapOf("type" to "conversation", "ref" to booking.ref, "messageId" to id.toString()))
        await { "Estoy en la plaza" in shownTexts(activity.window.decorView) }
        // The extra wait gives a second copy, from the fetch or the socket, time to show before
        // the count.
        settle(300)
        assertEquals(1, shownTexts(activity.window.decorView).count { it == "Estoy en la plaza" })
        assertTrue(postedNotifications().isEmpty())
    }

    private fun openChat(): Activity {
        val activity = launchApp().get()
        // Waits out the splash before the profile tab can be selected.
        await { currentDestination(activity) == R.id.mainScreenFragment }
        selectTab(activity, R.id.profileFragment)
        await { "Messages" in shownTexts(activity.window.decorView) }
        tapText(activity, "Messages", 300)
        await { "Tapas Trails" in shownTexts(activity.window.decorView) }
        tapText(activity, "Tapas Trails", 100)
        await { "Hola, soy Pablo" in shownTexts(activity.window.decorView) }
        // The walk must end on the chat screen.
        assertEquals(R.id.chatFragment, currentDestination(activity))
        return activity
    }

    /**
     * Fetched as the user, with the booking's token; its "data" object holds the messages array.
     */
    private fun conversation(booking: LiveBooking) = stubCall("GET", "auth/account/conversation/${booking.ref}", token = booking.token).getJSONObject("data")

    /** The guide's side of the chat, as the guide app would connect to it. */
    private fun guideSocket(ref: String): Socket =
        IO.socket(BuildConfig.BACKEND_URL.trimEnd('/') + "/chat", IO.Options().apply { forceNew = true; query = "userType=guide&ref=$ref" })
            .also { it.connect() }
}
