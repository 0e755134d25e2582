/*
 * Loads the details of one booking and drives its edit flow: edit data, bookable dates for a
 * calendar, times for a date, reservation availability for a date and time, and saving. Each
 * public method launches a coroutine on backgroundScope, calls one repository method and posts
 * either the data to its own LiveData or an error from handleDefaultError to messageState. tourId
 * and languageId are shared state: getBookingEditData or getActiveEvents must set them before
 * getBookingEditReservations, saveBookingEdit or loadMoreEvents run, or those requests send 0.
 * lastDateForLoad carries the paging position from getActiveEvents into loadMoreEvents.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ActiveEvent
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleCalendarManager
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent

/**
 * refNumber is sent with the details, edit data, reservations and save requests, but not with the
 * times or dates requests.
 */
class BookingDetailsViewModel(
    private val repositoryApi: AuthRepository,
    private val refNumber: String
) : CommonViewModel() {

    private val bookingDetails = SingleLiveEvent<BookingDetailsInfo>()
    private val bookingEditInfo = SingleLiveEvent<BookingEditInfo>()
    private val bookingEditTimes = SingleLiveEvent<List<String>>()
    private val bookingEditReservations = SingleLiveEvent<BookingAvailability>()
    private val bookingEditSaved = SingleLiveEvent<Unit>()
    /**
     * Set to true when every request method starts and to false when it ends, on success and on
     * error, except in loadMoreEvents, which leaves it untouched.
     */
    private val editLoadingState = MutableLiveData<Boolean>()

    private var calendarMonthData = SingleLiveEvent<List<Month<ScheduleDayOfYear>>>()
    /**
     * Resolved lazily through Koin on first use. Events from getActiveEvents and from each
     * loadMoreEvents page are all passed to addEvents, and the month data is re-read after each
     * call.
     */
    private val scheduleCalendarManager: ScheduleCalendarManager by KoinJavaComponent.inject(
        ScheduleCalendarManager::class.java)
    private var selectedDay = MutableLiveData<ScheduleDayOfYear>()
    /**
     * These stay 0 until a successful getBookingEditData or any call to getActiveEvents assigns
     * them.
     */
    var tourId: Int = 0
    var languageId: Int = 0
    /**
     * Stays null until a dates request returns at least one date. While it is null, loadMoreEvents
     * sends an empty start string.
     */
    var lastDateForLoad: DateTime? = null

    fun observeBookingDetails(): LiveData<BookingDetailsInfo> = bookingDetails

    fun observeBookingEditInfo(): LiveData<BookingEditInfo> = bookingEditInfo

    fun observeBookingEditTimes(): LiveData<List<String>> = bookingEditTimes

    fun observeBookingEditReservations(): LiveData<BookingAvailability> = bookingEditReservations

    fun observeBookingEditSaved(): LiveData<Unit> = bookingEditSaved

    fun observeEditLoading(): LiveData<Boolean> = editLoadingState

    fun observeCalendarMonthData(): LiveData<List<Month<ScheduleDayOfYear>>> = calendarMonthData

    fun observeSelectedDay(): LiveData<ScheduleDayOfYear> = selectedDay

    /**
     * Unlike the other methods, this clears the inherited loadingState as well as
     * editLoadingState, inside each branch rather than after the when.
     */
    fun getBookDetails() {
        backgroundScope.launch {
            editLoadingState.postValue(true)
            when (val response = repositoryApi.getBookingDetails(refNumber)) {
                is DataResponse -> {
                    editLoadingState.postValue(false)
                    loadingState.postValue(false)
                    bookingDetails.postValue(response.data)
                }
                is ErrorResponse -> {
                    debugLog("BookingCancellationViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                    editLoadingState.postValue(false)
                    loadingState.postValue(false)
                }
            }
        }
    }

    fun getBookingEditData() {
        backgroundScope.launch {
            editLoadingState.postValue(true)
            when (val response = repositoryApi.getBookingEditData(refNumber)) {
                is DataResponse -> {
                    val data = response.data
                    // Stored so that later reservation, save and paging requests reuse them. A
                    // response without currentBooking resets both to 0.
                    tourId = data.currentBooking?.tourId ?: 0
                    languageId = data.currentBooking?.languageId ?: 0
                    bookingEditInfo.postValue(data)
                }
                is ErrorResponse -> {
                    debugLog("BookingCancellationViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
            editLoadingState.postValue(false)
        }
    }

    /**
     * Uses its parameters rather than the stored fields, and passes date through without parsing
     * it.
     */
    fun getBookingEditTimes(tourId: Int, languageId: Int, date: String) {
        backgroundScope.launch {
            editLoadingState.postValue(true)
            when (val response = repositoryApi.getBookingEditTimes(tourId, languageId, date)) {
                is DataResponse -> {
                    val data = response.data
                    bookingEditTimes.postValue(data)
                }
                is ErrorResponse -> {
                    debugLog("BookingCancellationViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
            editLoadingState.postValue(false)
        }
    }

    /**
     * Uses the stored tourId and languageId, so edit data or active events must have loaded first.
     */
    fun getBookingEditReservations(date: String, time: String) {
        backgroundScope.launch {
            editLoadingState.postValue(true)
            when (val response = repositoryApi.getBookingEditReservations(tourId, languageId, date, time, refNumber)) {
                is DataResponse -> {
                    val data = response.data
                    bookingEditReservations.postValue(data)
                }
                is ErrorResponse -> {
                    debugLog("BookingCancellationViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
            editLoadingState.postValue(false)
        }
    }

    fun saveBookingEdit(date: String, time: String, adults: Int, children: Int) {
        backgroundScope.launch {
            editLoadingState.postValue(true)
            when (val response = repositoryApi.saveBookingEdit(tourId, languageId, date, time, refNumber, adults, children)) {
                is DataResponse -> {
                    response.data
                    // Observers get only the signal that the save succeeded. The response body is
                    // not forwarded.
                    bookingEditSaved.postValue(Unit)
                }
                is ErrorResponse -> {
                    debugLog("BookingCancellationViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
            editLoadingState.postValue(false)
        }
    }

    fun getActiveEvents(languageId: Int, tourId: Int, date: String) {
        // The fields are assigned before the coroutine starts, so they keep the new values even if
        // the request fails.
        this.tourId = tourId
        this.languageId = languageId
        backgroundScope.launch {
            editLoadingState.postValue(true)
            // Joda's now() uses the default time zone, so the start of the range is today's local
            // date.
            val dateOfToday = DateTime.now()
            // Dates are requested from today up to the end of the month following the given date
            val dateEndString = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(java.util.Locale.US)
                .parseDateTime(date).plusMonths(1)
                .dayOfMonth().withMaximumValue()
                .toString(DateTimeFormat.forPattern("yyyy-MM-dd"))

            // The range starts at today, not at the given date, so the first page can include
            // dates before the selected one.
            when (val response =
                repositoryApi.getBookingEditDates(tourId, languageId, dateOfToday.toString(DateTimeFormat.forPattern("yyyy-MM-dd")), dateEndString)) {
                is DataResponse -> {
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(java.util.Locale.US)
                    val selectedTime = formatter.parseDateTime(date)
                    // The selected day is posted only on success, so a failed request leaves the
                    // previous selection in place.
                    selectedDay.postValue(ScheduleDayOfYear(selectedTime))
                    scheduleCalendarManager.addEvents(response.data.map {
                        ActiveEvent(
                            date = formatter.parseDateTime(it),
                            languagesSchedule = emptyList()
                        )
                    }.also {
                        // Takes the last date in the order the server returned the dates. An empty
                        // list sets it back to null.
                        lastDateForLoad = it.lastOrNull()?.date
                    })
                    // Posted after addEvents, so the month snapshot already includes this page.
                    calendarMonthData.postValue(scheduleCalendarManager.getCalendarMonthData())
                }
                is ErrorResponse -> {
                    debugLog("DetailsViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
            editLoadingState.postValue(false)
        }
    }

    /**
     * Requests only a start date and no end. The range of the next page is therefore decided by
     * the repository overload.
     */
    fun loadMoreEvents() {
        backgroundScope.launch {
            when (val response =
                repositoryApi.getBookingEditDates(tourId, languageId, lastDateForLoad?.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) ?: "")) {
                is DataResponse -> {
                    scheduleCalendarManager.addEvents(response.data.map {
                        ActiveEvent(
                            date = DateTimeFormat.forPattern("yyyy-MM-dd")
                                .withLocale(java.util.Locale.US).parseDateTime(it),
                            languagesSchedule = emptyList()
                        )
                    }.also {
                        // An empty page keeps the previous cursor, so calling this again repeats
                        // the same start date. getActiveEvents, by contrast, resets the cursor to
                        // null on an empty result.
                        lastDateForLoad = it.lastOrNull()?.date ?: lastDateForLoad
                    })
                    // Re-posts the full month data each time, so observers redraw the calendar
                    // with all the pages loaded so far.
                    calendarMonthData.postValue(scheduleCalendarManager.getCalendarMonthData())

                }
                is ErrorResponse -> {
                    debugLog("DetailsViewModel", response.error.devMessage)
                    val error = handleDefaultError(response)
                    messageState.postValue(error)
                }
            }
        }
    }


}
