/*
 * Gson model holding a nullable FullLiveEventData under "data", extending OldMainResponse rather
 * than MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class EventDetailsResponse(
    @SerializedName("data")
    val data: FullLiveEventData?
): OldMainResponse()
