package com.dorrelio.android.mobileapp.data.datasource.network.socket.message

import android.content.Context

/**
 * Made by the tour module for whoever asks for it; it opens no socket (the socket server has no
 * namespace for it) and has no events.
 */
class SocketMessageManager(context: Context)
