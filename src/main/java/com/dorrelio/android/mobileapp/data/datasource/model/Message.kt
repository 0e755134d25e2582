/*
 * Chat message tied to a booking id, where only isOwn can change after construction.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class Message(
        val id: Long,
        val bookingId: Long,
        var isOwn: Boolean,
        val userLogo: String,
        val userName: String,
        val message: String,
        val createdAt: String,
        val updatedAt: String
)
