package com.dorrelio.android.mobileapp.data.datasource.network.authentication

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 refreshes the access token (auth/refresh) and repeats the request with the new one;
 * gives up (null) when the refresh fails, which has already signed the user out.
 */
class RefreshTokenAuthenticator(private val authRepository: AuthRepository) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = authRepository.refreshToken()
        if (token.isEmpty()) return null
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
