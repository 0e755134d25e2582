/*
 * Holds one tour record read from JSON: its pricing, location, limits, pictures, reviews, provider
 * details, event booking data and reservation data. Gson fills each property from the JSON key in
 * its SerializedName annotation, and the nested objects (TourPricing, Reviews, EventBookData,
 * TourAvailableReserveData) are parsed the same way into their own types.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches on the SerializedName strings, not the property names, so a property such as
 * providerId can be renamed freely, but changing an annotation string changes which JSON key it
 * reads. Several parameters (timeZoneOffset, eventBookData, tourAvailableReserveData,
 * tourChildren) have no default, so the class has no no-argument constructor. Gson then creates
 * the instance without calling the constructor, which means a missing key leaves its property
 * null, 0 or false rather than the default written here, even for non-null types like
 * timeZoneOffset.
 */
data class FullLiveEventData(
    @SerializedName("tour_id")
    val tourId: Long? = 0,
    @SerializedName("tour_active")
    val tourStatus: Int? = 0,
    @SerializedName("tour_price")
    val tourPrice: String? = "",
    @SerializedName("tour_pricing")
    val tourPricing: TourPricing? = null,
    @SerializedName("tour_coordinates")
    val tourCoordinates: String? = "",
    @SerializedName("tour_name")
    val tourName: String? = "",
    @SerializedName("tour_type")
    val type: String? = "",
    @SerializedName("tour_fee")
    val tourFee: String? = "",
    @SerializedName("tour_length")
    val tourLength: String? = "",
    @SerializedName("tour_length_formatted")
    val tourLengthFormatted: String? = "",
    @SerializedName("tour_includes")
    val tourIncludes: String? = "",
    @SerializedName("tour_limit")
    val tourLimit: Int = 0,
    @SerializedName("tour_cpol_text")
    val tourCpolText: String? = "",
    @SerializedName("tour_notes")
    val tourNotes: String? = "",
    @SerializedName("tour_up_to")
    val tourUpTo: String? = "",
    @SerializedName("tour_meeting")
    val tourMeeting: String? = "",
    @SerializedName("tour_min")
    val tourMin: Int = 0,
    @SerializedName("tour_cpol")
    val tourCpol: Int = 0,
    @SerializedName("tour_pictures")
    val picturesList: ArrayList<String>? = ArrayList(),
    @SerializedName("tour_score")
    val tourScore: String? = "",
    @SerializedName("tour_description")
    val tourDescription: String? = "",
    @SerializedName("reviews")
    val reviews: Reviews= Reviews(),
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0,
    @SerializedName("time_zone_offset")
    val timeZoneOffset: String,
    @SerializedName("full_charge")
    val fullCharge: Boolean = false,
    @SerializedName("bid_en")
    val bidEn: Double = 0.2,
    @SerializedName("ccreq")
    val creditCardRequired: Int = 0,
    @SerializedName("web_url")
    val webUrl: String? = "",
    @SerializedName("tour_owner_id")
    val providerId: Long? = 0L,
    @SerializedName("verified")
    val providerVerified: Boolean? = false,
    @SerializedName("provider_logo")
    val providerLogo: String? = "",
    @SerializedName("provider_name")
    val providerName: String? = "",
    @SerializedName("event")
    val eventBookData: EventBookData?,
    @SerializedName("reserve_info")
    val tourAvailableReserveData: TourAvailableReserveData?,
    @SerializedName("phone_require")
    val phoneRequire: Boolean? = false,
    @SerializedName("tour_children")
    val tourChildren: Int?,
    @SerializedName("start_time")
    val startTime: String? = "",
)
