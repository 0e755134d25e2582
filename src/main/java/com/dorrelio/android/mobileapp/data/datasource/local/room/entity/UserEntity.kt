/*
 * Defines the Room table user_data, holding one row per userId.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store a List<String> column on its own, so the database needs a type converter for
 * socialNetworks.
 */
@Entity(tableName = "user_data")
data class UserEntity(
        @PrimaryKey val userId: Long,
        val firstName: String,
        val lastName: String,
        val email: String,
        val nation: String,
        val gender: String,
        val dateOfBirth: Long,
        val phone: String,
        val avatarUrl: String,
        val socialNetworks: List<String>
)
