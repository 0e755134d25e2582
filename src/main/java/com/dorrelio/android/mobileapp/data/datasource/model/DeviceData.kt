package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Bundles five required, non-null device and app strings into one value.
 */
data class DeviceData(
    val fcmToken: String,
    val deviceToken: String,
    val deviceModel: String,
    val deviceOs: String,
    val appVersion: String
)
