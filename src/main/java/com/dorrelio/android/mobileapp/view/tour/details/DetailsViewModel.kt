/*
 * Loads one tour's details and then, only for tour status 1, a rolling window of active events
 * that feeds a schedule calendar. getTour must run first: it fills tourInfo and starts
 * getActiveEvents, which sets lastDateForLoad three weeks ahead so that loadMoreEvents can later
 * extend the window from that date. Every load runs in backgroundScope and posts its results to
 * private MutableLiveData fields, which the observe methods expose read-only. Loaded events pile
 * up in the injected ScheduleCalendarManager, and its week and month lists are posted again after
 * each successful load.
 */
package com.dorrelio.android.mobileapp.view.tour.details

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.ClosestDay
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.GeneralTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.GetTourActiveEventsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.PossibleFuture
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.internal.getDateString
import com.dorrelio.android.mobileapp.internal.isSameDay
import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleCalendarManager
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.WeekOfYear

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.koin.java.KoinJavaComponent

/**
 * The id of tour is the key for both the detail and the event requests, and tour is passed whole,
 * together with cityName, to the favourite update.
 */
class DetailsViewModel constructor(
    private val tourRepository: TourRepository,
    authRepository: AuthRepository,
    private var tour: BaseListTour,
    override var cityName: String
) : BaseDetailsViewModel(authRepository) {

    /**
     * Stays null until getTour gets a DataResponse; an ErrorResponse leaves any earlier value in
     * place.
     */
    override var tourInfo: TourInfo? = null

    /**
     * End of the event window loaded so far. It stays null until getActiveEvents runs, so a
     * loadMoreEvents call made before that logs "Wrong date" and returns without making a request.
     */
    var lastDateForLoad: DateTime? = null

    private val detailedTourInfo = MutableLiveData<GeneralTourInfo>()
    private val closestDay = MutableLiveData<ClosestDay>()

    /**
     * Resolved by Koin on first use. Events from every successful load are added to it, so the
     * week and month lists it returns cover the whole range loaded so far.
     */
    private val scheduleCalendarManager: ScheduleCalendarManager by KoinJavaComponent.inject(ScheduleCalendarManager::class.java)

    private val calendarMonthData =
        MutableLiveData<List<Month<ScheduleDayOfYear>>>()

    /**
     * The Boolean is true when the weeks come from the initial load in getActiveEvents and false
     * when they come from loadMoreEvents.
     */
    private val calendarWeeksData =
        MutableLiveData<Pair<List<WeekOfYear>, Boolean>>()

    private val selectedDay = MutableLiveData<ScheduleDayOfYear>()

    val currencyManager = tourRepository.currencyManager

    fun observeDetailedTour(): LiveData<GeneralTourInfo> = detailedTourInfo

    fun observeClosestDay(): LiveData<ClosestDay> = closestDay

    fun observeCalendarMonthData(): LiveData<List<Month<ScheduleDayOfYear>>> = calendarMonthData

    fun observeCalendarWeeksData(): LiveData<Pair<List<WeekOfYear>, Boolean>> = calendarWeeksData

    fun observeSelectedDay(): LiveData<ScheduleDayOfYear> = selectedDay

    private fun onSelectedWeekChange() {

    }

    /**
     * Loads detailed info about the tour
     */
    fun getTour() {
        backgroundScope.launch {
            loadingState.postValue(true)

            val response = tourRepository.getTourById(tour.id)

            when (response) {
                is DataResponse -> {
                    tourInfo = response.data.tourInfo
                    detailedTourInfo.postValue(response.data.tourInfo)

                    // load the events only for tour status 1, otherwise there is no closest day
                    if (response.data.tourInfo.tourStatus != 1) {
                        // Any status other than 1 gets a NEVER closest day stamped with the
                        // current time. No events are requested, so the calendar data and
                        // selectedDay are never posted.
                        closestDay.postValue(
                            ClosestDay(
                                PossibleFuture.NEVER,
                                DateTime.now()
                            )
                        )
                    } else {
                        // Starts its own coroutine, so this method does not wait for it; the event
                        // load posts loadingState false again when it finishes.
                        getActiveEvents(response.data.tourInfo.closestDay)
                    }
                }
                is ErrorResponse -> {
                    // handle response error
                    debugLog("DetailsViewModel", response.error.devMessage)
                    // Converts the error response into message info, which the screen reads
                    // through messageState.
                    val messageInfo = handleDefaultError(response)
                    messageState.postValue(messageInfo)
                }
            }

            loadingState.postValue(false)
        }
    }

    /**
     * Loads active events of tour
     */
    private fun getActiveEvents(closestDayOfYear: ClosestDay) {
        backgroundScope.launch {
            val now = DateTime()
            val startDate = now.getDateString()
            // The first window runs from today to three weeks later; a load started on day D asks
            // for D through D plus 21 days, and that end date becomes the starting point for
            // loadMoreEvents.
            lastDateForLoad = now.plusWeeks(3)
            val endDate = lastDateForLoad?.getDateString()

            // On a null or empty end date nothing is requested or posted; the method only logs and
            // returns.
            if (endDate.isNullOrEmpty()) {
                Log.e("DetailsViewModel", "Wrong date")
                return@launch
            }

            val response = tourRepository.getTourActiveEvents(
                GetTourActiveEventsRequest(
                    tour.id,
                    startDate,
                    endDate
                )
            )

            when (response) {
                is DataResponse -> {
                    // Events are added before the calendar lists are read, so the posted week and
                    // month data already include this batch.
                    scheduleCalendarManager.addEvents(response.data.events)
                    calendarWeeksData.postValue(
                        Pair(
                            scheduleCalendarManager.getCalendarWeekData(),
                            true
                        )
                    )
                    calendarMonthData.postValue(
                        scheduleCalendarManager.getCalendarMonthData()
                    )
                    // set the closest day
                    closestDay.postValue(closestDayOfYear)
                    // The selected day is set only when a future is possible. The schedule comes
                    // from the first event on the same day as the closest day and falls back to an
                    // empty list when no event matches.
                    if (closestDayOfYear.possibleFuture != PossibleFuture.NEVER) {
                        val dayEvent =
                            response.data.events.firstOrNull { it.date.isSameDay(closestDayOfYear.dateTime) }
                        val schedule = dayEvent?.languagesSchedule ?: arrayListOf()
                        // set the selected day
                        selectedDay.postValue(
                            ScheduleDayOfYear(
                                closestDayOfYear.dateTime,
                                languageSchedule = schedule
                            )
                        )
                    }
                }
                is ErrorResponse -> {
                    // handle response error
                    debugLog("DetailsViewModel", response.error.devMessage)
                    val messageInfo = handleDefaultError(response)
                    messageState.postValue(messageInfo)
                }
            }

            loadingState.postValue(false)
        }
    }

    /**
     * Loads more events
     *
     * @param isWeeks true to extend the loaded range by three weeks, false to extend it by two months
     */
    fun loadMoreEvents(isWeeks: Boolean) {
        backgroundScope.launch {
            val startDate = lastDateForLoad?.getDateString()
            val previousDate = lastDateForLoad
            // The new window starts at the old end date, so neighbouring windows share their
            // boundary day. With isWeeks true, an end of E becomes E plus 3 weeks; with false, it
            // becomes E plus 2 months.
            val plusTime = if (isWeeks) lastDateForLoad?.plusWeeks(3)
            else lastDateForLoad?.plusMonths(2)
            // The end date is moved forward before the request is made, and is set back if the
            // request then fails.
            lastDateForLoad = plusTime
            val endDate = lastDateForLoad?.getDateString()

            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                Log.e("DetailsViewModel", "Wrong date")
                return@launch
            }

            val response = tourRepository.getTourActiveEvents(
                GetTourActiveEventsRequest(
                    tour.id,
                    startDate,
                    endDate
                )
            )

            when (response) {
                is DataResponse -> {
                    scheduleCalendarManager.addEvents(response.data.events)
                    calendarWeeksData.postValue(
                        Pair(
                            scheduleCalendarManager.getCalendarWeekData(),
                            false
                        )
                    )
                    calendarMonthData.postValue(
                        scheduleCalendarManager.getCalendarMonthData()
                    )
                }
                is ErrorResponse -> {
                    // Restoring the earlier end date means the next call asks again for the range
                    // that failed, instead of skipping it.
                    lastDateForLoad = previousDate
                    // handle response error
                    debugLog("DetailsViewModel", response.error.devMessage)
                    val messageInfo = handleDefaultError(response)
                    messageState.postValue(messageInfo)
                }
            }

            loadingState.postValue(false)
        }
    }

    /**
     * Change the favourite state
     */
    fun changeFavStatus(context: Context) {
        // The update runs as a separate coroutine. It posts no loading state and no error message,
        // so the caller learns nothing about how it turned out.
        backgroundScope.launch {
            tourRepository.updateFavoriteTourState(
                context,
                tour,
                cityName
            )
        }
    }

    /**
     * Set the selected item
     */
    fun setSelectedDay(day: ScheduleDayOfYear) {
        // postValue makes this safe to call from any thread. The value reaches observers on the
        // main thread, and if several posts arrive before delivery, only the last one is
        // delivered.
        selectedDay.postValue(day)
    }

    /**
     * Returns city
     *
     * @param cityId as the city's id
     */
    fun getCity(cityId: Long): City? = tourRepository.getCurrentCity(cityId)

}
