/*
 * Login payload whose device and app-version fields default to empty and stay mutable for later
 * filling.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class LoginRequest(
        val email: String,
        val password: String,
        val fcmToken: String,
        var deviceToken: String = "",
        var deviceModel: String = "",
        var deviceOs: String = "",
        var appVersion: String = ""
)
