/*
 * Open base holding tour columns, with id as the primary key; lacking @Entity, it maps to a table
 * only through an annotated subclass. Only pricing may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.PrimaryKey

open class DbTourEntity(
    @PrimaryKey val id: Long,
    val cityId: Long,
    val cityName: String,
    val featured: Boolean,
    val languages: String,
    val pricing: String?,
    val name: String,
    val weekdays: String,
    val score: String,
    val length: String,
    val thumbBig: String,
    val type: String,
    val providerName: String,
    val price: String,
    val providerLogo: String,
    val rec: Int,
    val reviewsCount: Int,
)
