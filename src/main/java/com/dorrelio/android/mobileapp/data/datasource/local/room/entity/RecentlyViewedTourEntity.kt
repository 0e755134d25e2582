package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

/**
 * Only pricing may be null. Equality compares every field, so one tour id with another viewedTime
 * is a different value.
 */
data class RecentlyViewedTourEntity(
    val id: Long,
    val viewedTime: Long,
    val featured: Boolean,
    val languages: String,
    val pricing: String?,
    val name: String,
    val weekdays: String,
    val score: String,
    val length: String,
    val tourLengthFormatted: String,
    val thumbBig: String,
    val type: String,
    val providerName: String,
    val price: String,
    val coordinates: String,
    val providerLogo: String,
    val providerId: Long,
    val rec: Int,
    val reviewsCount: Int,
    val cityId: Long,
    val startTime: String
)
