/*
 * Flat description of one city read straight from JSON without a data envelope; city_link_name is
 * renamed to linkName, and every field may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class NearestCityResponse(
    @SerializedName("city_id")
    val cityId: Long?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("city_link_name")
    val linkName: String?,
    @SerializedName("poster")
    val poster: String?,
    @SerializedName("country_name")
    val countryName: String?
)
