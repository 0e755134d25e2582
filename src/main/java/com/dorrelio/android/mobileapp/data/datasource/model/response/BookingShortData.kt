/*
 * Gson maps one booking summary from JSON onto these properties by their @SerializedName keys.
 * None has a default, so any key missing from the response leaves its property null, and callers
 * must check each one. The date and start time stay as unparsed strings, and the booking status
 * stays an Int code.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookingShortData (

    @SerializedName("booking_id")
    val bookingId: Long?,

    @SerializedName("booking_ref")
    val bookingRef: String?,

    @SerializedName("tour_picture")
    val tourPicture: String?,

    @SerializedName("provider_picture")
    val providerPicture: String?,

    @SerializedName("tour_type")
    val tourType: String?,

    @SerializedName("tour_name")
    val tourName: String?,

    @SerializedName("provider_name")
    val providerName: String?,

    @SerializedName("tour_date")
    val tourDate: String?,

    @SerializedName("tour_start_time")
    val tourStartTime: String?,

    @SerializedName("tour_language")
    val tourLanguage: String?,

    @SerializedName("booking_status")
    val bookingStatus: Int?,

    @SerializedName("event_id")
    val eventId: Long?,

    @SerializedName("tour_review_available")
    val reviewAvailable: Boolean?,

    @SerializedName("tour_tip_available")
    val tipAvailable: Boolean?
)
