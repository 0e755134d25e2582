/*
 * Gson fills this data class from a booking analytics JSON payload, mapping each short serialized
 * key to a readable property name.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any absent key yields null; price and guest count stay strings,
 * unlike revenue.
 */
data class AnalyticsBookResponseData(
	@SerializedName("ti") val refNumber: String?,
	@SerializedName("tr") val revenue: Double?,
	@SerializedName("pr1id") val tourId: Long?,
	@SerializedName("pr1nm") val tourName: String?,
	@SerializedName("pr1lg") val language: String?,
	@SerializedName("pr1br") val providerName: String?,
	@SerializedName("pr1pr") val tourPrice: String?,
	@SerializedName("pr1ca") val city: String?,
	@SerializedName("pr1va") val paymentVariant: String?,
	@SerializedName("pr1qt") val guestCount: String?
)
