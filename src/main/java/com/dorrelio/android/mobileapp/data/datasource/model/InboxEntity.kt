/*
 * Holds one inbox notification row as plain values: its ids, the notification time as a Long, tour
 * details and a type string.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class InboxEntity(
    val id: Long,
    val bookingId: Long,
    val notificationDate: Long,
    val tourThumbBig: String,
    val tourName: String,
    val type: String
)
