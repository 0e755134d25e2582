/*
 * Loads the popup data for one booking and sends the user's no-show answer to TourRepository.
 * Construction calls reload, so the fetch starts as soon as the view model exists. The type
 * argument picks which of two LiveData fields gets filled. Both reload and setNoShowAnswer post
 * true to loadingState before their repository call and false after it. Error responses are
 * logged, and the result of handleDefaultError is posted to messageState.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.DataForNoShowPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataForReviewPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class NotificationDialogViewModel(
        private val tourRepository: TourRepository,
        private val bookingId: Long,
        private val type: String
) : CommonViewModel() {

    /**
     * Each instance fills only one of these two fields, chosen by type, so the other one never
     * gets a value.
     */
    private val dataForNoShowPopup = MutableLiveData<DataForNoShowPopup>()
    private val dataForReviewPopup = MutableLiveData<DataForReviewPopup>()
    /**
     * Gets true only when an accept or deny call returns a DataResponse. On error, nothing is
     * posted here.
     */
    private val onSuccess = SingleLiveEvent<Boolean>()

    init {
        // The fetch starts before any observer is attached. LiveData keeps its last value, so an
        // observer that attaches later still receives the loaded data.
        reload()
    }

    fun observeDataForNoShowPopup(): LiveData<DataForNoShowPopup> = dataForNoShowPopup

    fun observeDataForReviewPopup(): LiveData<DataForReviewPopup> = dataForReviewPopup

    fun observeSuccess(): SingleLiveEvent<Boolean> = onSuccess

    fun reload() {
        // postValue is used throughout because LiveData allows it from any thread, and this work
        // runs inside backgroundScope.
        backgroundScope.launch {
            loadingState.postValue(true)
            // This is an exact string match. Any other type value, including null-like or
            // misspelled ones, falls through to the review branch.
            if (type == "no_show") {
                when (val result = tourRepository.getDataForNoShowPopup(bookingId)) {
                    is DataResponse -> dataForNoShowPopup.postValue(result.data)
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", result.error.devMessage)
                        // On failure the matching popup field keeps its old value, and only a
                        // message is posted.
                        messageState.postValue(handleDefaultError(result))
                    }
                }
            } else {
                when (val result = tourRepository.getDataForReviewPopup(bookingId)) {
                    is DataResponse -> dataForReviewPopup.postValue(result.data)
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", result.error.devMessage)
                        messageState.postValue(handleDefaultError(result))
                    }
                }
            }

            // This runs after both the success and the error arms, so the loading flag is cleared
            // either way once the call returns.
            loadingState.postValue(false)
        }
    }

    /**
     * The bookingId parameter shadows the constructor property, so the id passed here is used, not
     * the one that reload loaded.
     */
    fun setNoShowAnswer(isTrue: Boolean, bookingId: Long) {
        backgroundScope.launch {
            loadingState.postValue(true)

            // When isTrue is true, the answer goes to noShowAccept. When it is false, it goes to
            // noShowDeny. Both report success the same way.
            if (isTrue) {
                when (val result = tourRepository.noShowAccept(bookingId)) {
                    is DataResponse -> onSuccess.postValue(true)
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", result.error.devMessage)
                        messageState.postValue(handleDefaultError(result))
                    }
                }
            } else {
                when (val result = tourRepository.noShowDeny(bookingId)) {
                    is DataResponse -> onSuccess.postValue(true)
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", result.error.devMessage)
                        messageState.postValue(handleDefaultError(result))
                    }
                }
            }

            // This clears the loading state after either answer path has finished.
            loadingState.postValue(false)
        }
    }
}
