/*
 * Describes one entry in a chat list, keyed by booking, with its provider, tour name, last message
 * preview and unread state.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null, and readers of the unread
 * flag and count need their own defaults.
 */
data class ChatsData(
    @SerializedName("booking_id")
    val bookingId: Long?,
    @SerializedName("booking_ref")
    val bookingRef: String?,
    @SerializedName("provider_picture")
    val providerPicture: String?,
    @SerializedName("tour_name")
    val tourName: String?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("last_message")
    val lastMessage: String?,
    @SerializedName("last_message_time")
    val lastMessageTime: Long?,
    @SerializedName("has_unread_messages")
    val hasUnreadMessages: Boolean?,
    @SerializedName("unread_messages_count")
    val unreadMessagesCount: Int?,
)
