/*
 * Room access to the nationalities table: read all rows, insert a list replacing conflicting rows,
 * and delete every row.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity

@Dao
interface NationalitiesDao {

    @Query("SELECT * FROM nationalities")
    fun getNationalities(): List<NationalityEntity>

    /**
     * REPLACE deletes a conflicting row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cities: List<NationalityEntity>)

    @Query("DELETE FROM nationalities")
    fun deleteAll()
}
