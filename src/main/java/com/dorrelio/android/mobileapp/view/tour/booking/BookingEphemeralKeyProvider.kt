package com.dorrelio.android.mobileapp.view.tour.booking

import android.util.Log
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementation of [EphemeralKeyProvider] for bookings: the key is requested for [email], the
 * e-mail the booking is made with (empty until the booking form has one).
 */
class BookingEphemeralKeyProvider(
    private val repository: AuthRepository,
    private val email: String = ""
) : EphemeralKeyProvider {
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        scope.launch {
            val result = repository.getBookEphemeral(apiVersion, email)
            // Listener callbacks are delivered on the main thread
            scope.launch(Dispatchers.Main) {
                when (result) {
                    is ErrorResponse -> {
                        Log.d("BookingEphemeralKeyProvider", " ${result.error}")
                        keyUpdateListener.onKeyUpdateFailure(0, "${result.error}")
                    }
                    is DataResponse -> keyUpdateListener.onKeyUpdate(result.data)
                }
            }
        }
    }
}
