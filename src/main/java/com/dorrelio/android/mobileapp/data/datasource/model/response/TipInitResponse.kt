/*
 * Wraps TipInitData under the JSON key "data", extending MainResponse; data is nullable when
 * omitted.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class TipInitResponse(
    @SerializedName("data")
    val data: TipInitData?
) : MainResponse()
