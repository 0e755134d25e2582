/*
 * Room access to recently_viewed_cities: append a row and read every row.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedCityEntity

@Dao
interface RecentlyViewedCityDao {
    @Insert
    fun addRecentlyViewedCity(city: RecentlyViewedCityEntity)

    /**
     * No ORDER BY, so rows come back in no guaranteed order.
     */
    @Query("SELECT * FROM recently_viewed_cities")
    fun getRecentlyViewedCities(): List<RecentlyViewedCityEntity>

}
