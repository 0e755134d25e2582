/*
 * Sign-up payload; the device and app fields default to empty strings and are var, so callers can
 * fill them after construction.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class RegistrationRequest(
    val firstName: String,
    val email: String,
    val password: String,
    val fcmToken: String,
    var deviceToken: String = "",
    var deviceModel: String = "",
    var deviceOs: String = "",
    var appVersion: String = ""
)
