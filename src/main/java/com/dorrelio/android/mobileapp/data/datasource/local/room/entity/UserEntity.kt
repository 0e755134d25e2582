package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

/**
 * Equality compares socialNetworks element by element, so their order and duplicates both count.
 */
data class UserEntity(
        val userId: Long,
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
