/*
 * Holds one no-show inbox item's booking, tour and provider details. persons is the only nullable
 * field, and type is an Int.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class InboxNoShow(
    val bookingId: Long,
    val ref: String,
    val tourDate: String,
    val tourStartTime: String,
    val providerName: String,
    val providerLogo: String,
    val tourThumbBig: String,
    val tourName: String,
    val persons: Int?,
    val type: Int
)
