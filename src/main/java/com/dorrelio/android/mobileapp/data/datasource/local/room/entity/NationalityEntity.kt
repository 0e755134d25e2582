/*
 * Room table rows pairing a nationality key with its localized name; ids are generated, and
 * nothing keeps the key unique across rows.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nationalities")
data class NationalityEntity(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "key") val key: String,
        @ColumnInfo(name = "nationality") val localizedNationality: String
)
