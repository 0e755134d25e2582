/*
 * Carries a tour id plus from and to values as strings, with value equality from the data class.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class GetTourActiveEventsRequest(
    val tourId: Long,
    val from: String,
    val to: String
)
