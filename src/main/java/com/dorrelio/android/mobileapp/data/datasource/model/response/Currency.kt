/*
 * Describes one currency from the server: its code, an exchange rate as a Double, a display sign
 * and a title, each possibly null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("code")
    val code: String?,
    @SerializedName("rate")
    val rate: Double?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("title")
    val title: String?
)
