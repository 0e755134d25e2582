/*
 * Gson maps the top-level JSON data object to AllBookingsData, and this class is a MainResponse
 * subtype.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookingsResponse (
    @SerializedName("data")
    val data: AllBookingsData
) : MainResponse()
