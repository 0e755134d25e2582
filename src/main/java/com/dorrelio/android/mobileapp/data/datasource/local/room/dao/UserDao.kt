/*
 * Room access to user_data: save a profile, read one row, and delete all rows.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.UserEntity

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(userData: UserEntity)

    /**
     * LIMIT 1 returns one row, or null when the table is empty.
     */
    @Query("SELECT * FROM user_data LIMIT 1")
    fun getUserInfo(): UserEntity?

    @Query("DELETE FROM user_data")
    fun clearProfile()
}
