// Plain stand-in for play-services-maps' geometry classes (Google Play services is not in the host).
// LatLng keeps the library's shape (public final latitude/longitude fields, a (double, double)
// constructor), which android-maps-utils' SphericalUtil reads; latitude is clamped to [-90, 90]
// and longitude wrapped into [-180, 180).
package com.google.android.gms.maps.model

class LatLng(latitude: Double, longitude: Double) {
    @JvmField
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)

    @JvmField
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    override fun equals(other: Any?) = other is CameraPosition && other.target == target && other.zoom == zoom

    override fun hashCode() = 31 * target.hashCode() + zoom.hashCode()
}
