/*
 * Wraps the inbox entry list under the JSON key data, next to the fields MainResponse carries.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class InboxResponse(
    @SerializedName("data")
    val data: List<InboxData>
): MainResponse()
