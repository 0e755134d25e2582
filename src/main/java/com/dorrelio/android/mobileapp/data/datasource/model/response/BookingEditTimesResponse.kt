/*
 * Wraps the times list under the JSON key "data"; missing data leaves the field null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookingEditTimesResponse(
    @SerializedName("data") val data: BookingEditTimesData?
) : MainResponse()
