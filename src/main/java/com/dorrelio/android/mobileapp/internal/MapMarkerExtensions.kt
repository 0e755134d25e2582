/*
 * Animates a map marker to a new position and bearing. animateMarker runs two linear animators
 * together. One moves the marker along LatLngInterpolator.LinearFixed and the other turns it
 * through computeRotation. Both use start values captured when the call begins.
 */
package com.dorrelio.android.mobileapp.internal

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

fun Marker.animateMarker(endPosition: LatLng, endBearing: Float = 0f, duration: Long = 5000) {
    val startPosition = this.position
    val startBearing = this.rotation

    val latLngInterpolator: LatLngInterpolator = LatLngInterpolator.LinearFixed()
    // Rotation takes at most BEARING_UPDATE_DURATION: with the default 5000 ms the turn ends after
    // 500 ms while the move continues, and a 300 ms call uses 300 for both.
    val bearingUpdateDuration: Long = if(duration < BEARING_UPDATE_DURATION) duration else BEARING_UPDATE_DURATION

    val updateRotation = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = bearingUpdateDuration
        interpolator = LinearInterpolator()
        addUpdateListener { valueAnimation ->
            try {
                val rotation = computeRotation(valueAnimation.animatedFraction, startBearing, endBearing)
                this@animateMarker.rotation = rotation
            } catch (ex: Exception) {}
        }
    }

    val updatePosition = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        addUpdateListener { valueAnimation ->
            try {
                val fraction = valueAnimation.animatedFraction
                val nextLocation = latLngInterpolator.interpolate(fraction, startPosition, endPosition)
                position = nextLocation
            } catch (ex: Exception) {
            }
        }
    }

    AnimatorSet().apply {
        playTogether(updateRotation, updatePosition)
        start()
    }
}

private fun computeRotation(fraction: Float, start: Float, end: Float): Float {
    val normalizeEnd = end - start // rotate start to 0
    // Kotlin's % keeps the dividend's sign, so adding 360 yields 0..359 only when end - start is
    // at least -360, as happens when both bearings are in 0..360.
    val normalizedEndAbs = (normalizeEnd + 360) % 360

    val direction = (if (normalizedEndAbs > 180) -1 else 1).toFloat() // -1 = anticlockwise, 1 = clockwise
    val rotation = if (direction > 0) normalizedEndAbs else normalizedEndAbs - 360

    // E.g. start 350, end 10: normalized 20, turning clockwise, so fraction 0.5 gives 360,
    // returned as 0.
    val result = fraction * rotation + start
    return (result + 360) % 360
}

private const val BEARING_UPDATE_DURATION: Long = 500
