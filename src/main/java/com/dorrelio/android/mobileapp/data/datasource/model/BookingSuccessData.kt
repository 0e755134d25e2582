package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality, hashing and copy ignore paymentType because it sits outside the constructor.
 */
@Parcelize
data class BookingSuccessData(
    val refNumber: String,
    val bookingId: Long,
    val paymentIntent: StripePaymentIntent
) : Parcelable {
    // Not written to the parcel; restored as empty.
    var paymentType: String = ""
}
