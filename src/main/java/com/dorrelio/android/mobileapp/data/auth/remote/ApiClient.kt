package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.datasource.network.RetrofitInitializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service against Constants.BASE_URL on one of the RetrofitInitializer clients:
 * authorized = true adds the access token and the refresh-token authenticator.
 */
object ApiClient {
    fun <T> create(service: Class<T>, authorized: Boolean): T = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(if (authorized) RetrofitInitializer.authOkHttpClient else RetrofitInitializer.okHttpClient.build())
        .baseUrl(Constants.BASE_URL)
        .build()
        .create(service)
}
