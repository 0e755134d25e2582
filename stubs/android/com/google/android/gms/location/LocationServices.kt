// Plain stand-in for play-services-location (Google Play services is not in the host). The fused
// client answers from the platform LocationManager (gps, network and fused providers; a test or the
// start run sets their locations, e.g. through Robolectric's ShadowLocationManager): lastLocation is
// the newest last known location, and requestLocationUpdates reports that location at once and then
// the providers' updates. The settings API and the Google API client answer as they do without
// Google Play services: the client never connects and the settings check cannot change settings.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest private constructor() {
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var smallestDisplacement = 0f
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult private constructor(val locations: List<Location>) {
    val lastLocation: Location get() = locations.last()

    companion object {
        @JvmStatic
        fun create(locations: List<Location>) = LocationResult(locations)
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()
    private val providers
        get() = manager.allProviders.filter { it != LocationManager.PASSIVE_PROVIDER }

    private fun newestKnownLocation(): Location? =
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    val lastLocation: Task<Location?>
        get() = try {
            Tasks.forResult(newestKnownLocation())
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> = try {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        providers.forEach {
            manager.requestLocationUpdates(it, request.interval, request.smallestDisplacement, listener, looper)
        }
        newestKnownLocation()?.let { location -> Handler(looper).post { listener.onLocationChanged(location) } }
        Tasks.forResult(null)
    } catch (e: SecurityException) {
        Tasks.forException(e)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class LocationSettingsRequest private constructor() {
    class Builder {
        fun addLocationRequest(request: LocationRequest) = this
        fun setAlwaysShow(show: Boolean) = this
        fun build() = LocationSettingsRequest()
    }
}

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

class LocationSettingsResult internal constructor(private val status: Status) : Result {
    override fun getStatus() = status
}

interface SettingsApi {
    fun checkLocationSettings(client: GoogleApiClient, request: LocationSettingsRequest): PendingResult<LocationSettingsResult>
}

object LocationServices {
    /** Its client reports that Google Play services is missing when the Google API client connects. */
    @JvmField
    val API: Api<Api.ApiOptions.NoOptions> = Api("LocationServices.API", MissingServiceClientBuilder(), Api.ClientKey())

    @JvmField
    val SettingsApi: SettingsApi = object : SettingsApi {
        override fun checkLocationSettings(client: GoogleApiClient, request: LocationSettingsRequest) =
            PendingResults.immediatePendingResult(LocationSettingsResult(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
    }

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
