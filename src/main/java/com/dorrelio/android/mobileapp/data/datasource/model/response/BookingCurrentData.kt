/*
 * The current booking selection as Gson reads it: date, time, person and child counts, and
 * language, tour and event ids.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Date and time stay unparsed strings, in whatever format the JSON sends them.
 */
data class BookingCurrentData(
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("persons") val persons: Int?,
    @SerializedName("children") val children: Int?,
    @SerializedName("language_id") val languageId: Int?,
    @SerializedName("tour_id") val tourId: Int?,
    @SerializedName("availability") val availability: Int?,
    @SerializedName("event_id") val eventId: Int?
)
