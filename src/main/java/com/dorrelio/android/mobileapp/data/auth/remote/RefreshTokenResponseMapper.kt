/*
 * Maps an auth response's data to a Unit and String pair through
 * AuthMapper.mapResponseToTokenModel; the Unit side carries no value, so the string is the only
 * payload.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse

internal object RefreshTokenResponseMapper :
    (com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse) -> Pair<Unit, String> {
    override fun invoke(response: AuthResponse): Pair<Unit, String> {
        return AuthMapper.mapResponseToTokenModel(response.data)
    }
}
