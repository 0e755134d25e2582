/*
 * Room table holding one viewed_time value per city; the city id is the primary key, so each city
 * has at most one row.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recently_viewed_cities")
data class RecentlyViewedCityEntity(
        @PrimaryKey @ColumnInfo(name = "city_id") val cityId: Long,
        @ColumnInfo(name = "viewed_time") val viewedDay: Long
)
