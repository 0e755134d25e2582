/*
 * Gson model of one booking's no-show details: its reference, tour time, provider and party size.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * persons has no default, so there is no no-arg constructor. Gson then builds the object without
 * one, and absent keys come out null or zero rather than these defaults.
 */
data class InboxNoShowData (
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
    @SerializedName("persons")
    val persons: Int?,
    @SerializedName("type")
    val type: Int? = 0
)
