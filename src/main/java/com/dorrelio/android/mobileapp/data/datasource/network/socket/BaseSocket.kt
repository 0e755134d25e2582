package com.dorrelio.android.mobileapp.data.datasource.network.socket

import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import io.socket.client.IO
import io.socket.client.Socket

/**
 * One socket.io connection to a namespace of the socket server whose URL is the string resource
 * urlRes. Each init() opens a connection of its own (forceNew), so managers never share one, and
 * drops the one opened before. Subclasses add their handlers to getSocket() and then connect.
 */
abstract class BaseSocket(private val tag: String, @StringRes private val urlRes: Int) {

    private var socket: Socket? = null

    val isConnected: Boolean
        get() = socket?.connected() == true

    protected fun init(initOptions: InitOptions) {
        // The old handlers are removed first, so closing the old connection calls no hook.
        socket?.off()
        socket?.disconnect()
        val url = initOptions.context.getString(urlRes).trimEnd('/') + initOptions.namespace
        Log.d(tag, "Init $url")
        socket = IO.socket(url, initOptions.opts).apply {
            on(Socket.EVENT_CONNECT) { onConnected() }
            on(Socket.EVENT_CONNECT_ERROR) { args -> Log.d(tag, "Connect error ${args.firstOrNull()}"); onConnectError() }
            on(Socket.EVENT_DISCONNECT) { onDisconnect() }
        }
    }

    /** Throws if init() has not been called. */
    fun getSocket(): Socket = socket ?: throw IllegalStateException("$tag: init() was not called")

    /** Does nothing before init(); before the connection is up socket.io buffers the event. */
    fun emit(event: String, vararg args: Any) {
        socket?.emit(event, *args)
    }

    fun disconnect() {
        socket?.disconnect()
    }

    open fun onConnected() {}

    open fun onConnectError() {}

    open fun onDisconnect() {}

    class InitOptions(internal val context: Context) {
        val opts = IO.Options().apply { forceNew = true }
        internal var namespace = "/"
            private set

        fun setNamespace(namespace: String) {
            this.namespace = namespace
        }
    }
}
