/*
 * Defines the Room table recently_viewed_tours, one row per tour keyed by its id, with the tour's
 * display fields flattened into columns beside a viewedTime value.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The property id is stored under the column name tourId, so SQL queries must use tourId; pricing
 * is the only nullable column.
 */
@Entity(tableName = "recently_viewed_tours")
data class RecentlyViewedTourEntity(
    @PrimaryKey @ColumnInfo(name = "tourId") val id: Long,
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
