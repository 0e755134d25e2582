/*
 * Gson fills a tip amount and a Long date from JSON; each stays null when its key is missing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingTipsData(

    @SerializedName("sum")
    val sum: Double?,

    @SerializedName("date")
    val date: Long?
)
