/*
 * Gson model of one booking entry in the inbox list. Every parameter has a default, so there is a
 * no-arg constructor, and keys absent from the JSON keep 0 or an empty string.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class InboxData(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("booking_id")
    val bookingId: Long? = 0,
    @SerializedName("notification_date")
    val notificationDate: Long? = 0,
    @SerializedName("tour_thumb_big")
    val tourThumbBig: String? = "",
    @SerializedName("tour_name")
    val tourName: String? = "",
    @SerializedName("type")
    val type: String? = ""
)
