/*
 * Builds a DorrelioApi client that uses RetrofitInitializer's authOkHttpClient, a default Gson
 * converter and Constants.BASE_URL as the root.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.datasource.network.RetrofitInitializer
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AuthDorrelioApiFactory : () -> DorrelioApi {

    override fun invoke(): DorrelioApi {
        // let only scopes RetrofitInitializer, and its last expression, the builder, is returned.
        val retrofitClient: Retrofit.Builder = RetrofitInitializer.let { retrofit ->
            val gson = GsonBuilder().create()

            val retrofitBuilder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(retrofit.authOkHttpClient)
                .baseUrl(Constants.BASE_URL)

            retrofitBuilder
        }

        // Each invoke makes a new Gson, Retrofit and service proxy, and nothing is cached.
        return retrofitClient.build().create(DorrelioApi::class.java)
    }
}
