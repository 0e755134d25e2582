/*
 * Holds one review inbox item's booking, tour and provider details. It has the same fields as
 * InboxNoShow except persons.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class InboxReview(
    val bookingId: Long,
    val ref: String,
    val tourDate: String,
    val tourStartTime: String,
    val providerName: String,
    val providerLogo: String,
    val tourThumbBig: String,
    val tourName: String,
    val type: Int
)
