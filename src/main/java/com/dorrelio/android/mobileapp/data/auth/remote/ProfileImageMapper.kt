/*
 * Converts a profile-image ProfileResponse into a Profile by passing it unchanged to AuthMapper,
 * so the result equals what UserDataProfileMapper gives for the same response.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse

/**
 * Mapper for the profile-image response — simply delegates
 * to [AuthMapper.mapResponseToAuthModel].
 */
internal object ProfileImageMapper : (ProfileResponse) -> Profile {
    override fun invoke(response: ProfileResponse): Profile {
        // Nothing is added or checked here; any change in AuthMapper shows up in both mappers.
        return AuthMapper.mapResponseToAuthModel(response)
    }
}
