/*
 * Room access to the currencies table: bulk insert, a title-sorted list, lookup and rate update by
 * code, and clearing.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity

@Dao
interface CurrencyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrencies(cities: List<CurrencyEntity>)

    @Query("SELECT * FROM currencies ORDER BY title ASC")
    fun getCurrencies(): List<CurrencyEntity>

    @Query("SELECT * FROM currencies WHERE code = :code LIMIT 1")
    fun getCurrencyByCode(code: String): CurrencyEntity?

    @Query("UPDATE currencies SET code = :code, rate = :rate WHERE code = :code")
    fun updateCurrencyByCode(code: String, rate: Double)

    @Query("DELETE FROM currencies")
    fun deleteAll()
}
