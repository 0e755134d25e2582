/*
 * Parcelable tip payment: an amount, a booking reference, and whether a suggested option produced
 * it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayData(
    val value: Double,
    var refNumber: String,
    var isSuggested: Boolean
) : Parcelable
