/*
 * Gson maps the JSON data object to CancelResult; this type extends OldMainResponse rather than
 * MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class CancelBookResponse(
    @SerializedName("data")
    val data: CancelResult
) : OldMainResponse()
