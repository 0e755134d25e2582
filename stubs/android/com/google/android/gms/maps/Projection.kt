// Plain stand-ins for play-services-maps' camera classes (Google Play services is not in the host).
// The stand-in map uses the Web Mercator projection with 256 dp tiles: Projection turns points into
// screen positions for the map's camera and view size, and a CameraUpdate gives the next camera
// (newLatLngBounds fits the bounds into the view, less the padding).
package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

/** Mercator x and y of a point, each in [0, 1) across the world, and back. */
internal fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0
internal fun mercatorY(latitude: Double): Double {
    val s = sin(Math.toRadians(latitude)).coerceIn(-0.9999, 0.9999)
    return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
}
internal fun mercatorLatitude(y: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

class Projection internal constructor(camera: CameraPosition, private val width: Int, private val height: Int, density: Float) {
    /** World size in pixels at the camera's zoom. */
    internal val scale = 256.0 * density * 2.0.pow(camera.zoom.toDouble())
    private val centerX = mercatorX(camera.target.longitude) * scale
    private val centerY = mercatorY(camera.target.latitude) * scale

    fun toScreenLocation(location: LatLng) = Point(
        (mercatorX(location.longitude) * scale - centerX + width / 2.0).roundToInt(),
        (mercatorY(location.latitude) * scale - centerY + height / 2.0).roundToInt()
    )

    fun fromScreenLocation(point: Point): LatLng {
        val x = (point.x - width / 2.0 + centerX) / scale
        val y = (point.y - height / 2.0 + centerY) / scale
        return LatLng(mercatorLatitude(y), x * 360.0 - 180.0)
    }

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(LatLngBounds(fromScreenLocation(Point(0, height)), fromScreenLocation(Point(width, 0))))
}

class CameraUpdate internal constructor(
    private val target: LatLng?,
    private val zoom: Float?,
    private val bounds: LatLngBounds?,
    private val padding: Int
) {
    internal fun apply(current: CameraPosition, width: Int, height: Int, density: Float): CameraPosition {
        if (bounds == null) return CameraPosition(target!!, clampZoom(zoom ?: current.zoom))
        val x1 = mercatorX(bounds.southwest.longitude)
        var x2 = mercatorX(bounds.northeast.longitude)
        if (x2 < x1) x2 += 1.0
        val y1 = mercatorY(bounds.northeast.latitude)
        val y2 = mercatorY(bounds.southwest.latitude)
        val tile = 256.0 * density
        val fit = minOf((width - 2.0 * padding) / ((x2 - x1) * tile), (height - 2.0 * padding) / ((y2 - y1) * tile))
        val center = LatLng(mercatorLatitude((y1 + y2) / 2), (x1 + x2) / 2 * 360.0 - 180.0)
        return CameraPosition(center, clampZoom(log2(fit).toFloat()))
    }

    private fun clampZoom(zoom: Float) = if (zoom.isNaN()) MIN_ZOOM else zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null, null, 0)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom, null, 0)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(null, null, bounds, padding)
}
