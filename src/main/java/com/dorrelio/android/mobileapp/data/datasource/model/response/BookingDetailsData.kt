/*
 * Holds the booking-details payload that Gson fills from JSON, mapping each key named in
 * SerializedName onto a property. Several keys differ from their property names: number_of_guests
 * becomes numberOfQuests, balance_due becomes leftToPay and tour_tip_available becomes
 * tipAvailable. Because these names are matched as written, renaming a JSON key string breaks
 * parsing of that field, while renaming only the property does not. Money values (totalCost, paid,
 * leftToPay) arrive as strings, and bookingStatus arrives as an integer code.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property except bookingId is nullable, so an absent key reads as null. Gson sets fields by
 * reflection, so Kotlin's non-null type on bookingId is not checked during parsing.
 */
data class BookingDetailsData(
    @SerializedName("available_conversation")
    val availableConversation: Boolean?,
    @SerializedName("booking_ref")
    val bookingRef: String?,
    @SerializedName("booking_id")
    val bookingId: Long,
    @SerializedName("tour_name")
    val tourName: String?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("tour_date")
    val tourDate: String?,
    @SerializedName("tour_time")
    val tourTime: String?,
    @SerializedName("tour_language")
    val tourLanguage: String?,
    @SerializedName("number_of_guests")
    val numberOfQuests: Int?,
    @SerializedName("number_of_children")
    val numberOfChildren: Int?,
    @SerializedName("provider_id")
    val providerId: Long?,
    @SerializedName("cancel_hash")
    val cancelHash: String?,
    @SerializedName("tour_meeting_point")
    val tourMeetingPoint: String?,
    @SerializedName("on_arrival")
    val onArrival: String?,
    @SerializedName("includes")
    val includes: List<String>?,
    @SerializedName("tour_image")
    val tourImage: String?,
    @SerializedName("tour_notes")
    val tourNotes: String?,
    @SerializedName("tour_coordinates")
    val tourCoordinates: String?,
    @SerializedName("booking_status")
    val bookingStatus: Int?,
    @SerializedName("total_cost")
    val totalCost: String?,
    @SerializedName("paid")
    val paid: String?,
    @SerializedName("balance_due")
    val leftToPay: String?,
    @SerializedName("tour_tip_available")
    val tipAvailable: Boolean?,
    @SerializedName("blockCancelByTime")
    val blockCancelByTime: Boolean?,
    @SerializedName("tips")
    val tips: BookingTipsData?,
    @SerializedName("isBookingChangeAllowed")
    val isBookingChangeAllowed: Boolean?
)
