/*
 * Runs the app's location and chat socket managers, taken from the Koin graph, against the stub
 * backend's socket server. Listener callbacks push into LinkedBlockingQueues, so the test thread
 * waits on them with a ten-second poll. Every connection puts its disconnect into closers as soon
 * as it exists, and tearDown runs those before stopping Koin. The chat test needs this order:
 * register, book a running event, fetch the chat token, connect the customer, and only then
 * connect a plain socket.io client acting as the guide.
 */
package com.dorrelio.android.mobileapp.infra

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketUser
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.EventPosition
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

/** The app's two socket managers talk to the stub backend's socket server. */
@RunWith(RobolectricTestRunner::class)
class SocketsTest {

    /**
     * These are run in tearDown, so sockets are closed even when an assertion fails partway
     * through.
     */
    private val closers = mutableListOf<() -> Unit>()

    @After
    fun tearDown() {
        // Sockets are closed before the Koin graph that created the managers is stopped.
        closers.forEach { it() }
        stopKoin()
    }

    @Test
    fun guidePositionOfAJoinedEventReachesTheListener() {
        StubBackend.start()
        // The stub reports its running events, and the first one is joined.
        val eventId = liveEvent().getLong("id")
        val positions = LinkedBlockingQueue<EventPosition>()
        // The disconnect is registered at once, before connecting, so a failing step later on
        // still closes this socket.
        val manager = koin<SocketLocationManager>().also { closers += it::disconnect }
        manager.initAndConnect(listOf(eventId), object : SocketLocationManager.EventListener {
            override fun onEventChangedPosition(eventPosition: EventPosition) { positions += eventPosition }
            // A batch is added element by element, so each poll takes one position.
            override fun onEventChangedPositions(eventsPositions: List<EventPosition>) { positions += eventsPositions }
            override fun onEventFinish(eventId: Long) {}
            override fun onApiErrorDisconnect() {}
        })
        // the known position comes on joining; a new one follows as the guide posts it
        assertEquals(eventId, positions.poll(10, SECONDS)?.eventId)
        // This stub route broadcasts a guide position with these coordinates to the sockets that
        // joined the event.
        stub("POST", "stub/events/$eventId/position?latitude=41.5&longitude=2.25")
        // Both 41.5 and 2.25 are exact in binary floating point, so the values sent in the query
        // compare exactly.
        assertEquals(EventPosition(eventId, 41.5, 2.25), positions.poll(10, SECONDS))
    }

    @Test
    fun chatMessagesPassBetweenCustomerAndGuide() {
        StubBackend.start()
        val auth = koin<AuthRepository>()
        val email = newEmail("chat")
        val profile = register(auth, email)
        // The booking is on the running event, and its reference number names the chat room.
        val booking = book(koin(), email, liveEvent(), live = true)
        // The chat token comes from the booking's message list and is needed to authorise the chat
        // socket.
        val chatToken = auth.getMessagesList(booking.refNumber).ok().authToken

        val customerGot = LinkedBlockingQueue<Message>()
        val customer = koin<SocketChatManager>().also { closers += it::disconnect }
        customer.initAndConnect(profile.userId, chatToken, booking.refNumber, object : SocketChatManager.EventListener {
            override fun onNewMessage(message: Message) { customerGot += message }
            override fun onTyping(typingUser: SocketUser) {}
            override fun onApiErrorDisconnect() {}
        })
        // check throws with this message when settle gives false; waiting here means the guide
        // only writes once the customer is in the room.
        check(settle { customer.isConnected }) { "the chat socket did not connect" }
        val url = RuntimeEnvironment.getApplication().getString(R.string.RUNNING_SOCKET_URL).trimEnd('/') + "/chat"
        // forceNew gives the guide its own connection instead of sharing a manager with the
        // customer; the query tells the server this is the guide of the booking.
        val guide = IO.socket(url, IO.Options().apply { forceNew = true; query = "userType=guide&ref=${booking.refNumber}" })
        closers += { guide.disconnect() }
        val guideGot = LinkedBlockingQueue<JSONObject>()
        guide.on("message") { guideGot += it[0] as JSONObject }
        // The guide only emits once connected, so the message cannot go out on a socket that is
        // still connecting.
        guide.on(Socket.EVENT_CONNECT) { guide.emit("message", JSONObject().put("message", "Meet at the fountain")) }
        guide.connect()

        // If nothing arrives within ten seconds, the !! fails the test here.
        val fromGuide = customerGot.poll(10, SECONDS)!!
        assertEquals("Meet at the fountain", fromGuide.message)
        // A message from the guide must not be marked as the customer's own.
        assertFalse(fromGuide.isOwn)
        // the customer's message is saved through the API, then handed on over the socket
        customer.sendMessage(auth.sendMessage("On my way", booking.bookingId).ok().first)
        // The guide receives the customer's message wrapped in a "chatMessage" object.
        assertEquals("On my way", guideGot.poll(10, SECONDS)!!.getJSONObject("chatMessage").getString("message"))
    }
}
