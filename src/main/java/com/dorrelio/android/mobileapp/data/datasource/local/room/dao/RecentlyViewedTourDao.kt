/*
 * Room access to recently_viewed_tours: add a row, read all rows, and delete rows for a tourId.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedTourEntity

@Dao
interface RecentlyViewedTourDao {

    @Insert
    fun addRecentlyViewedTour(city: RecentlyViewedTourEntity)

    @Query("SELECT * FROM recently_viewed_tours")
    fun getRecentlyViewedTours(): List<RecentlyViewedTourEntity>

    /**
     * Deletes all rows with that tourId; an unknown id deletes nothing.
     */
    @Query("DELETE FROM recently_viewed_tours WHERE tourId = :tourId")
    fun removeRecentlyViewedTour(tourId: Long)
}
