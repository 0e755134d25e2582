/*
 * Pairs a map marker with a mutable selection flag that starts false.
 */
package com.dorrelio.android.mobileapp.data.pojo

import com.google.android.gms.maps.model.Marker

data class SimpleTourPoint(
    val marker: Marker,
    var selected: Boolean = false
)
