/*
 * Groups language, time, customer-limit, availability and current-booking values for a booking
 * edit; every property is nullable, so readers must handle absent data.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class BookingEditInfo(
    val languages: Map<Int, String>?,
    val times: List<String>?,
    val minCustomers: Int?,
    val limitChildren: Int?,
    val maxAdultsPerBooking: Int?,
    val maxAdultsForFreeBooking: Int?,
    val availability: BookingAvailability?,
    val currentBooking: BookingCurrent?
)
