// Plain stand-ins for play-services-maps' marker, circle and icon options (Google Play services is not
// in the host): they carry what the stand-in GoogleMap keeps and draws. A marker is drawn with its
// bottom centre on its position (the anchor every caller sets), so anchor/flat/title are accepted
// and not kept.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng = LatLng(0.0, 0.0)
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun title(title: String?) = this
    fun anchor(u: Float, v: Float) = this
    fun flat(flat: Boolean) = this
}

class CircleOptions {
    var center: LatLng = LatLng(0.0, 0.0)
        private set
    var radius = 0.0
        private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
}

class Circle internal constructor(options: CircleOptions, private val owner: MutableList<Circle>, private val onChange: Runnable) {
    val center = options.center
    val radius = options.radius
    var isVisible = true
        set(value) {
            field = value
            onChange.run()
        }

    fun remove() {
        owner.remove(this)
        onChange.run()
    }
}
