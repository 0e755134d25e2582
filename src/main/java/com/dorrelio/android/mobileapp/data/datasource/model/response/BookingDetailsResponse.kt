/*
 * Wraps BookingDetailsData in the shared MainResponse envelope, read from the JSON key data.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookingDetailsResponse(
    @SerializedName("data")
    val data: BookingDetailsData?
): MainResponse()
