/*
 * A cancellation reason read from JSON: an Int id, a title and a message, each null if its key is
 * missing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class CancelReason(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?
)
