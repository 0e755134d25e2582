/*
 * Mutable tab state: two tabs, with upcoming bookings selected by default.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

data class TabViewState(
  var tabCount: Int = 2,
  var selectedType: BookingType = BookingType.UPCOMING
)
