/*
 * Booking limits for one event, as Gson parses them from JSON.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * hasLimit is typed as a nullable Int here, not a Boolean.
 */
data class BookingAvailabilityData(
    @SerializedName("event_id") val eventId: Int?,
    @SerializedName("has_limit") val hasLimit: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("pax_limit") val paxLimit: Int?
)
