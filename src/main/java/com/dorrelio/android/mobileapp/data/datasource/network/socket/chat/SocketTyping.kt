package com.dorrelio.android.mobileapp.data.datasource.network.socket.chat

import com.google.gson.annotations.SerializedName

/**
 * Payload of the "typing" event: who is typing.
 */
data class SocketTyping(
    @SerializedName("user") val user: SocketUser
)
