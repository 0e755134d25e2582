/*
 * Gson envelope for active events, where data is a two-level map keyed by strings that ends in
 * string lists.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class ActiveEventsResponse(

    @SerializedName("data")
    val data: Map<String, Map<String, List<String>>>

) : MainResponse()
