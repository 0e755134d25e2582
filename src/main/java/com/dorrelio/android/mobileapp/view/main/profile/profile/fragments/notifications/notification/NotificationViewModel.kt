/*
 * Loads one booking's inbox detail and sends the user's accept or deny answer for a no-show,
 * exposing the results as LiveData for a screen to observe. The inbox detail is either the no-show
 * or the review variant, chosen by the constructor's type. reload is called from init, so loading
 * starts as soon as the view model is created. Both flows run on backgroundScope, so every update
 * goes through postValue, between loadingState true and then false. Errors are turned into a user
 * message on messageState by handleDefaultError.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class NotificationViewModel (
    private val authRepository: AuthRepository,
    private val tourRepository: TourRepository,
    private val bookingId: Long,
    private val type: String
) : CommonViewModel() {

    private val inboxNoShow = MutableLiveData<InboxNoShow>()
    private val inboxReview = MutableLiveData<InboxReview>()
    /**
     * Posted true only when an accept or deny request returns a DataResponse; a failure leaves it
     * untouched and reports through messageState instead.
     */
    private val onSuccess = SingleLiveEvent<Boolean>()

    init {
        reload()
    }

    fun observeInboxNoShowData(): LiveData<InboxNoShow> = inboxNoShow
    fun observeInboxReviewData(): LiveData<InboxReview> = inboxReview
    fun observeSuccess(): SingleLiveEvent<Boolean> = onSuccess

    fun reload() {
        backgroundScope.launch {
            loadingState.postValue(true)

            // Only the exact string "no_show" selects the no-show request and any other type goes
            // to the review request; since type never changes, a given instance only ever fills
            // one of inboxNoShow or inboxReview.
            if (type == "no_show") {
                when (val response = authRepository.getInboxNoShow(bookingId)) {
                    is DataResponse -> {
                        inboxNoShow.postValue(response.data)
                    }
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", response.error.devMessage)
                        val message = handleDefaultError(response)
                        messageState.postValue(message)
                    }
                }
            } else {
                when (val response = authRepository.getInboxReview(bookingId)) {
                    is DataResponse -> {
                        inboxReview.postValue(response.data)
                    }
                    is ErrorResponse -> {
                        debugLog("LoginViewModel", response.error.devMessage)
                        val message = handleDefaultError(response)
                        messageState.postValue(message)
                    }
                }
            }

            // Runs after either branch and either outcome, so the loading indicator is cleared
            // even when the request failed.
            loadingState.postValue(false)
        }
    }

    /**
     * Uses the bookingId argument, not the constructor's bookingId. It calls noShowAccept when
     * isTrue is true and noShowDeny otherwise, and both report success the same way through
     * onSuccess.
     */
    fun setNoShowAnswer(isTrue: Boolean, bookingId: Long){
        backgroundScope.launch {
            loadingState.postValue(true)

            if (isTrue){
                when (val response = tourRepository.noShowAccept(bookingId)) {
                is DataResponse -> {
                    onSuccess.postValue(true)
                }
                is ErrorResponse -> {
                    debugLog("LoginViewModel", response.error.devMessage)
                    val message = handleDefaultError(response)
                    messageState.postValue(message)
                }
            } } else {
                when (val response = tourRepository.noShowDeny(bookingId)) {
                is DataResponse -> {
                    onSuccess.postValue(true)
                }
                is ErrorResponse -> {
                    debugLog("LoginViewModel", response.error.devMessage)
                    val message = handleDefaultError(response)
                    messageState.postValue(message)
                }
            }
            }

            loadingState.postValue(false)
        }
    }

}
