/*
 * Groups short booking summaries into previous, upcoming and live lists, each non-null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class AllBookings(
    val previousBookings: List<BookingShortInfo>,
    val upcomingBookings: List<BookingShortInfo>,
    val liveBookings: List<BookingShortInfo>
)
