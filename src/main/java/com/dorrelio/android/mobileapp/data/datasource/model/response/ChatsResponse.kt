/*
 * Carries the list of chat entries under the JSON key data, inside the MainResponse envelope; the
 * list itself may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class ChatsResponse(
    @SerializedName("data")
    val data: List<ChatsData>?,
) : MainResponse()
