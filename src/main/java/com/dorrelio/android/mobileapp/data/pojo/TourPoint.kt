/*
 * Describes one tour point on the map by position, availability status and event id, with a
 * mutable optional marker and selection flag that start null and false.
 */
package com.dorrelio.android.mobileapp.data.pojo

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

data class TourPoint(
    var latLng: LatLng,
    val availabilityStatus: Int,
    val eventId: Long = 0L,
    var marker: Marker? = null,
    var selected: Boolean = false
)
