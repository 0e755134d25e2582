/*
 * Converts a user-data ProfileResponse into a Profile; as a function-type object it can be passed
 * wherever a (ProfileResponse) -> Profile is expected.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse

/**
 * Mapper for the user-data response — delegates to
 * [AuthMapper.mapResponseToAuthModel].
 */
internal object UserDataProfileMapper : (ProfileResponse) -> Profile {
    override fun invoke(response: ProfileResponse): Profile {
        // The result is exactly what AuthMapper produces, with no fields set here.
        return AuthMapper.mapResponseToAuthModel(response)
    }
}
