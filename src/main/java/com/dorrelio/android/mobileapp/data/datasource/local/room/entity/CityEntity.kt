/*
 * Room row for the city table; id is the primary key, so several rows may share a cityId.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class CityEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0, // Auto-generated primary key
    val cityId: Long,
    val name: String,
    val localName: String,
    val linkName: String,
    val country: String,
    val image: String,
    var isPopular: Boolean = false,
    var popularCityOrder: Int = 0
)
