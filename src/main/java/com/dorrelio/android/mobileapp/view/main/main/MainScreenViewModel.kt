/*
 * Holds the main screen's data: popular cities, recently viewed tours and a rate-us trigger, each
 * kept in a private mutable holder and exposed as read-only LiveData. Loads start when the screen
 * calls getCities or getRecentlyViewed; they run in backgroundScope and use postValue, which is
 * safe off the main thread. The launch-count check runs once, at construction.
 */
package com.dorrelio.android.mobileapp.view.main.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class MainScreenViewModel(
    private val tourRepository: TourRepository
) : CommonViewModel() {

    private val recentlyViewed = MutableLiveData<List<Tour>>()
    private val popularCities = MutableLiveData<List<CityEntity>>()
    private val showRateUsDialog =  SingleLiveEvent<Unit>()

    /**
     * The currency manager is the repository's own instance, exposed for the screen to use.
     */
    val currencyManager: CurrencyManager = tourRepository.currencyManager

    fun observePopularCities(): LiveData<List<CityEntity>> = popularCities
    fun observeRecentlyViewed(): LiveData<List<Tour>> = recentlyViewed
    fun observeShowRateUsDialog(): LiveData<Unit> = showRateUsDialog

    init {
        initLaunchCounts()
    }

    private fun initLaunchCounts() {
        // The rate-us dialog is shown on the third app launch
        val launchCounts = tourRepository.getAppLaunchCounts()
        // The match is exact: a count of 2 or 4 posts nothing, so the dialog fires only if this
        // ViewModel is created while the count is 3.
        if (launchCounts == 3) {
            showRateUsDialog.postValue(Unit)
        }
    }

    fun getRecentlyViewed() {
        this.backgroundScope.launch {
            val tours = tourRepository.getRecentlyViewedTours()
            // An empty result posts nothing, so observers keep any list they already had.
            if (tours.isNotEmpty()) {
                recentlyViewed.postValue(tours)
            }
        }
    }

    fun getCities() {
        this.backgroundScope.launch {
            // Unlike recent tours, the city list is posted even when it is empty.
            popularCities.postValue(tourRepository.getPopularCities())
        }
    }

    fun clearAppLaunchCounts() = tourRepository.clearAppLaunchCounts()
    fun setNewAppLaunch() = tourRepository.setNewAppLaunch()

}
