/*
 * Declares the Room database: the seven entity tables it holds, the DAO accessors Room generates
 * implementations for, and the Converters class used for column types Room cannot store directly.
 * The file name and schema version are kept as constants in the companion.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.CityDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.CurrencyDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.FavoriteTourDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.NationalitiesDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.RecentlyViewedCityDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.RecentlyViewedTourDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.dao.UserDao
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.FavoriteTourEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedCityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedTourEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.UserEntity

/**
 * Every entity listed here becomes a table. Adding or removing one, or changing an entity's
 * columns, changes the schema and calls for a new DATABASE_VERSION. With exportSchema = false,
 * Room writes no schema JSON at build time.
 */
@Database(
    entities = [CityEntity::class, CurrencyEntity::class,
        NationalityEntity::class, RecentlyViewedCityEntity::class, RecentlyViewedTourEntity::class,
        FavoriteTourEntity::class,
        UserEntity::class],
    version = AppDataBase.DATABASE_VERSION, exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDataBase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract getters in its own subclass of AppDataBase.
     */
    abstract fun getCityDao(): CityDao
    abstract fun getCurrencyDao(): CurrencyDao
    abstract fun getNationalitiesDao(): NationalitiesDao
    abstract fun getRecentlyViewedCityDao(): RecentlyViewedCityDao
    abstract fun getRecentlyViewedTourDao(): RecentlyViewedTourDao
    abstract fun getFavoriteTourDao(): FavoriteTourDao
    abstract fun getUserDao(): UserDao

    companion object{
        /**
         * Not referenced by the annotations here; it serves as the file name for whatever code
         * builds the database.
         */
        const val DB_NAME = "app.db"
        /**
         * Room compares this with the version stored on the device when the database opens. A
         * higher number without a matching migration or a destructive fallback makes Room throw at
         * open.
         */
        const val DATABASE_VERSION = 14
    }

}
