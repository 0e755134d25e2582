/*
 * Fetches one tour's details, and its reviews when there are any, on a background coroutine and
 * publishes both as a single TourNearbyDetails through LiveData. The fetch starts in init, so
 * creating the view model starts loading. getTour must run before getReviews, because reviews are
 * only requested once tourInfo has been filled. Loading state is set to true before both steps and
 * back to false after them. Errors from either request are turned into messages via
 * handleDefaultError and posted to messageState.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.tour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.tour.details.BaseDetailsViewModel
import kotlinx.coroutines.launch

class TourNearbyDetailsViewModel(
    private val tourRepository: TourRepository,
    authRepository: AuthRepository,
    private val tour: BaseListTour,
    cityName: String
) : BaseDetailsViewModel(authRepository) {

    override var cityName: String = cityName

    override var tourInfo: TourInfo? = null

    /**
     * Receives one value per load, and it is posted even when the tour request failed, in which
     * case its tourInfo stays null.
     */
    private var tourNearbyDetails = MutableLiveData<TourNearbyDetails>()

    val currencyManager = tourRepository.currencyManager

    init {
        getTourNearbyDetails()
    }

    fun observeTourNearbyDetails(): LiveData<TourNearbyDetails> {
        return tourNearbyDetails
    }

    private fun getTourNearbyDetails() {
        backgroundScope.launch {
            loadingState.postValue(true)
            // One object is filled by both steps so that observers get the tour and its reviews in
            // a single update rather than two.
            val nearbyDetails = TourNearbyDetails()
            getTour(nearbyDetails)
            getReviews(nearbyDetails)
            tourNearbyDetails.postValue(nearbyDetails)
            loadingState.postValue(false)
        }
    }

    private fun getTour(nearbyDetails: TourNearbyDetails) {
        when (val gotTour = tourRepository.getTourById(tour.id)) {
            is DataResponse -> {
                // Kept in the overridden tourInfo as well as in the posted object, so that both
                // hold the same tour.
                tourInfo = gotTour.data.tourInfo
                nearbyDetails.tourInfo = gotTour.data.tourInfo
            }
            is ErrorResponse -> {
                debugLog("DetailsViewModel", gotTour.error.devMessage)
                val messageInfo =
                    handleDefaultError(gotTour)
                // Loading still continues after this: getReviews does nothing because tourInfo is
                // null, and the empty details are posted anyway.
                messageState.postValue(messageInfo)
            }
        }
    }

    private fun getReviews(nearbyDetails: TourNearbyDetails) {
        nearbyDetails.tourInfo?.let {
            // Reviews are requested only if the tour already lists at least one review and its
            // reviews type is not TRIPADVISER.
            if (it.reviews.list.isNotEmpty() && it.reviews.reviewsType != ReviewsType.TRIPADVISER) {
                val reviews = tourRepository.getReviewsForTour(
                    GetReviewsRequest(
                        "", tour.id, 50, 0
                    )
                )
                when (reviews) {
                    is DataResponse -> {
                        nearbyDetails.allReviews = reviews.data
                    }
                    is ErrorResponse -> {
                        debugLog("ReviewsViewModel", reviews.error.devMessage)
                        val messageInfo = handleDefaultError(reviews)
                        messageState.postValue(messageInfo)
                    }
                }
            }
        }
    }
}
