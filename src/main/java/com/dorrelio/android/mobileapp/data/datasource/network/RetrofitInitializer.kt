/*
 * Builds Retrofit API instances on shared OkHttp settings. initApi chooses between a plain client
 * and one that adds an access-token interceptor and a refresh-token authenticator on top of the
 * same base builder. Dependencies come from Koin by name, so the named interceptor and
 * authenticator must be registered before either client is built. okHttpClient and
 * authOkHttpClient are getters, so each access makes a new builder, dispatcher and client.
 */
package com.dorrelio.android.mobileapp.data.datasource.network

import com.dorrelio.android.mobileapp.BuildConfig
import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.AccessTokenInterceptor
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.DeviceInfoInterceptor
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.RefreshTokenAuthenticator
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInitializer : KoinComponent {

    inline fun <reified T> initApi(isAuthClient: Boolean, gson: Gson = GsonBuilder().create()): T =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(if (isAuthClient) authOkHttpClient else okHttpClient.build())
            .baseUrl(Constants.BASE_URL)
            .build()
            .create(T::class.java)

    /** default client configuration */
    val okHttpClient: OkHttpClient.Builder get() {
        // maxRequests = 1 lets this client run one request at a time; since each getter call makes
        // its own Dispatcher, the limit is per client, not across APIs.
        val dispatcher = Dispatcher().apply { maxRequests = 1 }
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(get<DeviceInfoInterceptor>(named("device_info_interceptor")))
            .retryOnConnectionFailure(true)

        // Non-release builds log full request and response bodies; release builds instead get a
        // TLSv1.2 socket factory.
        if (BuildConfig.BUILD_TYPE != "release") {
            val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            httpClient.addInterceptor(loggingInterceptor)
        } else {
            try {
                // TLSv1.2 socket factory backed by the platform default trust manager
                val trustManager = getTrustManager()
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, arrayOf(trustManager), null)
                val sslSocketFactory = sslContext.getSocketFactory()
                httpClient.sslSocketFactory(sslSocketFactory, trustManager)
            } catch (e: Exception) {
                // If TLS setup fails, including the check in getTrustManager, the error is only
                // printed and the client keeps OkHttp's default socket factory.
                e.printStackTrace()
            }
        }

        return httpClient
    }

    private fun getTrustManager(): X509TrustManager {
        val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
        // Throws IllegalStateException unless there is exactly one X509TrustManager.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            ("Unexpected default trust managers:" + trustManagers.contentToString())
        }
        return trustManagers[0] as X509TrustManager
    }

    /** client with interceptor with access token and refresh token authenticator */
    val authOkHttpClient: OkHttpClient get() {
        // The additions go to a fresh builder from okHttpClient, so the plain client is not
        // changed.
        return okHttpClient
            .addInterceptor(get<AccessTokenInterceptor>(named("auth_interceptor")))
            .authenticator(get<RefreshTokenAuthenticator>(named("authenticator")))
            .build()
    }
}
