/*
 * Supplies Stripe ephemeral keys for tipping a booking by asking the repository for a key tied to
 * the stored reference number and the Stripe API version. Each request runs on an IO-dispatched
 * scope owned by this provider. The outcome is then handed to Stripe's listener from a main-thread
 * coroutine.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.provider

import android.util.Log
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementation of [EphemeralKeyProvider] for tips
 */

class TipEphemeralKeyProvider(
    private val repository: AuthRepository,
    private val refNumber: String
) : EphemeralKeyProvider {
    /**
     * One scope per provider instance, so all repository calls made by this provider run on the IO
     * dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)


    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        scope.launch {
            val result = repository.getTipEphemeral(refNumber, apiVersion)
            // Listener callbacks are delivered on the main thread
            scope.launch(Dispatchers.Main) {
                when (result) {
                    is ErrorResponse -> {
                        Log.d("TipEphemeralKeyProvider", " ${result.error}")
                        // Failures are reported with status code 0 and the repository's error text
                        // as the message.
                        keyUpdateListener.onKeyUpdateFailure(0, "${result.error}")
                    }
                    is DataResponse<*> ->
                        try {
                            // The cast requires the response data to be the raw key JSON string
                            // that Stripe parses.
                            keyUpdateListener.onKeyUpdate(result.data as String)
                        } catch (e: IOException) {
                            // A null exception message becomes an empty string.
                            keyUpdateListener.onKeyUpdateFailure(0, e.message ?: "")
                        }
                }
            }
        }
    }
}
