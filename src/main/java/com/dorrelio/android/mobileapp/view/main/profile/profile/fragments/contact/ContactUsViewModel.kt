/*
 * Backs the contact form: it exposes the locally stored profile and sends the contact request. The
 * constructor posts the local profile once, and only when authRepository reports an authorized
 * user. sendContactUs builds a request, then on backgroundScope turns loadingState on around
 * tourRepository.postContactUs and posts either a success flag or an error message.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.ContactUsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

/**
 * Fixed value placed in every request built here, between subject and message.
 */
private const val REQUEST_FROM_CUSTOMER = 1

class ContactUsViewModel(
    authRepository: AuthRepository,
    private val tourRepository: TourRepository
) : CommonViewModel() {

    /**
     * Only written from init, so for an unauthorized user it never gets a value.
     */
    private val profile = SingleLiveEvent<Profile>()
    private val sendContactUsResult = MutableLiveData<Boolean>()

    init {
        if (authRepository.isUserAuthorized()) {
            // postValue lets this run off the main thread; observers receive the value later on
            // the main thread.
            profile.postValue(authRepository.getLocalProfile())
        }
    }

    fun observeProfile(): LiveData<Profile> {
        return profile
    }

    fun observeContactUsResult(): LiveData<Boolean> {
        return sendContactUsResult
    }

    fun sendContactUs(name: String, email: String, subject: String, message: String) {
        // The request is built before the coroutine starts, so it holds the arguments as they were
        // at call time.
        val request = ContactUsRequest(name, email, subject, REQUEST_FROM_CUSTOMER, message)
        backgroundScope.launch {
            loadingState.postValue(true)
            val response = tourRepository.postContactUs(request)
            // The DataResponse and ErrorResponse branches reset loading to false. A response of neither type
            // posts nothing.
            if (response is DataResponse) {
                // Only true is ever posted here; a failure is reported through messageState
                // instead.
                sendContactUsResult.postValue(true)
                loadingState.postValue(false)
            }

            if (response is ErrorResponse) {
                // handleDefaultError turns the error response into the value posted to
                // messageState.
                val errorUi = handleDefaultError(response)
                messageState.postValue(errorUi)
                loadingState.postValue(false)
            }
        }
    }
}
