/*
 * A chat message for a booking, parsed by Gson. Every parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep 0, false or an empty string rather
 * than null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @SerializedName("id")
    val id: Long? = 0,

    @SerializedName("booking_id")
    val bookingId: Long? = 0,

    @SerializedName("is_own")
    val isOwn: Boolean? = false,

    @SerializedName("user_logo")
    val userLogo: String? = "",

    @SerializedName("user_name")
    val userName: String? = "",

    @SerializedName("message")
    val message: String? = "",

    @SerializedName("created_at")
    val createdAt: Long? = 0,

    @SerializedName("updated_at")
    val updatedAt: Long? = 0
)
