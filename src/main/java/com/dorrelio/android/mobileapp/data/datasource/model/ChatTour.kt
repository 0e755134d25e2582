/*
 * Holds the tour and provider details shown for a booking chat, all as strings except the integer
 * booking type.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ChatTour(
    val refNumber: String,
    val name: String,
    val image: String,
    val date: String,
    val time: String,
    val language: String,
    val length: String,
    val providerName: String,
    val providerLogo: String,
    val bookingType: Int
)
