/*
 * Room access to favorite_tours: add, remove by tourId, list newest first by timestamp, and test
 * membership.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.FavoriteTourEntity

@Dao
interface FavoriteTourDao {
    /**
     * Uses Room's default ABORT strategy, so a row that breaks a table constraint throws instead
     * of replacing.
     */
    @Insert
    fun addFavoriteTour(favoriteTour: FavoriteTourEntity)

    @Query("DELETE FROM favorite_tours WHERE tourId = :tourId")
    fun removeFavoriteTour(tourId: Long)

    @Query("SELECT * FROM favorite_tours ORDER BY timestamp DESC")
    fun getFavoritesTours(): List<FavoriteTourEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_tours WHERE tourId = :tourId)")
    fun isTourFavorite(tourId: Long) : Boolean
}
