/*
 * Ignores the MainResponse it is given and returns Unit, doing nothing else.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

internal object SaveBookingEditCallback : (MainResponse) -> Unit {
    override fun invoke(response: MainResponse) = Unit
}
