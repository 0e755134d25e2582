// Plain stand-in for play-services-maps' GoogleMap (Google Play services is not in the host): a map
// that keeps the camera, markers, circles, settings and listeners the code gives it, projects them
// for its MapView (which draws them), calls the camera idle listener after the camera has moved and
// the marker click listener when a marker is tapped.
package com.google.android.gms.maps

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.cos

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: android.content.Context) = ConnectionResult.SUCCESS
}

class UiSettings internal constructor() {
    var isIndoorLevelPickerEnabled = true
    var isMyLocationButtonEnabled = true
    var isCompassEnabled = true
    var isZoomControlsEnabled = false

    /** There are no map gestures here to turn off (marker taps stay on, as in the library). */
    fun setAllGesturesEnabled(enabled: Boolean) {}
}

class GoogleMap internal constructor(private val view: View) {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val markers = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()
    private val redraw = Runnable { view.postInvalidate() }
    private var markerClickListener: OnMarkerClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var nextId = 0
    private val density get() = view.resources.displayMetrics.density
    private val width get() = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
    private val height get() = if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels

    val uiSettings = UiSettings()
    /**
     * Only a flag in this stub. The library draws the user's location layer and throws a
     * SecurityException when location permission has not been granted.
     */
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val projection get() = Projection(cameraPosition, width, height, density)

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker("m${nextId++}", options, markers, redraw).also { markers.add(it); redraw.run() }

    fun addCircle(options: CircleOptions): Circle = Circle(options, circles, redraw).also { circles.add(it); redraw.run() }

    fun clear() {
        markers.clear()
        circles.clear()
        redraw.run()
    }

    fun moveCamera(update: CameraUpdate) {
        val next = update.apply(cameraPosition, width, height, density)
        if (next == cameraPosition) return
        cameraPosition = next
        redraw.run()
        handler.post { cameraIdleListener?.onCameraIdle() }
    }

    /**
     * Jumps to the new camera at once, as moveCamera does. The library animates the move over time
     * instead.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    internal fun draw(canvas: Canvas) {
        val projection = projection
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawColor(0xFFE8E6E1.toInt())
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLUE
        circles.filter { it.isVisible }.forEach {
            val center = projection.toScreenLocation(it.center)
            val metersPerPixel = EARTH_CIRCUMFERENCE * cos(Math.toRadians(it.center.latitude)) / projection.scale
            canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), (it.radius / metersPerPixel).toFloat(), paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        markers.sortedBy { it.zIndex }.forEach { marker ->
            val point = projection.toScreenLocation(marker.position)
            canvas.save()
            canvas.rotate(marker.rotation, point.x.toFloat(), point.y.toFloat())
            val bitmap = marker.icon?.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, point.x - bitmap.width / 2f, point.y - bitmap.height.toFloat(), null)
            } else {
                canvas.drawCircle(point.x.toFloat(), point.y - 12 * density, 8 * density, paint)
            }
            canvas.restore()
        }
    }

    /** Passes a tap at (x, y) to the click listener of the topmost marker drawn there. */
    internal fun tap(x: Float, y: Float) {
        val projection = projection
        val marker = markers.sortedByDescending { it.zIndex }.firstOrNull { marker ->
            val point = projection.toScreenLocation(marker.position)
            val halfWidth = marker.icon?.bitmap?.width?.div(2f) ?: (12 * density)
            val iconHeight = marker.icon?.bitmap?.height?.toFloat() ?: (24 * density)
            x >= point.x - halfWidth && x <= point.x + halfWidth && y >= point.y - iconHeight && y <= point.y
        } ?: return
        // The listener's return value is ignored here. In the library, false lets the default
        // action run, which moves the camera to the marker and opens its info window.
        markerClickListener?.onMarkerClick(marker)
    }

    private companion object {
        const val EARTH_CIRCUMFERENCE = 40_075_016.686
    }
}
