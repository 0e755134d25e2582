/*
 * Gson model that maps the JSON "data" object to a non-null DataForNoShowPopupData, extending
 * MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class DataForNoShowPopupResponse (
    @SerializedName("data")
    val data: DataForNoShowPopupData
) : MainResponse()
