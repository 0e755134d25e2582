/*
 * Holds one booking's chat summary: its reference, tour and user names, last message with its
 * time, and unread state.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class Chat(
    val bookingId: Long,
    val bookingRef: String,
    val providerPicture: String,
    val tourName: String,
    val userName: String,
    val lastMessage: String,
    val lastMessageTime: Long,
    val hasUnreadMessages: Boolean,
    val unreadMessagesCount: Int
)
