package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by tourId, so the table holds at most one row per tour. Languages, weekdays, coordinates
 * and similar values are stored as plain strings.
 */
@Entity(tableName = "favorite_tours")
data class FavoriteTourEntity(
        @PrimaryKey @ColumnInfo(name = "tourId") val id: Long,
        @ColumnInfo(name = "timestamp") val viewedTime: Long,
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
        val providerId: Long,
        val providerName: String,
        val providerLogo: String,
        val price: String,
        val coordinates: String,
        val rec: Int,
        val reviewsCount: Int,
        val startTime: String
)
