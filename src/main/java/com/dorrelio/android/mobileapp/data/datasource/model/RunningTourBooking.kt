/*
 * Plain value type grouping a tour booking's identifiers, tour name, language and image, two
 * nullable map coordinates, seconds left, an integer status, three money strings and four
 * availability or finished flags.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import com.google.android.gms.maps.model.LatLng

data class RunningTourBooking(
    val bookingRef: String,
    val bookingId: Long,
    val eventId: Long,
    val tourName: String,
    val tourLanguage: String,
    val tourImage: String,
    val tourCoordinates: LatLng?,
    val lastGuideCoordinates: LatLng?,
    val tourLengthLeftSec: Int,
    val bookingStatus: Int,
    val totalCost: String,
    val paid: String,
    val leftToPay: String,
    val isFinished: Boolean,
    val conversationAvailable: Boolean,
    val tourReviewAvailable: Boolean,
    val tourTipAvailable: Boolean
)
