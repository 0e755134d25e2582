/*
 * Describes a booking by reference, tour, provider, price, city, payment variant and guest count.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsBookData(
    val refNumber: String,
    val tourId: Long,
    val tourName: String,
    val language: String,
    val providerName: String,
    val tourPrice: String,
    val city: String,
    val paymentVariant: String,
    val guestCount: String
) : Parcelable
