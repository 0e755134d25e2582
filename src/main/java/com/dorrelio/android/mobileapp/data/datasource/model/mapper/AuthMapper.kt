/*
 * Turns auth and profile responses into a Profile and an access token, using 0, empty strings or
 * an empty list for any missing field. Both Profile mappers fill the same ten fields, from
 * userResponse and from data respectively.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthData
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse

object AuthMapper {

    /**
     * A null AuthData, userResponse or tokenResponse gives a Profile with userId 0 and empty
     * fields, paired with an empty token string.
     */
    fun mapResponseToAuthModelAndToken(it: AuthData?): Pair<Profile, String>{
        return Pair(
            Profile(
                userId = it?.userResponse?.userId ?: 0,
                firstName = it?.userResponse?.firstName ?: "",
                lastName =it?.userResponse?.lastName ?: "",
                email = it?.userResponse?.email ?: "",
                nation =it?.userResponse?.nation ?: "",
                gender =it?.userResponse?.gender ?: "",
                dateOfBirth =it?.userResponse?.dateOfBirth ?: 0,
                avatarUrl = it?.userResponse?.avatarUrl ?: "",
                phone = it?.userResponse?.phone ?: "",
                socialNetworks = it?.userResponse?.socialTypes ?: emptyList()
        ),


            it?.tokenResponse?.accessToken ?: ""

        )
    }

    fun mapResponseToAuthModel(it: ProfileResponse ): Profile{
        return Profile(
            userId = it.data?.userId ?: 0,
            firstName = it.data?.firstName ?: "",
            lastName = it.data?.lastName ?: "",
            email = it.data?.email ?: "",
            nation = it.data?.nation ?: "",
            gender = it.data?.gender ?: "",
            dateOfBirth = it.data?.dateOfBirth ?: 0,
            avatarUrl = it.data?.avatarUrl ?: "",
            phone = it.data?.phone ?: "",
            socialNetworks = it.data?.socialTypes ?: emptyList()
        )
    }

    /**
     * Unit fills the first slot, so this returns the same Pair shape as the login mapper; a
     * missing token gives an empty string.
     */
    fun mapResponseToTokenModel(it: AuthData?): Pair<Unit, String> {
        return Pair(
            Unit,
            it?.tokenResponse?.accessToken ?: ""
        )
    }
}
