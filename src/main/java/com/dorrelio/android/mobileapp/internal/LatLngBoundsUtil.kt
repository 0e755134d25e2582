/*
 * Computes a LatLngBounds enclosing a list of coordinates. It tracks the extreme latitudes and
 * longitudes in one pass, then widens the box by 0.01 degrees on each side.
 */
package com.dorrelio.android.mobileapp.internal

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object LatLngBoundsUtil {
    fun generateLatLngBounds(coordinates: List<LatLng>): LatLngBounds {
        var north = 0.0
        var south = 0.0
        var west = 0.0
        var east = 0.0

        // With zero coordinates the loop is skipped and the bounds collapse to the single
        // point (0, 0).
        if(coordinates.size > 0) {
            coordinates.forEachIndexed { index, latLng ->
                val currentLatLng = coordinates[index]
                // The first point seeds all four edges, so later comparisons start from real data
                // rather than from 0.
                if(index == 0) {
                    north = latLng.latitude
                    south = latLng.latitude
                    west = latLng.longitude
                    east = latLng.longitude
                } else {
                    if(currentLatLng.latitude > north) {
                        north = currentLatLng.latitude
                    } else if(currentLatLng.latitude < south) {
                        south = currentLatLng.latitude
                    }

                    if(currentLatLng.longitude < west) {
                        west = currentLatLng.longitude
                    } else if(currentLatLng.longitude > east) {
                        east = currentLatLng.longitude
                    }
                }
            }

            // Padding keeps edge points off the border and gives a single point a 0.02-degree box.
            // E.g. (10, 20) and (12, 18) give north 12, south 10, west 18, east 20, so the bounds
            // run from southwest (9.99, 17.99) to northeast (12.01, 20.01).
            north += 0.01
            south -= 0.01
            west -= 0.01
            east += 0.01
        }

        return LatLngBounds(LatLng(south, west), LatLng(north, east))
    }
}
