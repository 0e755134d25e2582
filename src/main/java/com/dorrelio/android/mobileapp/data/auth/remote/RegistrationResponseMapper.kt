/*
 * Turns an auth response into a Profile paired with a String by delegating its data payload to
 * AuthMapper, exactly as the login mapper does.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse

internal object RegistrationResponseMapper : (AuthResponse) -> Pair<Profile, String> {
    override fun invoke(response: AuthResponse): Pair<Profile, String> {
        return AuthMapper.mapResponseToAuthModelAndToken(response.data)
    }
}
