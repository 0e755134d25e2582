/*
 * Maps a booking's reference, id, type code and conversation flag from JSON; missing fields stay
 * null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingResponse (
    @SerializedName("ref") val ref: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: Int?,
    @SerializedName("available_conversation") val availableConversation: Boolean?
)
