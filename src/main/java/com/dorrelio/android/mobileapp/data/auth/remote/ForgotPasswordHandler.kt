package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

/**
 * Returns Unit, so the caller gets no data from the response.
 */
object ForgotPasswordHandler : (MainResponse) -> Unit {
    override fun invoke(data: MainResponse) {
        // The response carries nothing to map
    }
}
