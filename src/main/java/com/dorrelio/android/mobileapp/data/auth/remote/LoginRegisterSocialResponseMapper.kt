/*
 * Turns an auth response into a Profile paired with a String by delegating its data payload to
 * AuthMapper.mapResponseToAuthModelAndToken, the same mapping the login and registration mappers
 * use.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse

internal object LoginRegisterSocialResponseMapper :
    (AuthResponse) -> Pair<Profile, String> {
    override fun invoke(response: AuthResponse): Pair<Profile, String> {
        return AuthMapper.mapResponseToAuthModelAndToken(response.data)
    }
}
