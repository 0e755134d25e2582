/*
 * Payment record for one tour purchase, with fields named as their JSON keys; unlike the sibling
 * models here, every field is declared non-null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("transactionId")
    val transactionId: Int,

    @SerializedName("tourName")
    val tourName: String,

    @SerializedName("date")
    val date: String,

    @SerializedName("time")
    val time: String,

    @SerializedName("sum")
    val sum: Double,

    @SerializedName("tourImage")
    val tourImage: String,

    @SerializedName("receiptAvailable")
    val receiptAvailable: Int
)
