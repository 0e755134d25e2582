package com.dorrelio.android.mobileapp.data.datasource.network.socket.location

import com.google.gson.annotations.SerializedName

/**
 * Payload of the "finished" event.
 */
data class Event(
    @SerializedName("eventId") val eventId: Long
)
