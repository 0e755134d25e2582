package com.dorrelio.android.mobileapp

import android.Manifest
import android.os.Build

/**
 * App-wide values. BASE_URL is the backend setting of the build (BuildConfig.BACKEND_URL, ending
 * with "/"); the device fields go with the auth requests.
 */
object Constants {
    const val BASE_URL: String = BuildConfig.BACKEND_URL
    val DEVICE_MODEL: String = Build.MODEL
    val DEVICE_OS: String = Build.VERSION.RELEASE
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
