/*
 * Subscribes to live position updates for a set of events over a socket in the "/running-guides"
 * namespace and forwards them to one listener. initAndConnect stores the event ids and listener,
 * configures the connection, registers handlers and connects. Once the base class reports a
 * connection, the stored ids are sent in a join message. Incoming "position", "positions" and
 * "finished" payloads go through SocketLocationMapper before reaching the listener. leave() only
 * drops the listener.
 */
package com.dorrelio.android.mobileapp.data.datasource.network.socket.location

import android.content.Context
import android.util.Log

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.network.socket.BaseSocket

import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "SocketLocation"

class SocketLocationManager(
    private val context: Context
) : BaseSocket(TAG, R.string.RUNNING_SOCKET_URL) {

    /**
     * Ids of the events currently joined; joinEvents sends a leave for this list before replacing
     * it.
     */
    private var eventsId: List<Long> = listOf()
    /**
     * Nullable so that leave() can stop callbacks; every handler calls it with ?. and does nothing
     * once it is cleared.
     */
    private var eventListener: EventListener? = null

    fun initAndConnect(
        eventsId: List<Long>,
        eventListener: EventListener
    ) {
        // Both fields are set before connecting, because onConnected reads eventsId and the
        // handlers read eventListener.
        this.eventsId = eventsId
        this.eventListener = eventListener
        setInitData()
        setEventsAndConnect()
    }

    private fun setInitData() {
        val query = "userType=customer"
        Log.d(TAG, "Init query - $query")

        // The namespace and the customer query are put into the options and passed to init before
        // any handler is registered or connect is called.
        val initOptions = InitOptions(context)
        initOptions.setNamespace("/running-guides")
        initOptions.opts.query = query

        init(initOptions)
    }

    private fun setEventsAndConnect() {
        getSocket()
            .on(EVENT_POSITION) { args ->
                Log.d(TAG, "On position " + args[0])

                // The cast throws ClassCastException if the first argument is not a JSON object;
                // "positions" below expects a JSON array instead.
                val jsonObject = args[0] as JSONObject
                val eventPosition: EventPosition = SocketLocationMapper.mapEventPosition(jsonObject)
                eventListener?.onEventChangedPosition(eventPosition)
            }
            .on(EVENT_POSITIONS) { args ->
                Log.d(TAG, "On positions " + args[0])

                val jsonObject = args[0] as JSONArray
                val eventsPositions: List<EventPosition> = SocketLocationMapper.mapEventPositions(jsonObject)
                eventListener?.onEventChangedPositions(eventsPositions)
            }
            .on(EVENT_FINISHED) { args ->
                Log.d(TAG, "On event finished " + args[0])

                val jsonObject = args[0] as JSONObject
                // Only eventId is used from the parsed Event.
                val event: Event = SocketLocationMapper.mapEvent(jsonObject)
                eventListener?.onEventFinish(event.eventId)
            }

        // Handlers are attached before connecting, so messages that arrive right after the
        // connection opens already have a handler.
        getSocket().connect()
    }

    override fun onConnected() {
        joinEvents(eventsId)
    }

    /**
     * Connect errors and disconnects reach the listener through the same callback, so it cannot
     * tell them apart.
     */
    override fun onConnectError() {
        eventListener?.onApiErrorDisconnect()
    }

    override fun onDisconnect() {
        eventListener?.onApiErrorDisconnect()
    }

    // Leaves the previously joined events before joining the given ones
    private fun joinEvents(eventsId: List<Long>) {
        // Because onConnected passes the stored list, this leave names the same ids that are then
        // joined: for [3, 7], a leave for [3, 7] is followed by a join for [3, 7].
        leaveEvents(this.eventsId)
        Log.d(TAG, "Join events $eventsId")
        this.eventsId = eventsId
        getSocket().emit(EVENT_JOIN, JSONArray(eventsId))
    }

    private fun leaveEvents(eventsId: List<Long>) {
        Log.d(TAG, "Leave events $eventsId")
        emit(EVENT_LEAVE, JSONArray(eventsId))
    }

    /**
     * Does not disconnect or send a leave message; handlers still parse incoming payloads but have
     * no listener to deliver to.
     */
    fun leave() {
        Log.d(TAG, "Leave")
        this.eventListener = null
    }

    interface EventListener {
        fun onEventChangedPosition(eventPosition: EventPosition)
        fun onEventChangedPositions(eventsPositions: List<EventPosition>)
        fun onEventFinish(eventId: Long)
        fun onApiErrorDisconnect()
    }

    companion object {
        private const val EVENT_JOIN = "join"
        private const val EVENT_LEAVE = "leave"
        private const val EVENT_POSITION = "position"
        private const val EVENT_POSITIONS = "positions"
        private const val EVENT_FINISHED = "finished"
    }
}
