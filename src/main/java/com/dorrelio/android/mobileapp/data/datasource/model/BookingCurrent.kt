/*
 * Holds one booking selection in which every field is nullable, so any part may be unset.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class BookingCurrent(
    val date: String?,
    val time: String?,
    val persons: Int?,
    val children: Int?,
    val languageId: Int?,
    val tourId: Int?,
    val availability: Int?,
    val eventId: Int?
)
