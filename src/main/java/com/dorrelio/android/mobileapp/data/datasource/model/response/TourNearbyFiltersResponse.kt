/*
 * Wraps the nearby filter options read from the data key as NearbyFilterData.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class TourNearbyFiltersResponse(
    @SerializedName("data")
    val data: NearbyFilterData,
)
