/*
 * Holds the list of date strings returned under the dates key.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingEditDatesData(
    @SerializedName("dates")
    val dates: List<String>?,
)
