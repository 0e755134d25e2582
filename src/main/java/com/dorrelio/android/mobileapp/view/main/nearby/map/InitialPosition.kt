/*
 * Starting camera point for a map: coordinates plus a zoom level.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map

import com.google.android.gms.maps.model.LatLng

data class InitialPosition(
    val latLng: LatLng,
    val zoomLvl: Float
)
