/*
 * Wraps the fused provider's one-shot last-location task as a suspend call that resumes with the
 * location, or with null when the task fails.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.location

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FusedLocationSource(private val locationProvider: FusedLocationProviderClient) {

    suspend fun getLastKnownLocation(): Location? = suspendCancellableCoroutine { continuation ->

        locationProvider
            .lastLocation
            .addOnSuccessListener { location ->
                if (continuation.isActive) continuation.resume(location)
            }
            .addOnFailureListener {
                if (continuation.isActive) continuation.resume(null)
            }
    }

}
