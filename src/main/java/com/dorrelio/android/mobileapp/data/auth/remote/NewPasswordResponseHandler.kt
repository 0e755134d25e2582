package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

/**
 * New-password response handler.
 */
internal object NewPasswordResponseHandler : (MainResponse) -> Unit {
    /**
     * Ignores the response and fits the (MainResponse) -> Unit handler shape.
     */
    override fun invoke(response: MainResponse) { /* No-op for new password */ }
}
