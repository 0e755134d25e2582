/*
 * Gives the tour data layer one local store that routes each call to a Room database wrapper or a
 * SharedPreferences wrapper; both are also passed to BaseLocalStorage. Cities, tours,
 * nationalities and currencies go to the database, while flags, counters, the selected currency
 * code and the confirmed booking time go to preferences. Most methods pass straight through. The
 * exceptions are the currency methods: writes and reads drop RUB and BYN codes, and
 * currencyManager joins the code from preferences with the entity from the database, so it relies
 * on currencies already stored there.
 */
package com.dorrelio.android.mobileapp.data.tour.local

import com.dorrelio.android.mobileapp.data.datasource.local.BaseLocalStorage
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.response.BaseCity
import com.dorrelio.android.mobileapp.data.datasource.model.response.Currency
import com.dorrelio.android.mobileapp.internal.CurrencyManager

/**
 * Keeps its own references to both stores as well as handing them to the base class, so the
 * delegating methods below reach them directly.
 */
class LocalStorage(
    private val dbStorage: RoomDbStorage,
    private val sharedPrefStorage: SharedPreferencesStorage
) : BaseLocalStorage(dbStorage, sharedPrefStorage) {

    fun updateNationalities(nationalities: Map<String, String>) =
        dbStorage.updateNationalities(nationalities)

    fun getNationalities(): List<NationalityEntity> = dbStorage.getNationalities()

    /**
     * Filters before writing, and the check ignores case, so a list of USD, RUB and eur stores
     * only USD and eur. An empty list, or one holding only RUB and BYN, still calls
     * updateCurrencies with an empty list.
     */
    fun updateCurrencies(currencies: List<Currency>) {
        val currenciesToAdd = ArrayList<Currency>()
        currencies.forEach { currency ->
            if (!currency.code.equals("rub", true) &&
                !currency.code.equals("byn", true)
            ) {
                currenciesToAdd.add(currency)
            }
        }
        dbStorage.updateCurrencies(currenciesToAdd)
    }

    fun updateCurrencyRate(code: String, rate: Double) =
        dbStorage.updateCurrencyByCode(code, rate)

    /**
     *   RUB and BYN currencies are left out
     * */
    fun getCurrencies(): List<CurrencyEntity> {
        val currenciesToReturn = ArrayList<CurrencyEntity>()
        // Filters again on read with the same case-insensitive check, so rows with those codes
        // that reached the database some other way stay hidden from callers.
        dbStorage.getCurrencies().forEach { currency ->
            if (!currency.code.equals("rub", true) &&
                !currency.code.equals("byn", true)
            ) {
                currenciesToReturn.add(currency)
            }
        }
        return currenciesToReturn
    }

    /**
     * The selected code comes from shared preferences but the entity comes from the database.
     * A selected code that is no longer stored (the server's list dropped it) falls back to EUR,
     * the code used when none is selected.
     */
    val currencyManager: CurrencyManager
        get() {
            val code = sharedPrefStorage.getSelectedCurrencyCode()
            // Falls back to the default code only when the first lookup returns null. Because of
            // the !!, the default currency must itself be stored, or reading this property throws
            // a NullPointerException.
            val currencyEntity = dbStorage.getCurrencyByCode(code)
                ?: dbStorage.getCurrencyByCode(SharedPreferencesStorage.DEFAULT_CURRENCY_CODE)!!
            // Each read of the property runs one or two database lookups and builds a new
            // CurrencyManager.
            return CurrencyManager(currencyEntity)
        }

    fun updateCities(cities: List<BaseCity>) = dbStorage.updateCities(cities)

    fun setPopularCities(citiesId: List<Long>) =
        dbStorage.setPopularCities(citiesId)

    fun getPopularCities(): List<CityEntity> = dbStorage.getPopularCities()

    fun searchCity(query: String) = dbStorage.searchCity(query)

    fun addRecentlyViewedCity(city: City) = dbStorage.addRecentlyViewedCity(city)

    fun getRecentlyViewedCities(): List<City> = dbStorage.getRecentlyViewedCities()

    fun getFirstLaunchInfo(): Boolean = sharedPrefStorage.getFirstLaunchInfo()

    /**
     * Only the code is persisted. currencyManager looks the entity up again each time, so a
     * rate written later through updateCurrencyRate is picked up.
     */
    fun saveSelectedCurrencyCode(currency: CurrencyEntity) =
        sharedPrefStorage.saveSelectedCurrencyCode(currency.code)

    fun saveFirstLaunchInfo() = sharedPrefStorage.saveFirstLaunchInfo()

    fun getCurrentCity(cityName: String?, secondCityName: String?): List<City> =
        dbStorage.getCurrentCity(cityName, secondCityName)

    fun getCityById(cityId: Long): City? = dbStorage.getCityById(cityId)

    fun getRecentlyViewedTours(): List<Tour> = dbStorage.getRecentlyViewedTours()

    fun addRecentlyViewedTour(tour: Tour) = dbStorage.addRecentlyViewedTour(tour)

    fun updateFavoriteTourState(tour: BaseListTour) = dbStorage.updateFavoriteTourState(tour)

    fun getFavoriteTours(): List<Tour> = dbStorage.getFavoriteTours()

    fun isTourFavorite(tourId: Long): Boolean = dbStorage.isTourFavorite(tourId)

    fun removeRecentlyViewedTour(tourId: Long) = dbStorage.removeRecentlyViewedTour(tourId)

    /**
     * The time is kept in preferences as a Long and read back through getConfirmedBookTime.
     */
    fun saveConfirmedBookTime(time: Long) =
        sharedPrefStorage.saveConfirmedBookTime(time)

    /**
     * The launch-count and nearby-information methods touch only SharedPreferences, never the
     * database.
     */
    fun getAppLaunchCounts(): Int = sharedPrefStorage.getAppLaunchCounts()

    fun clearAppLaunchCounts() = sharedPrefStorage.clearAppLaunchCounts()

    fun setNewAppLaunch() = sharedPrefStorage.setNewAppLaunch()

    fun isShownNearbyInformation(): Boolean =
        sharedPrefStorage.isShownNearbyInformation()

    fun setShownNearbyInformation() =
        sharedPrefStorage.setShownNearbyInformation()

    fun getConfirmedBookTime(): Long = sharedPrefStorage.getConfirmedBookTime()
}
