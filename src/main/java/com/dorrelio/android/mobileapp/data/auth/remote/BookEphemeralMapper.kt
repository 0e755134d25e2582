/*
 * Extracts the string payload from an EphemeralResponse.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.EphemeralResponse

object BookEphemeralMapper : (EphemeralResponse) -> String {
    override fun invoke(responseData: EphemeralResponse): String {
        // Null data yields an empty string rather than null.
        return responseData.data ?: ""
    }
}
