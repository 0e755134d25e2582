/*
 * Gives callers one place to reach tour data by combining a remote source, local storage and a
 * location source. Reads of cached lists and settings go straight to local storage. Refresh
 * methods fetch from remote, write the result locally, and return true only when the response is a
 * DataResponse. Most remote calls send the app language code read from local storage. Tour
 * responses are patched with local favourite state before they are returned, and a failed tour
 * lookup removes that tour from the recently viewed list.
 */
package com.dorrelio.android.mobileapp.data.tour

import android.content.Context
import android.location.Location

import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.local.location.FusedLocationSource
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.ContactUsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.DataForNoShowPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataForReviewPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.DeleteEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.GetTourActiveEventsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.PlaceEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.TourDetails
import com.dorrelio.android.mobileapp.data.datasource.model.TourList
import com.dorrelio.android.mobileapp.data.datasource.model.TourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.ToursListRequest
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ActiveEvents
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.data.tour.remote.RemoteStorage
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingRequest
import com.dorrelio.android.mobileapp.view.tour.review.post.BookReviewData

import java.util.Locale

class TourRepository(
    private val remoteStorage: RemoteStorage,
    private val localStorage: LocalStorage,
    private val locationSource: FusedLocationSource
) {
    /**
     * Suspends and returns whatever the location source reports, which may be null.
     */
    suspend fun getLastKnownLocation(): Location? {
        return locationSource.getLastKnownLocation()
    }

    fun getFirstLaunchInfo(): Boolean {
        return localStorage.getFirstLaunchInfo()
    }

    fun getAppLanguage(): AppLanguage {
        return localStorage.appLanguage
    }

    fun setAppLocale(locale: Locale) {
        localStorage.appLocale = locale
    }

    /**
     * Fetches cities in the current app language. On a DataResponse, each list that is non-null is
     * written locally, and a null list leaves the stored one untouched. True is still returned
     * even if both lists were null. Any other response returns false with storage unchanged.
     */
    fun updateCities(): Boolean {
        val cities = remoteStorage.getCities(getAppLanguage().code)
        if (cities is DataResponse) {
            cities.data.citiesList?.let {
                localStorage.updateCities(it)
            }
            cities.data.popCitiesList?.let {
                localStorage.setPopularCities(it)
            }
            return true
        }
        return false
    }

    fun getPopularCities(): List<CityEntity> {
        return localStorage.getPopularCities()
    }

    /** Currencies */
    fun updateCurrency(): Boolean {
        // Stores the currency list first and then returns the result of the rate refresh, so true
        // means both succeeded. If the rate fetch fails, false comes back even though the new
        // currency list is already saved.
        val currencies = remoteStorage.getCurrencies(getAppLanguage().code)
        if (currencies is DataResponse) {
            currencies.data.let {
                localStorage.updateCurrencies(it)
                return updateCurrencyRate()
            }
        }
        return false
    }

    fun updateCurrencyRate(): Boolean {
        // The code is read from the currency manager at call time, so the rate is stored under
        // whichever currency is current at that moment.
        val currencyCode = currencyManager.currentCurrency.code
        val currencyRate = remoteStorage.getCurrencyRate(currencyCode)
        if (currencyRate is DataResponse) {
            // The fetched rate is converted to Double before it is stored under the same code that
            // was requested.
            currencyRate.data.toDouble().let {
                localStorage.updateCurrencyRate(currencyCode, it)
                return true
            }
        }
        return false
    }

    fun getCurrencies(): List<CurrencyEntity> {
        return localStorage.getCurrencies()
    }

    /**
     * Returns true once the fetched nationalities are stored. A non-data response leaves storage
     * as it was and returns false.
     */
    fun updateNationalities(): Boolean {
        val nationalitiesRes = remoteStorage.getNationalities(getAppLanguage().code)
        if (nationalitiesRes is DataResponse) {
            nationalitiesRes.data.let {
                localStorage.updateNationalities(it)
                return true
            }
        }
        return false
    }

    fun getNationalities(): List<NationalityEntity> {
        return localStorage.getNationalities()
    }

    fun saveSelectedCurrency(currency: CurrencyEntity) {
        localStorage.saveSelectedCurrencyCode(currency)
    }

    /**
     * The custom getter runs on every access, so this always reflects the manager local storage
     * holds at that moment.
     */
    val currencyManager: CurrencyManager
        get() = localStorage.currencyManager

    fun searchCity(query: String): List<City> {
        return localStorage.searchCity(query)
    }

    fun addRecentlyViewedCity(city: City) {
        return localStorage.addRecentlyViewedCity(city)
    }

    fun getRecentlyViewedCities(): List<City> {
        return localStorage.getRecentlyViewedCities()
    }

    fun saveFirstLaunchInfo() {
        localStorage.saveFirstLaunchInfo()
    }

    /**
     * Matches on one or two city names and can return several cities. The overload below looks up
     * by id and returns a nullable City.
     */
    fun getCurrentCity(cityName: String?, secondCityName: String?): List<City> {
        return localStorage.getCurrentCity(cityName, secondCityName)
    }

    fun getCurrentCity(cityId: Long): City? {
        return localStorage.getCityById(cityId)
    }

    /**
     * Non-data responses are returned unchanged. On success, tours are only ever set to favourite
     * here, never reset to false.
     */
    fun getToursList(request: ToursListRequest): BaseResponse<TourList> {
        val toursList = remoteStorage.getTours(request)
        if (toursList is DataResponse) {
            // set favorite flag to tours
            toursList.data.dataItem.let { dataItem ->
                val favoriteToursIds = localStorage.getFavoriteTours().map(Tour::id)

                dataItem.forEach {
                    if (it.id in favoriteToursIds) {
                        it.isFavorite = true
                    }
                }
            }
        }
        return toursList
    }

    fun getTourById(tourId: Long): BaseResponse<TourDetails> {
        val response = remoteStorage.getTourById(getAppLanguage().code, tourId)
        // On success, the favourite flag from the response is overwritten with the local state. On
        // an ErrorResponse, the tour is removed from recently viewed. Any other response type is
        // returned with no local change.
        if (response is DataResponse) {
            response.data.tourInfo.isFavorite = localStorage.isTourFavorite(tourId)
        } else if (response is ErrorResponse) {
            localStorage.removeRecentlyViewedTour(tourId)
        }
        return response
    }

    fun getTourActiveEvents(request: GetTourActiveEventsRequest): BaseResponse<ActiveEvents> {
        return remoteStorage.getTourActiveEvents(request)
    }

    fun setTourPlaceEventReservation(request: PlaceEventReservationRequest): BaseResponse<TourReserve> {
        return remoteStorage.setTourPlaceEventReservation(getAppLanguage().code, request)
    }

    fun deleteEventReservation(request: DeleteEventReservationRequest): BaseResponse<Unit> {
        return remoteStorage.deleteEventReservation(getAppLanguage().code, request)
    }

    fun getReviewsForTour(request: GetReviewsRequest): BaseResponse<ReviewsEntity> {
        // An empty locale is replaced with the app language code, which mutates the caller's
        // request object. A non-empty locale is kept as given.
        if (request.locale == "") {
            request.locale = getAppLanguage().code
        }
        return remoteStorage.getReviewsForTour(request)
    }

    /**
     * Unlike the tour variant, the locale is sent exactly as passed, with no fallback to the app
     * language.
     */
    fun getReviewsForProvider(locale: String, providerId: Long): BaseResponse<ReviewsEntity> {
        return remoteStorage.getReviewsForProvider(locale, providerId)
    }

    fun postReview(reviewData: BookReviewData): BaseResponse<Unit> {
        return remoteStorage.postReview(reviewData)
    }

    fun postContactUs(request: ContactUsRequest): BaseResponse<Unit> {
        return remoteStorage.postContactUs(request)
    }

    fun addRecentlyViewedTour(tour: Tour) {
        return localStorage.addRecentlyViewedTour(tour)
    }

    /**
     * The favourite check runs before the update, so the wishlist analytics event is sent only
     * when the tour is not yet a favourite at call time. Running the update first would change
     * what the check sees.
     */
    fun updateFavoriteTourState(context: Context, tour: BaseListTour, cityName: String) {
        if (!localStorage.isTourFavorite(tour.id)) {
            AnalyticsManager.addToWishlist(context, tour, cityName)
        }
        localStorage.updateFavoriteTourState(tour)
    }

    fun getRecentlyViewedTours(): List<Tour> {
        return localStorage.getRecentlyViewedTours()
    }

    fun getFavoriteTours(): List<Tour> {
        return localStorage.getFavoriteTours()
    }

    /**
     * Sends the app language code and tour id along with the booking request, and returns the
     * remote response unchanged.
     */
    fun bookTour(tourId: Long, request: BookingRequest): BaseResponse<BookingSuccessData> {
        return remoteStorage.bookTour(getAppLanguage().code, tourId, request)
    }

    /**
     * The confirmed booking time is kept only in local storage and is read back by
     * getConfirmedBookTime.
     */
    fun saveConfirmedBookTime(time: Long) {
        localStorage.saveConfirmedBookTime(time)
    }

    /**
     * Launch count reading, clearing and recording are all delegated to local storage.
     */
    fun getAppLaunchCounts(): Int {
        return localStorage.getAppLaunchCounts()
    }

    fun clearAppLaunchCounts() {
        return localStorage.clearAppLaunchCounts()
    }

    fun setNewAppLaunch() {
        return localStorage.setNewAppLaunch()
    }

    /**
     * The nearby-information flag is read and set only through local storage.
     */
    fun isShownNearbyInformation(): Boolean {
        return localStorage.isShownNearbyInformation()
    }

    fun setShownNearbyInformation() {
        return localStorage.setShownNearbyInformation()
    }

    fun getConfirmedBookTime() = localStorage.getConfirmedBookTime()

    fun getProviderInfo(id: Long): BaseResponse<ProviderInfo> {
        return remoteStorage.getProviderInfo(getAppLanguage().code, id)
    }

    fun getLiveTourDetails(id: Long): BaseResponse<LiveEventTourInfo> {
        return remoteStorage.getLiveTourDetails(getAppLanguage().code, id)
    }

    /**
     * Popup data for the given id is fetched in the current app language.
     */
    fun getDataForNoShowPopup(id: Long): BaseResponse<DataForNoShowPopup> {
        return remoteStorage.getDataForNoShowPopup(getAppLanguage().code, id)
    }
    fun getDataForReviewPopup(id: Long): BaseResponse<DataForReviewPopup> {
        return remoteStorage.getDataForReviewPopup(getAppLanguage().code, id)
    }

    /**
     * Accept and deny send only the booking id, without the language code most other remote calls
     * pass.
     */
    fun noShowAccept(bookingId: Long): BaseResponse<Unit> {
        return remoteStorage.noShowAccept(bookingId)
    }

    fun noShowDeny(bookingId: Long): BaseResponse<Unit> {
        return remoteStorage.noShowDeny(bookingId)
    }
}
