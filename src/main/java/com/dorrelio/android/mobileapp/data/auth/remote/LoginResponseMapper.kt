/*
 * Maps an auth response to a Profile and a String by passing its data payload to AuthMapper; the
 * supertype names AuthResponse by its fully qualified path, which is the same class imported
 * above.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse

internal object LoginResponseMapper :
    (com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse) -> Pair<Profile, String> {
    override fun invoke(response: AuthResponse): Pair<Profile, String> {
        return AuthMapper.mapResponseToAuthModelAndToken(response.data)
    }
}
