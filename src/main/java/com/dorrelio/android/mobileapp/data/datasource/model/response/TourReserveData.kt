/*
 * Reservation event_id and count; both are nullable, so absent keys give null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class TourReserveData(
    @SerializedName("event_id") val eventId: Long?,
    @SerializedName("count") val count: Int?
)
