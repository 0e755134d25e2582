package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * code has no uniqueness constraint; only id is the key.
 */
@Entity(tableName = "currencies")
data class CurrencyEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val code: String,
    val rate: Double,
    val sign: String,
    val title: String
)
