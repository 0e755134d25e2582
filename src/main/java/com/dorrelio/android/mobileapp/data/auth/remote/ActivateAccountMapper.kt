/*
 * Turns an AuthResponse into a Profile and token pair by passing only its data payload to
 * AuthMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse

object ActivateAccountMapper : (AuthResponse) -> Pair<Profile, String> {
    override fun invoke(responseData: AuthResponse): Pair<Profile, String> {
        // This object adds no checks of its own to the payload.
        return AuthMapper.mapResponseToAuthModelAndToken(responseData.data)
    }
}
