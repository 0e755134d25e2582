/*
 * Carries the booking id and person count for the no-show popup; bookingId defaults to 0 when the
 * object is built in Kotlin without it.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class DataForNoShowPopupData(
    @SerializedName("booking_id")
    val bookingId: Long? = 0,
    @SerializedName("persons")
    val persons: Int?
)
