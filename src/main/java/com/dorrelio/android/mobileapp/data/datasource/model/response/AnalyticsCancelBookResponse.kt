/*
 * Gson envelope for cancel-booking analytics data, built on OldMainResponse rather than
 * MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class AnalyticsCancelBookResponse(

    @SerializedName("data")
    val data: AnalyticsCancelResponseData?

) : OldMainResponse()
