/*
 * Bundles an activation token with push-messaging, device and app details; every field is a
 * mutable string defaulting to empty.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ActivateRequest(
    var activateToken: String = "",
    var fcmToken: String = "",
    var deviceToken: String = "",
    var deviceModel: String = "",
    var deviceOs: String = "",
    var appVersion: String = ""
)
