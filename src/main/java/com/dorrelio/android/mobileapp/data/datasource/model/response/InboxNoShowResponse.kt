/*
 * Wraps a single no-show record under the JSON key data, next to whatever MainResponse carries.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class InboxNoShowResponse (
        @SerializedName("data")
        val data: InboxNoShowData
        ): MainResponse()
