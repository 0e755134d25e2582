/*
 * Holds a map position together with a minimum and maximum zoom level.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map

import com.google.android.gms.maps.model.LatLng

data class ZoomPreferences(val position: LatLng, val minZoomLevel : Int, val maxZoomLevel : Int)
