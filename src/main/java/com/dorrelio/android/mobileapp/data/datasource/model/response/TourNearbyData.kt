/*
 * Splits a nearby-tour payload into regular tours from the data key and live tours from
 * live_tours, with radius details alongside.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class TourNearbyData(
    @SerializedName("data")
    val regularTours: List<TourDataItem>?,

    @SerializedName("live_tours")
    val liveTours: List<TourDataItem>?,

    @SerializedName("radius")
    val radius: TourRadiusData?,
)
