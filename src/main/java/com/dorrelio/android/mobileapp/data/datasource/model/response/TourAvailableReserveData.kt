package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/** hasLimit == 1 means the places are limited. */
data class TourAvailableReserveData(
    @SerializedName("event_id") val eventId: Long?,
    @SerializedName("has_limit") val hasLimit: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("pax_limit") val paxLimit: Int?
)
