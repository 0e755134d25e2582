/*
 * Loads the reviews of a tour or of a provider on a coroutine and posts the result to the screen.
 * getReviews picks the repository call from type. On success it posts the data to reviews, and on
 * error it posts a message to messageState. loadingState is set to true before the request and
 * back to false afterwards.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list

import androidx.lifecycle.LiveData

import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

class ReviewsViewModel(
    private val repositoryApi: TourRepository,
    private val id: Long,
    private val type: ListReviewType
) : CommonViewModel() {

    /**
     * Only this class writes to reviews; observeDetailedTour exposes it to observers as read-only
     * LiveData.
     */
    private val reviews = SingleLiveEvent<ReviewsEntity>()
    fun observeDetailedTour(): LiveData<ReviewsEntity> = reviews

    fun getReviews(locale : String) {
        // postValue is used for every update because the work runs on backgroundScope rather than
        // directly on the main thread.
        backgroundScope.launch {
            loadingState.postValue(true)
            // TOUR_REVIEWS wraps locale and id in a GetReviewsRequest. Every other type calls the
            // provider endpoint with the raw arguments.
            val responseReviews = if (type == ListReviewType.TOUR_REVIEWS) {
                val params = GetReviewsRequest(locale, id)
                repositoryApi.getReviewsForTour(params)
            } else {
                repositoryApi.getReviewsForProvider(locale, id)
            }

            // A response that is neither DataResponse nor ErrorResponse posts nothing, but loading
            // is still cleared below.
            if (responseReviews is DataResponse) {
                reviews.postValue(responseReviews.data)
            } else if (responseReviews is ErrorResponse) {
                debugLog("ReviewsViewModel", responseReviews.error.devMessage)
                messageState.postValue(handleDefaultError(responseReviews))
            }

            // This runs after either branch, so the loading indicator is turned off on both
            // success and error.
            loadingState.postValue(false)
        }
    }
}
