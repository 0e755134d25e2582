/*
 * Carries the tour id, date, time and language of a reservation availability request.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class TourAvailableReserveRequest(
    val tourId: Long,
    val date: String,
    val time: String,
    val language: String
)
