/*
 * Gson model for cancellation analytics whose Kotlin names differ from the JSON keys, so the
 * SerializedName annotations are what bind each field.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Price and guest count arrive as strings, and transaction_id maps to refNumber.
 */
data class AnalyticsCancelResponseData(

    @SerializedName("id")
    val bookId: Long?,

    @SerializedName("name")
    val tourName: String?,

    @SerializedName("price")
    val tourPrice: String?,

    @SerializedName("category")
    val tourCategory: String?,

    @SerializedName("brand")
    val providerName: String?,

    @SerializedName("city")
    val tourCity: String?,

    @SerializedName("language")
    val tourLanguage: String?,

    @SerializedName("qty")
    val guestCount: String?,

    @SerializedName("transaction_id")
    val refNumber: String?

)
