/*
 * Payment intent details under camelCase keys: id, client secret, status and a flag, each of which
 * may be null when absent.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class PaymentIntentData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("clientSecret")
    val clientSecret: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("isPaymentIntent")
    val isPaymentIntent: Boolean?
)
