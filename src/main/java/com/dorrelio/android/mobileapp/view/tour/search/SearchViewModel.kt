/*
 * Backs the city search screen. Each public action launches work in backgroundScope, gets data
 * from TourRepository, and for the current city also from the Geocoder, then posts the result to
 * LiveData that the view observes. searchCity and getAllHistory both write to searchResult, so
 * whichever finishes last sets what is shown. getHistoryOfViewed splits the recently viewed cities
 * into today and earlier-this-week groups of at most five each.
 */
package com.dorrelio.android.mobileapp.view.tour.search

import android.location.Geocoder
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugErrorLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class SearchViewModel(private val repositoryApi: TourRepository,
                      private val geocoder: Geocoder
) : CommonViewModel() {

    private val searchResult = MutableLiveData<List<City>>()
    internal val todayViewed = MutableLiveData<List<City>>()
    internal val weekViewed = SingleLiveEvent<List<City>>()
    private val currentCity = SingleLiveEvent<City>()
    private val historyBtnVisibility = MutableLiveData<Boolean>()

    fun observeSearchResult(): LiveData<List<City>> = searchResult
    fun observeTodayViewed() = todayViewed
    fun observeWeekViewed() = weekViewed
    fun observeCurrentCity() = currentCity
    fun observeHistoryBtnVisibility() = historyBtnVisibility

    fun isFirstLaunch() = repositoryApi.getFirstLaunchInfo()
    fun saveFirstLaunchInfo() = repositoryApi.saveFirstLaunchInfo()

    /**
     * Goes from the last known location to one geocoded address, asks the repository for cities
     * matching its locality and admin area, and posts the first match. Nothing is posted when
     * there is no location, no address or no match; any exception in this chain is only logged.
     */
    fun getCurrentCity() {
        backgroundScope.launch {
            val location = repositoryApi.getLastKnownLocation()
            if (location != null) {
                try {
                    val address = geocoder.getFromLocation(location.latitude,
                        location.longitude, 1)
                    // The safe call covers a null result from the geocoder as well as an empty
                    // list.
                    if (address?.isNotEmpty() == true) {
                        val cityList = repositoryApi.getCurrentCity(address[0].locality,
                            address[0].adminArea)
                        if (cityList.isNotEmpty()) {
                            currentCity.postValue(cityList[0])
                        }
                    }
                } catch (e: Exception) {
                    debugErrorLog(SearchViewModel::class.java.name, "Error with getting address from location", e)
                }
            }
        }
    }

    fun addRecentlyViewedCity(city: City) {
        backgroundScope.launch {
            repositoryApi.addRecentlyViewedCity(city)
        }
    }

    fun searchCity(query: String) {
        // Only leading and trailing whitespace is removed, so "  New York " becomes "New York"; a
        // blank query becomes empty and is still sent.
        val checkQuery = query.trimStart().trimEnd().toString()

        backgroundScope.launch {
            searchResult.postValue(repositoryApi.searchCity(checkQuery))
        }
    }

    fun getAllHistory() {
        backgroundScope.launch {
            // The cast needs the repository to return an ArrayList at runtime. Clearing the
            // sublist from index 10 trims the list in place, so 14 cities become the first 10.
            val tempList = repositoryApi.getRecentlyViewedCities() as ArrayList
            if (tempList.size > 10) {
                tempList.subList(10, tempList.size).clear()
            }
            searchResult.postValue(tempList)
        }
    }

    /**
     * A city viewed today goes only to todayList, and one viewed earlier this week goes only to
     * weekList. An empty group is not posted, so its observers keep their previous value. The
     * button is hidden only when both groups are empty, and this method never posts true.
     */
    fun getHistoryOfViewed() {
        backgroundScope.launch {
            val listOfViewed = repositoryApi.getRecentlyViewedCities()
            val todayList: ArrayList<City> = ArrayList(5)
            val weekList: ArrayList<City> = ArrayList(5)

            for (item in listOfViewed) {
                if (DateUtils.isToday(item.viewedTime)) {
                    todayList.add(item)
                }
                if (isThisWeek(item.viewedTime) && !DateUtils.isToday(item.viewedTime)) {
                    weekList.add(item)
                }
            }

            postData(todayList) { todayViewed.postValue(it) }
            postData(weekList) { weekViewed.postValue(it) }
            
            if (todayList.isEmpty() && weekList.isEmpty()) {
                historyBtnVisibility.postValue(false)
            }
        }
    }

    /**
     * A date counts as this week only when both WEEK_OF_YEAR and YEAR match in the default-locale
     * Calendar and the date is less than a week away from now, so the first day of the week
     * follows the locale.
     */
    private fun isThisWeek(date: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        val currentWeek = currentCalendar.get(Calendar.WEEK_OF_YEAR)
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = Date(date)
        val dateWeek = dateCalendar.get(Calendar.WEEK_OF_YEAR)
        val dateYear = dateCalendar.get(Calendar.YEAR)
        return currentWeek == dateWeek && currentYear == dateYear &&
                Math.abs(currentCalendar.timeInMillis - date) < DateUtils.WEEK_IN_MILLIS
    }

    /**
     * Calls func only for a non-empty list and passes at most its first five items; a list of 8
     * gives a subList view of indices 0 to 4.
     */
    private fun postData(list: List<City>, func: (List<City>) -> Unit) {
        if (list.isNotEmpty()) {
            if (list.size > 5) {
                func(list.subList(0, 5))
            } else {
                func(list)
            }
        }
    }

}
