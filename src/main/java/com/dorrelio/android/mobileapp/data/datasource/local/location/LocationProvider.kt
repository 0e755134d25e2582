/*
 * Receives fused location updates on the main looper, reverse-geocodes each fix in an IO
 * coroutine, and passes the resulting LocationData to one registered callback. A fix is delivered
 * only while updates are switched on, and only if it lies more than 200 m from the last delivered
 * fix or no fix is remembered. turnOnUpdates replays the remembered fix, while init and
 * stopLocationUpdates clear it.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.dorrelio.android.mobileapp.internal.debugErrorLog
import com.dorrelio.android.mobileapp.internal.debugLog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private const val INTERVAL_TIME = 60_000L // 1 minute
private const val UPDATE_DISPLACEMENT = 200f // 200 meters

class LocationProvider(context: Context, private val geocoder: Geocoder) : LocationCallback() {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private var lastLocation: Location? = null

    /**
     * The platform request already filters by 200 m, but returnLocationData applies the same
     * threshold again against the last delivered fix, not the last reported one.
     */
    private val reqSetting: LocationRequest = LocationRequest.create().apply {
        interval = INTERVAL_TIME
        smallestDisplacement = UPDATE_DISPLACEMENT
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private var locationCallback: ((newLocationData: LocationData) -> Unit)? = null

    private var locationUpdateOn = false

    fun initLocationUpdates(
        locationCallback: (newLocationData: LocationData) -> Unit
    ) {
        this.locationCallback = locationCallback
        fusedLocationClient.requestLocationUpdates(
            reqSetting,
            this,
            Looper.getMainLooper()
        )
        locationUpdateOn = true
    }
    
    /**
     * Clearing the remembered fix lets the next fix pass the distance check wherever it is.
     */
    fun init() {
        lastLocation = null
    }

    @Synchronized
    fun turnOnUpdates() {
        locationUpdateOn = true
        // Re-geocodes the last delivered fix after clearing it, so it passes the distance check
        // and reaches the callback again.
        lastLocation?.let {
            lastLocation = null
            getAdditionalInfo(it)
        }
    }

    fun turnOffUpdates() {
        locationUpdateOn = false
    }

    fun stopLocationUpdates() {
        // Cancelling the scope also drops geocoding still in flight; the scope is not recreated
        // afterwards.
        scope.cancel()
        lastLocation = null
        locationUpdateOn = false
        locationCallback = null
        fusedLocationClient.removeLocationUpdates(this)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        val newLocation = locationResult.lastLocation
        // Called on the main looper given in initLocationUpdates; the geocoding itself runs off
        // it.
        getAdditionalInfo(newLocation)
    }

    private fun getAdditionalInfo(location: Location) {
        scope.launch {
            try {
                debugLog(
                    LocationProvider::class.java.name,
                    "Newest Location: $location"
                )
                val locationData = getLocationData(location.latitude, location.longitude)
                debugLog(
                    LocationProvider::class.java.name,
                    "Location data: $locationData"
                )
                returnLocationData(location, locationData)
            } catch (e: Exception) {
                // Any failure, including one from the geocoder, still delivers the bare
                // coordinates, with a null country code and an empty admin area.
                returnLocationData(
                    location,
                    LocationData(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                )
                debugErrorLog(
                    LocationProvider::class.java.name,
                    "Error with getting address from location",
                    e
                )
            }
        }
    }

    @Synchronized
    internal fun returnLocationData(newLocation: Location, locationData: LocationData) {
        // When reached from getAdditionalInfo this runs on Dispatchers.IO threads, so the callback
        // is invoked off the main thread; synchronization keeps the check and the update of
        // lastLocation together.
        val displacementBetweenLocation = getDistanceBetweenPreviousLocation(newLocation)
        if (locationUpdateOn && displacementBetweenLocation > UPDATE_DISPLACEMENT) {
            locationCallback?.invoke(locationData)
            // Only delivered fixes update lastLocation, so many small steps are measured from the
            // last delivered point until they add up past 200 m.
            lastLocation = newLocation
        }
    }

    private fun getDistanceBetweenPreviousLocation(newLocation: Location): Float {
        val lastLoc = lastLocation
        return if (lastLoc == null) {
            Float.MAX_VALUE
        } else {
            lastLoc.distanceTo(newLocation)
        }
    }

    @Throws(IOException::class)
    fun getLocationData(
        latitude: Double,
        longitude: Double
    ): LocationData {
        val addresses: List<Address>? = geocoder.getFromLocation(
            latitude,
            longitude,
            1
        )

        // Only the first address counts; a null list or missing fields give empty strings, so a
        // successful lookup never yields a null country code.
        val memberCountryCode = addresses?.get(0)?.countryCode.orEmpty()

        val memberAdminArea = addresses?.get(0)?.adminArea.orEmpty()

        return LocationData(
            latitude = latitude,
            longitude = longitude,
            countryCode = memberCountryCode,
            adminArea = memberAdminArea
        )
    }

}
