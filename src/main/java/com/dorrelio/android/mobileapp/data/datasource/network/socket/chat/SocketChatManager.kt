package com.dorrelio.android.mobileapp.data.datasource.network.socket.chat

import android.content.Context
import android.util.Log

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ChatMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.dorrelio.android.mobileapp.data.datasource.network.socket.BaseSocket
import com.google.gson.Gson

import java.net.URLEncoder

import org.json.JSONObject

private const val TAG = "SocketChat"

/**
 * Live chat of one booking on the /chat namespace, on a connection of its own that the query
 * authorises: user id, chat token (auth_token of the conversation) and booking ref.
 */
class SocketChatManager(
    private val context: Context
) : BaseSocket(TAG, R.string.RUNNING_SOCKET_URL) {

    private var userId = 0L
    private var refNumber = ""
    private var eventListener: EventListener? = null

    fun initAndConnect(userId: Long, authToken: String, refNumber: String, listener: EventListener) {
        this.userId = userId
        this.refNumber = refNumber
        this.eventListener = listener

        val initOptions = InitOptions(context)
        initOptions.setNamespace("/chat")
        initOptions.opts.query = "userType=customer&userId=$userId" +
                "&token=${URLEncoder.encode(authToken, "UTF-8")}&ref=${URLEncoder.encode(refNumber, "UTF-8")}"
        init(initOptions)

        getSocket()
            .on(EVENT_MESSAGE) { args ->
                Log.d(TAG, "On message " + args[0])
                eventListener?.onNewMessage(ChatMapper.mapSocketMessageToMessage(args[0] as JSONObject, this.userId))
            }
            .on(EVENT_TYPING) { args ->
                eventListener?.onTyping(ChatMapper.mapSocketTyping(args[0] as JSONObject))
            }
        getSocket().connect()
    }

    /** Passes a message already saved through the API on to the other side. */
    fun sendMessage(chatMessage: ChatMessage) {
        emit(EVENT_MESSAGE, JSONObject(Gson().toJson(chatMessage)))
    }

    fun typing() {
        emit(EVENT_TYPING)
    }

    /** Leaves the chat room and drops the listener; the connection stays until disconnect(). */
    fun leave() {
        emit(EVENT_LEAVE)
        eventListener = null
    }

    /** True while the chat of this booking is connected, that is open on screen. */
    fun isChatActivated(refNumber: String): Boolean = isConnected && this.refNumber == refNumber

    override fun onConnectError() {
        eventListener?.onApiErrorDisconnect()
    }

    override fun onDisconnect() {
        eventListener?.onApiErrorDisconnect()
    }

    interface EventListener {
        fun onNewMessage(message: Message)
        fun onTyping(typingUser: SocketUser)
        fun onApiErrorDisconnect()
    }

    companion object {
        private const val EVENT_MESSAGE = "message"
        private const val EVENT_TYPING = "typing"
        private const val EVENT_LEAVE = "leave"
    }
}
