/*
 * Gson model mapping snake_case JSON keys to nullable fields, each defaulting to 0 or an empty
 * string when built in Kotlin.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class DataForReviewPopupData (
    @SerializedName("book_id")
    val bookId: Long? = 0,
    @SerializedName("tour_name")
    val tourName: String? = "",
    @SerializedName("provider_name")
    val providerName: String? = ""
)
