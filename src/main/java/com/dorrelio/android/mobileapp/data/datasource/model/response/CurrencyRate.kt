/*
 * Holds a single exchange rate as a nullable Double read from the rate key.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class CurrencyRate(
    @SerializedName("rate")
    val rate: Double?
)
