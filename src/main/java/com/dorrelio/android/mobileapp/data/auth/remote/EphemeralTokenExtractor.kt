/*
 * Returns the ephemeral response's data string, or an empty string when data is null.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.EphemeralResponse

internal object EphemeralTokenExtractor : (EphemeralResponse) -> String {
    override fun invoke(response: EphemeralResponse): String = response.data ?: ""
}
