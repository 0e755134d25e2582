/*
 * Carries one event's latitude and longitude, keyed by eventId, in the shape Gson parses from
 * location socket messages.
 */
package com.dorrelio.android.mobileapp.data.datasource.network.socket.location

import com.google.gson.annotations.SerializedName

data class EventPosition(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
