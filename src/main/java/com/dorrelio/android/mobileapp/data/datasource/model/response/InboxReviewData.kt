/*
 * Gson model of one booking's review details, with the same fields as the no-show model except
 * persons. Every field has a default, so absent keys keep 0 or an empty string. Here type is an
 * Int, while in the inbox entry it is a String.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class InboxReviewData (
    @SerializedName("booking_id")
    val bookingId: Long? = 0,
    @SerializedName("ref")
    val ref: String? = "",
    @SerializedName("tour_date")
    val tourDate: String? = "",
    @SerializedName("tour_start_time")
    val tourStartTime: String? = "",
    @SerializedName("provider_name")
    val providerName: String? = "",
    @SerializedName("provider_logo")
    val providerLogo: String? = "",
    @SerializedName("tour_thumb_big")
    val tourThumbBig: String? = "",
    @SerializedName("tour_name")
    val tourName: String? = "",
    @SerializedName("type")
    val type: Int? = 0
)
