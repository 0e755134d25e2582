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

    @Query("SELECT * FROM city WHERE cityId = :cityId")
    fun getCityById(cityId: Long): CityEntity?

    @Query("SELECT * FROM city WHERE cityId in (:citiesId)")
    fun getCitiesByIds(citiesId: List<Long>): List<CityEntity>

    @Query("SELECT * FROM city WHERE name LIKE '%' || :query || '%' COLLATE NOCASE")
    fun searchCity(query: String): List<CityEntity>

    @Query(
        "SELECT * FROM city WHERE name LIKE '%' || :cityName || '%' OR name LIKE '%' || :secondCityName || '%'"
    )
    /**
     * A null name makes its LIKE test null in SQLite, so only the other name can match; with both
     * null, no rows are returned.
     */
    fun getCurrentCity(cityName: String?, secondCityName: String?): List<CityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cities: List<CityEntity>)

    /**
     * The given cities replace the stored rows with the same cityId; other stored rows stay.
     */
    @Transaction
    fun updateCities(cities: List<CityEntity>) {
        // Read before deleteAll so that unreplaced rows can be written back; e.g. stored cityIds
        // 1,2 and given 2,3 leave 1 (old) plus 2 and 3 (new).
        val oldItems = getPopularCities()
        deleteAll()

        //reload old items that the given ones don't replace
        insert(oldItems.filter { old -> cities.none { it.cityId == old.cityId } })

        //insert new items
        insert(cities)
    }

    @Query("DELETE FROM city")
    fun deleteAll()
}
