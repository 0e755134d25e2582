/*
 * Carries a booking id and a person count that may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class DataForNoShowPopup(
    val bookingId: Long,
    val persons: Int?
)
