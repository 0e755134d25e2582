/*
 * Maps a profile response to a Profile through AuthMapper; unlike the auth mappers, it hands over
 * the whole response, not just its data.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AuthMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse

internal object ProfileResponseMapper : (ProfileResponse) -> Profile {
    override fun invoke(response: ProfileResponse): Profile = AuthMapper.mapResponseToAuthModel(response)
}
