/*
 * Runs a tour search for one city. A single ToursListRequest is built at construction and then
 * changed by filter, date and reset calls, and each of those calls reloads the list in the
 * background. Each successful response brings tours and server filter data, which is merged into
 * the current FilterParams and published along with the applied-filter count. The UI observes
 * read-only LiveData views of the private mutable holders.
 */
package com.dorrelio.android.mobileapp.view.tour.list

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Filter
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.ToursListRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.calendar.extend.pick.PickCalendarManager
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.dorrelio.android.mobileapp.view.tour.list.calendar.PickCalendarDates
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class SearchListViewModel(
    private val tourRepository: TourRepository,
    city: City,
) : CommonViewModel() {

    val currencyManager: CurrencyManager = tourRepository.currencyManager

    /**
     * Assigned once by setCity from init, so it is set before any public method runs. Later calls
     * change this same instance rather than replacing it.
     */
    private lateinit var request: ToursListRequest

    private val tourList = MutableLiveData<List<Tour>>()

    private val filterParams = MutableLiveData<FilterParams>()
    /**
     * Null means no FilterParams exist yet, so the next response builds them from the server
     * filter instead of merging into old ones.
     */
    private var currentFilterParams: FilterParams? = null

    private val calendarDatesData = MutableLiveData<PickCalendarDates>()

    private val appliedFilters = MutableLiveData<Int>()

    private val refreshScroll = SingleLiveEvent<Unit>()

    init {
        setCity(city)
    }

    fun observeTourList(): LiveData<List<Tour>> = tourList

    fun observeCalendarDates(): LiveData<PickCalendarDates> = calendarDatesData

    fun observeFilterParams(): LiveData<FilterParams> = filterParams

    fun observeFiltersApplied(): LiveData<Int> = appliedFilters

    fun observeRefreshScroll(): LiveData<Unit> = refreshScroll

    private fun setCity(city: City) {
        request = ToursListRequest(
            cityId = city.id,
            cityName = city.name,
            locale = tourRepository.getAppLanguage().code
        )
        val dates = PickCalendarDates(PickCalendarManager().getCalendarMonthData())
        calendarDatesData.postValue(dates)
        getToursList()
    }

    /**
     * Keeps the params for merging with the next response and copies languages, categories and
     * budget bounds into the request. Any dates already in the request are left as they were.
     */
    fun applyFilterParams(filterParams: FilterParams) {
        this.currentFilterParams = filterParams
        request.apply {
            languages = filterParams.languagesToRequestString()
            categories = filterParams.categoriesToRequestString()
            priceMax = filterParams.budget.priceMax
            priceMin = filterParams.budget.priceMin
        }
        getToursList()
    }

    fun applyDates(calendarDates: PickCalendarDates) {
        request.apply {
            fromDate = calendarDates.fromDateToRequestString()
            toDate = calendarDates.toDateToRequestString()
        }
        // Posting the dates back keeps the observed calendar matching what the request now holds.
        calendarDatesData.postValue(calendarDates)
        getToursList()
    }

    private fun getToursList() {
        // Posted before the coroutine starts, so the event fires on every reload whether or not
        // the load succeeds.
        refreshScroll.postValue(Unit)
        backgroundScope.launch {
            loadingState.postValue(true)
            // The response is handled as either DataResponse or ErrorResponse, and both branches
            // end by clearing the loading flag below.
            val toursList = tourRepository.getToursList(request)
            when(toursList) {
                is DataResponse -> {
                    tourList.postValue(toursList.data.dataItem)
                    handleFilterParams(toursList.data.filter)
                }
                is ErrorResponse -> {
                    debugLog("SearchListViewModel", toursList.error.devMessage)
                    messageState.postValue(handleDefaultError(toursList))
                }
            }
            loadingState.postValue(false)
        }
    }

    /**
     * The first response with no params creates them from the filter. Later responses call
     * applyFilter on the existing instance, so choices the user made carry over.
     */
    private fun handleFilterParams(filter: Filter) {
        currentFilterParams?.apply {
            applyFilter(filter)
        } ?: run {
            currentFilterParams = FilterParams.createFromFilter(filter)
        }
        val value = currentFilterParams?.getCountFilterApplied()
        filterParams.postValue(currentFilterParams)
        appliedFilters.postValue(value)
    }

    /**
     * Dropping the params makes the next response rebuild them from the server filter.
     */
    fun resetFilter() {
        this.currentFilterParams = null
        request.reset()
        getToursList()
    }

    fun addRecentlyViewedTour(tour: Tour, cityId: Long) {
        backgroundScope.launch {
            // Changes the caller's Tour object before it is stored.
            tour.cityId = cityId
            tourRepository.addRecentlyViewedTour(tour)
        }
    }

    fun updateFavoriteTourState(context: Context, tour: Tour) {
        backgroundScope.launch {
            // The city name comes from the request built in setCity.
            tourRepository.updateFavoriteTourState(context, tour, request.cityName)
        }
    }
}
