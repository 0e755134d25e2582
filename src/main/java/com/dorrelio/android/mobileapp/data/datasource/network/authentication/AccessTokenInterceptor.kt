package com.dorrelio.android.mobileapp.data.datasource.network.authentication

import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored access token as "Authorization: Bearer <token>" when the user is signed in. */
class AccessTokenInterceptor(private val localStorage: LocalStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = localStorage.accessToken
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
