/*
 * Limits for an event's booking, where any field may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class BookingAvailability(
    val eventId:Int?,
    val hasLimit:Boolean?,
    val limit:Int?,
    val paxLimit:Int?
)
