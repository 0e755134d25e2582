/*
 * Nullable list of time strings parsed from a times reply.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingEditTimesData(
    @SerializedName("times") val times: List<String>?
)
