// Small working replacement for android-maps-utils' SphericalUtil.computeDistanceBetween (the
// great-circle distance in metres, haversine formula). The library's own class reads LatLng, which
// is compiled from these sources, and Kotlin 1.9 cannot resolve a source class in a library's
// signature; this class, from sources too, takes its place for the compiler (same shape, so either
// copy works at run time).
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object SphericalUtil {
    private const val EARTH_RADIUS = 6_371_009.0

    @JvmStatic
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS * asin(sqrt(h.coerceAtMost(1.0)))
    }
}
