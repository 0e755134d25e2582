/*
 * Interpolates between two map positions for marker movement; LinearFixed blends latitude and
 * longitude linearly.
 */
package com.dorrelio.android.mobileapp.internal

import com.google.android.gms.maps.model.LatLng

interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360
            }
            // E.g. longitudes 170 to -170: the delta of -340 becomes 20, so fraction 0.5 gives 180
            // rather than 0.
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }
}
