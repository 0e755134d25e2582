/*
 * Caches reference data, recent views, favorites and the user profile in a local Room database,
 * and exposes them through plain synchronous calls. The data covered is nationalities, currencies
 * and cities, plus recently viewed cities and tours. Bulk replacements (nationalities, currencies,
 * cities, profile) delete the old rows and insert the new ones inside one transaction, so both
 * steps commit together. Reads pass DAO rows through Mapper into model types, though some return
 * entities as they are. setPopularCities only flags cities that are already stored, so it must run
 * after updateCities.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room

import android.content.Context

import androidx.room.Room

import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.response.BaseCity
import com.dorrelio.android.mobileapp.data.datasource.model.response.Currency

class RoomDbStorage(context: Context) {

    /**
     * allowMainThreadQueries lets every method here run on the calling thread, including the UI
     * thread. fallbackToDestructiveMigration drops and recreates app.db when the schema version
     * changes without a migration, which discards favorites, recent views and the profile.
     */
    private val db: AppDataBase = Room.databaseBuilder(
        context,
        AppDataBase::class.java, "app.db"
    )
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Each map entry becomes one row, with its key and value passed to Mapper.
     */
    fun updateNationalities(nationalities: Map<String, String>) {
        db.runInTransaction {
            db.getNationalitiesDao().deleteAll()
            db.getNationalitiesDao().insert(nationalities.map { Mapper.mapToNationalityEntity(it.key, it.value) })
        }
    }

    fun getNationalities(): List<NationalityEntity> {
        return db.getNationalitiesDao().getNationalities()
    }

    fun updateCurrencies(currencies: List<Currency>) {
        db.runInTransaction {
            db.getCurrencyDao().deleteAll()
            db.getCurrencyDao().insertCurrencies(currencies.map { Mapper.mapToCurrencyEntity(it) })
        }
    }

    fun getCurrencies(): List<CurrencyEntity> {
        return db.getCurrencyDao().getCurrencies()
    }

    fun getCurrencyByCode(code: String): CurrencyEntity? {
        return db.getCurrencyDao().getCurrencyByCode(code)
    }

    /**
     * Changes only the rate of one currency. It runs outside a transaction because it is a single
     * DAO call.
     */
    fun updateCurrencyByCode(code: String, rate: Double) {
        db.getCurrencyDao().updateCurrencyByCode(code, rate)
    }

    fun updateCities(cities: List<BaseCity>) {
        db.runInTransaction {
            db.getCityDao().deleteAll()
            db.getCityDao().insert(cities.map { Mapper.mapToCityEntity(it) })
        }
    }

    /**
     * Sets popularCityOrder to each id's index in citiesId, taken before missing ids are skipped.
     * For example, with ids [7, 99, 3] where city 99 is not stored, city 7 gets order 0 and city 3
     * gets order 2. Cities absent from the list keep their existing flags.
     */
    fun setPopularCities(citiesId: List<Long>) {
        db.runInTransaction {
            val cities = db.getCityDao().getCitiesByIds(citiesId)
            // apply changes the entities fetched above, and updateCities then writes them back.
            val updates = citiesId.mapIndexedNotNull { index, id ->
                cities.find { it.cityId == id }?.apply {
                    isPopular = true
                    popularCityOrder = index
                }
            }
            db.getCityDao().updateCities(updates)
        }
    }

    fun getCityById(cityId: Long): City? {
        return db.getCityDao().getCityById(cityId)?.let { Mapper.mapToCity(it) }
    }

    fun getPopularCities(): List<CityEntity> = db.getCityDao().getPopularCities()

    fun searchCity(query: String): List<City> {
        return db.getCityDao().searchCity(query).map { Mapper.mapToCity(it) }
    }

    /**
     * Either name may be null; both go to the DAO query unchanged.
     */
    fun getCurrentCity(cityName: String?, secondCityName: String?): List<City> {
        return db.getCityDao().getCurrentCity(cityName, secondCityName).map { Mapper.mapToCity(it) }
    }

    fun addRecentlyViewedCity(city: City) {
        db.runInTransaction {
            db.getRecentlyViewedCityDao().addRecentlyViewedCity(Mapper.mapToRecentlyViewedCityEntity(city))
        }
    }

    /**
     * Fetches every referenced city in one query, then pairs each recent entry with its city.
     * Output order follows the recent-views result, and entries whose city is no longer stored are
     * dropped.
     */
    fun getRecentlyViewedCities(): List<City> {
        val recentlyViewedCities = db.getRecentlyViewedCityDao().getRecentlyViewedCities()
        val cities = db.getCityDao().getCitiesByIds(recentlyViewedCities.map { it.cityId })
        return recentlyViewedCities.mapNotNull { recentlyViewed ->
            cities.find { it.cityId == recentlyViewed.cityId }?.let { city ->
                Mapper.mapToCity(recentlyViewed, city)
            }
        }

    }

    fun addRecentlyViewedTour(tour: Tour) {
        db.runInTransaction {
            db.getRecentlyViewedTourDao().addRecentlyViewedTour(Mapper.mapToRecentlyViewedTourEntity(tour))
        }
    }

    fun getRecentlyViewedTours(): List<Tour> {
        return db.getRecentlyViewedTourDao().getRecentlyViewedTours().map { Mapper.mapToTour(it) }
    }

    /**
     * Toggles the favorite: a stored id is removed, otherwise the tour is mapped and inserted, so
     * two calls return to the original state.
     */
    fun updateFavoriteTourState(tour: BaseListTour) {
        if (db.getFavoriteTourDao().isTourFavorite(tour.id)) {
            db.getFavoriteTourDao().removeFavoriteTour(tour.id)
        } else {
            db.getFavoriteTourDao().addFavoriteTour(Mapper.mapToFavoriteTourEntity(tour))
        }
    }

    fun getFavoriteTours(): List<Tour> {
        return db.getFavoriteTourDao().getFavoritesTours().map { Mapper.mapToTour(it) }
    }

    fun isTourFavorite(tourId: Long): Boolean = db.getFavoriteTourDao().isTourFavorite(tourId)

    fun removeRecentlyViewedTour(tourId: Long) {
        db.runInTransaction {
            db.getRecentlyViewedTourDao().removeRecentlyViewedTour(tourId)
        }
    }

    /**
     * Clearing before inserting makes the new profile replace the previous one.
     */
    fun saveProfile(data: Profile) {
        db.runInTransaction {
            db.getUserDao().clearProfile()
            db.getUserDao().insertProfile(Mapper.mapToUserEntity(data))
        }
    }

    fun clearProfile() = db.runInTransaction {
        db.getUserDao().clearProfile()
    }

    fun getProfile(): Profile = Mapper.mapToUserData(db.getUserDao().getUserInfo())
}
