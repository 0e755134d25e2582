/*
 * Gson maps a running tour booking response onto RunningTourBookingData. It holds tour details,
 * the coordinates key stored as lastGuideCoordinates, the remaining seconds, cost, paid and
 * balance amounts kept as strings, and flags for finish, conversation, review and tip
 * availability.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor and Gson builds the object
 * without calling this one. Each property is nullable because any key missing from the JSON stays
 * null, and callers must check every field before use.
 */
data class RunningTourBookingData(
    @SerializedName("booking_ref")
    val bookingRef: String?,
    @SerializedName("booking_id")
    val bookingId: Long?,
    @SerializedName("event_id")
    val eventId: Long?,
    @SerializedName("tour_name")
    val tourName: String?,
    @SerializedName("tour_language")
    val tourLanguage: String?,
    @SerializedName("tour_image")
    val tourImage: String?,
    @SerializedName("tour_coordinates")
    val tourCoordinates: String?,
    @SerializedName("coordinates")
    val lastGuideCoordinates: String?,
    @SerializedName("tour_length_left_sec")
    val tourLengthLeftSec: Int?,
    @SerializedName("booking_status")
    val bookingStatus: Int?,
    @SerializedName("total_cost")
    val totalCost: String?,
    @SerializedName("paid")
    val paid: String?,
    @SerializedName("balance_due")
    val leftToPay: String?,
    @SerializedName("is_finished")
    val isFinished: Boolean?,
    @SerializedName("available_conversation")
    val conversationAvailable: Boolean?,
    @SerializedName("tour_review_available")
    val tourReviewAvailable: Boolean?,
    @SerializedName("tour_tip_available")
    val tourTipAvailable: Boolean?
)
