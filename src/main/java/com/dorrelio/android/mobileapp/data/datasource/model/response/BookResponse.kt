/*
 * Wraps a booking result under the JSON key data, on top of whatever MainResponse declares.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class BookResponse(
    @SerializedName("data") val data: BookResult?,
)  : MainResponse()
