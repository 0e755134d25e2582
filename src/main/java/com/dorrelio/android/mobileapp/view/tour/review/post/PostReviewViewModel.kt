/*
 * Posts a finished review through the tour repository on a background coroutine and reports the
 * result through LiveData. The shared loading state is set to true before the request and back to
 * false on either outcome. A success goes out on its own stream, while an error is logged and
 * turned into a title and message for the shared message state.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

class PostReviewViewModel(private val repositoryApi: TourRepository) : CommonViewModel() {

    private val postReviewSuccess = MutableLiveData<Unit>()
    /**
     * Callers get a read-only view of the success stream.
     */
    fun observePostReviewSuccess(): LiveData<Unit> = postReviewSuccess

    /**
     * Read from the repository on every access and never cached here.
     */
    val appLanguage: AppLanguage get() = repositoryApi.getAppLanguage()

    fun postReview(reviewData: BookReviewData) {
        backgroundScope.launch {
            // postValue is used because this runs off the main thread. Values posted in quick
            // succession may reach observers only as the last one.
            loadingState.postValue(true)
            val response = repositoryApi.postReview(reviewData)
            if (response is DataResponse) {
                loadingState.postValue(false)
                postReviewSuccess.postValue(response.data)
            } else if (response is ErrorResponse) {
                debugLog(TAG, response.error.devMessage)
                // The default error handling turns the error response into the title and message
                // shown to the user.
                val titleMessageInfo = handleDefaultError(response)
                messageState.postValue(titleMessageInfo)
                loadingState.postValue(false)

            }
        }
    }

    companion object {
        private const val TAG = "PostReviewViewModel"
    }
}
