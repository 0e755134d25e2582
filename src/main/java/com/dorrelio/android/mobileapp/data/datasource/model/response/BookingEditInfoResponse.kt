/*
 * Wraps booking-edit info under the JSON key "data", adding whatever MainResponse holds; null when
 * absent.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookingEditInfoResponse(
    @SerializedName("data") val data: BookingEditInfoData?
) : MainResponse()
