/*
 * Reuses the availability model of the edit info reply for a reservations reply's "data" field.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookingEditReservationsResponse(
    @SerializedName("data") val data: BookingAvailabilityData?
) : MainResponse()
