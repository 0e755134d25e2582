/*
 * Booking outcome nested under BookResponse's data key: a reference number, a numeric id and a
 * payment intent.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class BookResult(
    @SerializedName("refNumber") val refNumber: String?,
    @SerializedName("booking_id") val bookingId: Long?,
    @SerializedName("intent") val paymentIntent: PaymentIntentData?,
)
