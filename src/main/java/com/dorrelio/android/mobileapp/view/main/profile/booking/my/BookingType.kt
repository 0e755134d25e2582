/*
 * Three booking categories; BookingsAdapter treats only LIVE differently when a row is tapped.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

enum class BookingType{
    LIVE, UPCOMING, PREVIOUS
}
