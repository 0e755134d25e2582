/*
 * Wraps a list of CancelReasonModel entries for cancelling a booking.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class CancelBookingModel(
    val reasonList: List<CancelReasonModel>
)
