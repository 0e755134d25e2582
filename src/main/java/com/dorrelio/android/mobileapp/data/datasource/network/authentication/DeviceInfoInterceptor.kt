package com.dorrelio.android.mobileapp.data.datasource.network.authentication

import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device and app headers to every request. App-Version carries the same version string
 * AuthRepository sends as app_version; the backend answers 303 (force update) to older ones.
 */
class DeviceInfoInterceptor(private val localStorage: LocalStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Device-Token", localStorage.deviceToken)
            .header("Device-Model", Constants.DEVICE_MODEL)
            .header("Device-Os", Constants.DEVICE_OS)
            .header("App-Version", "2.6.9")
            .build()
    )
}
