package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

/**
 * Verification code response handler.
 */
internal object VerificationCodeResponseHandler : (MainResponse) -> Unit {
    /**
     * Ignores the response and fits the (MainResponse) -> Unit handler shape.
     */
    override fun invoke(response: MainResponse) { /* No-op for verification code */ }
}
