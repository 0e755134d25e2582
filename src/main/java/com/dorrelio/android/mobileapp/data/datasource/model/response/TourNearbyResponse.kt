/*
 * Wraps TourNearbyData from the data key and extends MainResponse, where the list and detail
 * replies use OldMainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class TourNearbyResponse(
    @SerializedName("data")
    val data: TourNearbyData,
) : MainResponse()
