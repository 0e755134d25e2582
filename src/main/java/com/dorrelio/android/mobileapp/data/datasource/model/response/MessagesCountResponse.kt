/*
 * Count response: the data object carries the count, while any shared response fields come from
 * MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class MessagesCountResponse(
    @SerializedName("data")
    val data: MessagesCountData
) : MainResponse()
