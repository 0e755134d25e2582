package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity

@Dao
interface CityDao {

    @Query("SELECT * FROM city")
    fun getPopularCities(): List<CityEntity>

    @Query("SELECT * FROM city WHERE id = :cityId")
    fun getCityById(cityId: Long): CityEntity?

    @Query("SELECT * FROM city WHERE id in (:citiesId)")
    fun getCitiesByIds(citiesId: List<Long>): List<CityEntity>

    @Query("SELECT * FROM city WHERE name LIKE '%' || :query || '%' COLLATE NOCASE")
    fun searchCity(query: String): List<CityEntity>

    @Query(
        "SELECT * FROM city WHERE name LIKE '%' || :cityName || '%' OR name LIKE '%' || :secondCityName || '%'"
    )
    /**
     * An empty name in either argument matches every row.
     */
    fun getCurrentCity(cityName: String?, secondCityName: String?): List<CityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cities: List<CityEntity>)

    /**
     * Runs only when more cities arrive than are stored; otherwise nothing changes. Old rows keep
     * their ids and new rows with id 0 get fresh ones, so 3 stored plus 5 given leaves 8 rows.
     */
    @Transaction
    fun updateCities(cities: List<CityEntity>) {
        val oldItems = getPopularCities()
        if (oldItems.size < cities.size) {
            deleteAll()

            //reload old items
            insert(oldItems)

            //insert new items
            insert(cities)
        }
    }

    @Query("DELETE FROM city")
    fun deleteAll()
}
