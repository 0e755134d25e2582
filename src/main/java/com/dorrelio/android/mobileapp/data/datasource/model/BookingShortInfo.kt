/*
 * Non-null summary of one booking: its ids and reference, tour and provider display strings, date,
 * start time and language, an Int status code, and review and tip availability flags.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class BookingShortInfo(
    val bookingId: Long,
    val bookingRef: String,
    val tourPicture: String,
    val providerPicture: String,
    val tourType: String,
    val tourName: String,
    val providerName: String,
    val tourDate: String,
    val tourStartTime: String,
    val tourLanguage: String,
    val bookingStatus: Int,
    val eventId: Long,
    val reviewAvailable: Boolean,
    val tipAvailable: Boolean
)
