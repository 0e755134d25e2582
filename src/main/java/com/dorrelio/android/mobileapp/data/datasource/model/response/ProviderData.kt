/*
 * Provider details that Gson maps from snake_case JSON keys onto camelCase properties. They hold
 * the provider's name, images and description along with its tours, reviews and guide. Every
 * property is nullable, and the class has no defaults, so any key missing from the JSON is left
 * null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

class ProviderData(
    @SerializedName("provider_name")
    val name: String?,
    @SerializedName("provider_logo")
    val logo: String?,
    @SerializedName("provider_cover")
    val cover: String?,
    @SerializedName("verified")
    val verified: Boolean?,
    @SerializedName("tour_types")
    val tourTypes: List<String>?,
    @SerializedName("provider_description")
    val description: String?,
    @SerializedName("tours")
    val tours: List<ProviderTourData>?,
    @SerializedName("reviews")
    val reviews: Reviews?,
    @SerializedName("guide")
    val guide: GuideData?
)
