/*
 * Gson target for a live event's JSON; every field is nullable, so any absent key reads as null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class LiveEventData(
    @SerializedName("event_id")
    val eventId: Long?,

    @SerializedName("tour_length_left_sec")
    val tourLengthLeftSec: Int?,

    @SerializedName("language")
    val language: String?
)
