/*
 * Lazily fetches the system LocationManager once and caches it in this singleton, then answers
 * which location providers are enabled. Only the context passed on the first call is used to
 * obtain the manager; later contexts are ignored. getAvailableProvider picks GPS when both
 * providers are on, then network, then GPS alone, and otherwise returns null.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.Context
import android.location.LocationManager

object GPSController {
    val TAG = GPSController::class.simpleName
    private var locationManager: LocationManager? = null

    fun getInstance(context: Context): LocationManager? {
        if (locationManager == null) {
            // Double-checked locking on the LocationManager class object, so concurrent first
            // calls create the cached manager only once.
            synchronized(LocationManager::class.java) {
                if (locationManager == null) {
                    locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                }
            }
        }

        return locationManager
    }

    private fun isGPSLocationProviderEnabled(context: Context): Boolean {
        val locationManager: LocationManager? = getInstance(context)
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun isNetworkLocationProviderEnabled(context: Context): Boolean {
        val locationManager: LocationManager? = getInstance(context)
        return locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isAnyLocationProviderEnabled(context: Context): Boolean {
        return isGPSLocationProviderEnabled(context) || isNetworkLocationProviderEnabled(context)
    }

    /**
     * With GPS on and network off, the first two checks fail and the third returns GPS. With both
     * off, the result is null, and callers must handle that.
     */
    fun getAvailableProvider(context: Context): String? {
        //Try GPS first
        if (isGPSLocationProviderEnabled(context) && isNetworkLocationProviderEnabled(context))
            return LocationManager.GPS_PROVIDER

        //then Network
        if (isNetworkLocationProviderEnabled(context))
            return LocationManager.NETWORK_PROVIDER

        //last chance GPS
        if (isGPSLocationProviderEnabled(context))
            return LocationManager.GPS_PROVIDER

        //No provider provided
        return null
    }
}
