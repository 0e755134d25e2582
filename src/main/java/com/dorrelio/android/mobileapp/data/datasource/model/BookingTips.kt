/*
 * Pairs a tip amount as a Double with a Long date.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class BookingTips(
    val sum: Double,
    val date: Long
)
