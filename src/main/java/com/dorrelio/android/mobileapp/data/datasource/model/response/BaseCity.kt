/*
 * Gson maps a city's snake_case JSON keys onto these Kotlin property names.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, because Gson leaves any key missing from the JSON as null.
 */
data class BaseCity(
    @SerializedName("city_id") val cityId: Long?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("city_link_name") val linkName: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("city_local_name") val secondCityName: String?,
    @SerializedName("city_image") val cityImage: String?
)
