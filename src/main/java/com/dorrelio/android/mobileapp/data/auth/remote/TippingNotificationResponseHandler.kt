package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

/**
 * Tipping-notification response handler.
 */
internal object TippingNotificationResponseHandler : (MainResponse) -> Unit {
    /**
     * Ignores the response and fits the (MainResponse) -> Unit handler shape.
     */
    override fun invoke(response: MainResponse) { /* No-op for tipping notification */ }
}
