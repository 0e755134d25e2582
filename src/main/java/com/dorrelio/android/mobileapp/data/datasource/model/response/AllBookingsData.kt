/*
 * Gson model that splits bookings into previous, upcoming and live lists, and any of the lists may
 * be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class AllBookingsData(

    @SerializedName("previous")
    val previous: List<BookingShortData>?,

    @SerializedName("upcoming")
    val upcoming: List<BookingShortData>?,

    @SerializedName("live")
    val live: List<BookingShortData>?

)
