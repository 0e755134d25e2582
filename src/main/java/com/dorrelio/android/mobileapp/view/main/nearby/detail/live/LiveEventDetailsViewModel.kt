/*
 * Loads a live event's details and reviews once, on a background coroutine started at
 * construction, and publishes them through LiveData together with loading and error states.
 * getTour must run before getReviews, because it fills the eventInfo that getReviews checks, and
 * it also sets the end-of-tour time and starts a countdown. Booking goes through tryBook, which
 * warns when under twenty minutes remain. Otherwise, or when the UI calls continueBook directly,
 * it checks login and then selects the live session's language and time.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.tour.details.BaseDetailsViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

/**
 * 20 minutes in milliseconds, 1,200,000.
 */
private const val TIME_TO_END_BORDER_MILLIS = 20 * 60 * 1000

class LiveEventDetailsViewModel(
    private val tourRepository: TourRepository,
    private val authRepository: AuthRepository,
    private val tour: NearbyTour,
    cityName: String
) : BaseDetailsViewModel(authRepository) {

    private val liveEventDetails = MutableLiveData<LiveEventDetails>()

    override var tourInfo: TourInfo? = null

    override var cityName: String = cityName

    private val timeLeftSec = MutableLiveData<Int>()

    private val almostEndTour = SingleLiveEvent<Long>()
    private val requireLogin = SingleLiveEvent<Unit>()
    /**
     * Stays 0 until getTour succeeds; tryBook then computes a negative time to end and always
     * emits the almost-end event.
     */
    private var endTourTimeMillis = 0L

    val currencyManager = tourRepository.currencyManager

    init {
        getTourNearbyDetails()
    }

    fun observeLiveEventDetails(): LiveData<LiveEventDetails> = liveEventDetails
    fun observeTimeLeftSec(): LiveData<Int> = timeLeftSec
    fun observeAlmostEndTour(): LiveData<Long> = almostEndTour
    fun observeRequireLogin(): LiveData<Unit> = requireLogin


    private fun getTourNearbyDetails() {
        backgroundScope.launch {
            loadingState.postValue(true)
            val liveEventDetail = LiveEventDetails()

            // Sequential in one coroutine: getReviews depends on eventInfo that getTour sets, so
            // swapping them would always skip reviews.
            getTour(liveEventDetail)
            getReviews(liveEventDetail)

            // Posted only after both loads, so observers receive a single object even when one
            // step failed.
            liveEventDetails.postValue(liveEventDetail)
            loadingState.postValue(false)
        }
    }

    private fun getTour(nearbyDetails: LiveEventDetails) {
        // A tour without a live event is requested with event id 0.
        when (val tourTourDetailsResponse = tourRepository.getLiveTourDetails(tour.liveEvent?.eventId ?: 0L)) {
            is DataResponse -> {
                val tourInfo = tourTourDetailsResponse.data
                this.tourInfo = tourInfo
                nearbyDetails.eventInfo = tourInfo
                calculateAllMostEndLimit(tourTourDetailsResponse.data.liveEventBookData.tourLengthLeftSec)
                initTimeLeftTimer(tourTourDetailsResponse.data.liveEventBookData.tourLengthLeftSec)
            }
            is ErrorResponse -> {
                debugLog(LiveEventDetailsViewModel::class.java.simpleName, tourTourDetailsResponse.error.devMessage)
                messageState.postValue(handleDefaultError(tourTourDetailsResponse))
            }
        }
    }

    private fun calculateAllMostEndLimit(tourLengthLeftSec: Int) {
        // Absolute end time from now, e.g. 3600 seconds left adds 3,600,000 ms to the current
        // time.
        endTourTimeMillis = DateTime().millis + (tourLengthLeftSec * 1000)
    }

    // Counts the remaining tour time down once a minute
    private fun initTimeLeftTimer(tourLengthLeftSec: Int) {
        // The first value, already reduced by 60, is posted immediately. For example, 150 seconds
        // posts 90 at once, then again after each minute until the loop ends, and finally 0.
        backgroundScope.launch {
            var timeLeft = tourLengthLeftSec
            while (timeLeft > 0) {
                timeLeft -= 60
                timeLeftSec.postValue(timeLeft)
                delay(60_000)
            }
            timeLeftSec.postValue(0)
        }
    }

    private fun getReviews(nearbyDetails: LiveEventDetails) {
        val eventInfo = nearbyDetails.eventInfo
        // Extra reviews are fetched only when details loaded, the preview list is non-empty and
        // the reviews are not of TRIPADVISER type.
        if (eventInfo == null || eventInfo.reviews.list.isEmpty() ||
            eventInfo.reviews.reviewsType == ReviewsType.TRIPADVISER
        ) return

        // Uses the tour id, not the live event id used in getTour.
        val getReviewsRequest = GetReviewsRequest("", tour.id, 50, 0)
        when (val reviewsResponse = tourRepository.getReviewsForTour(getReviewsRequest)) {
            is DataResponse -> {
                nearbyDetails.allReviews = reviewsResponse.data
            }
            is ErrorResponse -> {
                debugLog(LiveEventDetailsViewModel::class.java.simpleName, reviewsResponse.error.devMessage)
                // Errors only report a message; details are still posted without allAllReviews
                // set.
                messageState.postValue(handleDefaultError(reviewsResponse))
            }
        }
    }

    fun tryBook(context: Context) {
        val timeToEnd = endTourTimeMillis - DateTime().millis
        // For example, 15 minutes left gives 900,000 < 1,200,000, so 900 seconds is posted and
        // booking stops here.
        if (timeToEnd < TIME_TO_END_BORDER_MILLIS) {
            val timeToEndSec = timeToEnd / 1000
            almostEndTour.postValue(timeToEndSec)
        } else {
            continueBook(context)
        }
    }

    /**
     * Public so the UI can proceed after the almost-end warning without repeating the time check.
     */
    fun continueBook(context: Context) {
        if (authRepository.isUserAuthorized()) {
            // Reads the posted value, so before loading finishes, or when the details request
            // failed, nothing happens.
            val bookData = liveEventDetails.value?.eventInfo?.liveEventBookData
            if (bookData != null) setSelectedTime(
                context,
                bookData.language,
                bookData.time,
                DateTime(),
                true
            )
        } else requireLogin.postValue(Unit)
    }
}
