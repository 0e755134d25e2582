package com.dorrelio.android.mobileapp.data.datasource.network.socket.chat

import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.google.gson.annotations.SerializedName

/**
 * Payload of the "message" event: the message and its sender.
 */
data class SocketMessage(
    @SerializedName("chatMessage") val chatMessage: ChatMessage?,
    @SerializedName("user") val user: SocketUser
)
