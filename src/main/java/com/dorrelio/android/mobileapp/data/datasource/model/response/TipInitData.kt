package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/** persons is the number of guests of the booking being tipped. */
data class TipInitData(
    @SerializedName("suggested") val suggested: List<TipSuggestedData>?,
    @SerializedName("provider") val provider: ProviderData?,
    @SerializedName("persons") val persons: Int?
)
