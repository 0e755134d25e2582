/*
 * Checks whether location can be used and asks the user to turn it on. checkGPSEnabled combines a
 * location provider check with the Play services check, which may show Google's error dialog.
 * enableGps rebuilds the shared GoogleApiClient, and its asynchronous onConnected callback runs
 * showSettingDialog. That dialog asks for high-accuracy location settings on the given Activity.
 * The client is the only shared state, and showSettingDialog does nothing until enableGps has
 * created it.
 */
package com.dorrelio.android.mobileapp.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

object GpsUtils {
    /**
     * One client for the whole process; each enableGps call rebuilds it, so its onConnected
     * callback uses the Activity from the latest call.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Check Google Play services available or not on given [context]
     */
    fun checkIfGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()

        // Returns true only for SUCCESS; every other result returns false, even after a resolution
        // dialog has been shown.
        val result = googleApi.isGooglePlayServicesAvailable(context)
        if (result != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(result)) {
                // When the error is resolvable, context must be an Activity or this cast throws;
                // 2404 is the request code the dialog's result carries.
                @Suppress("DEPRECATION")
                val dialog = googleApi.getErrorDialog(
                        context as Activity,
                        result,
                        2404
                )

                try {
                    dialog?.setCancelable(false)
                    dialog?.show()
                } catch (ex: ActivityNotFoundException) {
                    // If showing the dialog throws ActivityNotFoundException, the Play services
                    // store page opens instead.
                    context.startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms")
                            )
                    )
                }
            }

            return false
        }

        return true
    }

    fun checkGPSEnabled(activity: Activity): Boolean {
        // && short-circuits, so the Play services check and its possible dialog run only when a
        // location provider is enabled.
        return (GPSController.isAnyLocationProviderEnabled(activity)
                && checkIfGooglePlayServicesAvailable(activity))
    }

    fun enableGps(activity: Activity) {
        // Clearing the reference after disconnecting makes initGoogleApiClient build a new client
        // whose callback captures this activity, not an earlier one.
        disconnectGoogleApiClient()
        googleApiClient = null
        initGoogleApiClient(activity)
    }

    private fun initGoogleApiClient(activity: Activity) {
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(activity)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        override fun onConnected(bundle: Bundle?) {
                            showSettingDialog(activity)
                        }

                        override fun onConnectionSuspended(i: Int) {}
                    })
                    .addOnConnectionFailedListener { }
                    .build()
        }
        // connect is asynchronous; the dialog appears only once onConnected fires, and failures or
        // suspensions show nothing.
        googleApiClient!!.connect()
    }

    /**
     *  Show gps enable setting dialog.
     */
    internal fun showSettingDialog(activity: Activity) {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 0
            fastestInterval = 1000
        }

        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .apply { setAlwaysShow(true) }
            .let { builder ->
                googleApiClient?.let { api ->
                    LocationServices.SettingsApi.checkLocationSettings(api, builder.build())
                        .setResultCallback {
                            val status = it.status
                            // Only RESOLUTION_REQUIRED is handled: the system dialog starts and
                            // its outcome reaches the activity's onActivityResult with request
                            // code 22548; other statuses do nothing.
                            if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                try {
                                    status.startResolutionForResult(activity, 22548)
                                } catch (ex: IntentSender.SendIntentException) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                }
            }

    }

    private fun disconnectGoogleApiClient() {
        googleApiClient?.disconnect()
    }

}
