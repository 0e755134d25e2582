/*
 * One tour in a provider's list, mapped by Gson from snake_case JSON keys. Provider id, name and
 * logo repeat on each tour, and pricing is nested as a TourPricing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson builds
 * through it. A key absent from the JSON keeps its default: 0, false, an empty string or a fresh
 * TourPricing. A key sent as explicit null still sets the property to null, so callers must handle
 * null.
 */
data class ProviderTourData(
    @SerializedName("tour_id")
    val id: Long? = 0,
    @SerializedName("featured")
    val featured: Boolean? = false,
    @SerializedName("city_id")
    val cityId: Long? = 0,
    @SerializedName("tour_score")
    val rating: String? = "",
    @SerializedName("tour_thumb_big")
    val image: String? = "",
    @SerializedName("tour_name")
    val name: String? = "",
    @SerializedName("tour_type")
    val tourType: String? = "",
    @SerializedName("tour_length")
    val tourLength: String? = "",
    @SerializedName("tour_length_formatted")
    val tourLengthFormatted: String? = "",
    @SerializedName("tour_rec")
    val tourRec: Int? = 0,
    @SerializedName("reviews_count")
    val reviewsCount: Int? = 0,
    @SerializedName("languages")
    val languages: String? = "",
    @SerializedName("weekdays")
    val weekdays: String? = "",
    @SerializedName("tour_price")
    val price: String? = "",
    @SerializedName("tour_pricing")
    val pricing: TourPricing? = TourPricing(),
    @SerializedName("provider_id")
    val providerId: Long? = 0,
    @SerializedName("provider_name")
    val providerName: String? = "",
    @SerializedName("provider_logo")
    val providerLogo: String? = "",
    @SerializedName("start_time")
    val startTime: String? = ""
)
