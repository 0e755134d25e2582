package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/** type is "group" or "ranges"; pricing holds the raw price values of that type. */
data class TourPricing(
    @SerializedName("type") val type: String? = null,
    @SerializedName("pricing") val pricing: List<Any>? = null
)
