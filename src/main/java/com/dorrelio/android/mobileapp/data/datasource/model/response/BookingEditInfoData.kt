/*
 * Gson fills these nullable fields from a booking-edit info reply, and any key missing from the
 * JSON leaves its field null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingEditInfoData(
    @SerializedName("languages") val languages: Map<Int, String>?,
    @SerializedName("times") val times: List<String>?,
    @SerializedName("min_customers") val minCustomers: Int?,
    @SerializedName("limit_children") val limitChildren: Int?,
    @SerializedName("max_adults_per_booking") val maxAdultsPerBooking: Int?,
    @SerializedName("max_adults_for_free_booking") val maxAdultsForFreeBooking: Int?,
    @SerializedName("availability") val availability: BookingAvailabilityData?,
    @SerializedName("currentBooking") val currentBooking: BookingCurrentData?
)
