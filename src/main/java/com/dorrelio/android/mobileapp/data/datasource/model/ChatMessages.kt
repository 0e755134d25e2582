/*
 * Groups one booking's message list with its tour details, an auth token and an availability flag.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ChatMessages(
    val bookingId: Long,
    val availableConversation: Boolean,
    val chatTour: ChatTour,
    val messages: List<Message>,
    val authToken: String
)
