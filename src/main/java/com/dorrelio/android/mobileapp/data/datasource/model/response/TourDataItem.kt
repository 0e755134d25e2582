/*
 * Describes one tour entry as it appears in the tour list and nearby-tour JSON replies, filled in
 * by Gson from the @SerializedName keys. TourListResponse and TourNearbyData both hold lists of
 * this type.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null and callers
 * must handle it. Score, length, price and coordinates arrive as strings and need parsing before
 * any arithmetic. The ref key is exposed as refNumber.
 */
data class TourDataItem(
    @SerializedName("tour_id")
    val tourId: Long?,
    @SerializedName("featured")
    val featured: Boolean?,
    @SerializedName("languages")
    val languages: String?,
    @SerializedName("tour_pricing")
    val tourPricing: TourPricing?,
    @SerializedName("tour_name")
    val tourName: String?,
    @SerializedName("weekdays")
    val weekdays: String?,
    @SerializedName("tour_score")
    val tourScore: String?,
    @SerializedName("tour_length")
    val tourLength: String?,
    @SerializedName("tour_length_formatted")
    val tourLengthFormatted: String?,
    @SerializedName("tour_thumb_big")
    val tourThumbBig: String?,
    @SerializedName("tour_type")
    val tourType: String?,
    @SerializedName("provider_id")
    val providerId: Long?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("tour_price")
    val tourPrice: String?,
    @SerializedName("coordinates")
    val coordinates: String?,
    @SerializedName("provider_logo")
    val providerLogo: String?,
    @SerializedName("tour_rec")
    val tourRec: Int?,
    @SerializedName("reviews_count")
    val reviewsCount: Int?,
    @SerializedName("ref")
    val refNumber: String?,
    @SerializedName("availability_status")
    val availabilityStatus: Int?,
    @SerializedName("event")
    val liveEvent: LiveEventData?,
    @SerializedName("start_time")
    val startTime: String?,
)
