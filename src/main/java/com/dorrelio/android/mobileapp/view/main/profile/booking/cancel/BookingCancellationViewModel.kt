/*
 * Loads the cancellation details for one booking reference as soon as the view model is built, and
 * sends a cancellation for that same reference when asked. Both requests run in backgroundScope
 * and report back only through LiveData. Each request raises loadingState before it is launched.
 * An ErrorResponse is logged, turned into messageState through handleDefaultError, and then clears
 * loadingState.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class BookingCancellationViewModel(
    private val refNumber: String,
    private val repositoryApi: AuthRepository
) : CommonViewModel() {

    /**
     * Holds the details returned by getCancellationInfo, which the screen reads to choose its next
     * step.
     */
    private val cancellationInfo = MutableLiveData<CancelBookingModel>()
    /**
     * Set only after a successful cancelBook call; an update here means the server accepted the
     * cancellation.
     */
    private val bookCanceled = MutableLiveData<AnalyticsCancelData>()

    /**
     * The cast exposes the same object as read-only LiveData, so observers cannot post values into
     * it.
     */
    fun observeCancellationInfo() = cancellationInfo as LiveData<CancelBookingModel>
    
    fun bookCanceled()  = bookCanceled as LiveData<AnalyticsCancelData>

    /**
     * The fetch starts at construction, so the screen only has to observe; it never has to request
     * the details.
     */
    init {
        getCancellationInfo()
    }

    private fun getCancellationInfo() {
        loadingState.postValue(true)

        // postValue is used because it can be called from any thread, unlike setValue, which must
        // run on the main thread.
        backgroundScope.launch {
            val result = repositoryApi.getCancellationInfo(refNumber)
            if (result is DataResponse) {
                cancellationInfo.postValue(result.data)
                loadingState.postValue(false)
            } else if (result is ErrorResponse) {
                debugLog(BookingCancellationViewModel::class.java.simpleName, result.error.devMessage)
                messageState.postValue(handleDefaultError(result))
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Every call sends DEFAULT_CANCEL_REASON_ID with the free text, and the text is empty when no
     * argument is given.
     */
    fun cancelBook(text: String = "") {
        loadingState.postValue(true)

        backgroundScope.launch {
            val result = repositoryApi.cancelBook(refNumber, DEFAULT_CANCEL_REASON_ID, text)
            if (result is DataResponse) {
                bookCanceled.postValue(result.data)
            } else if (result is ErrorResponse) {
                debugLog(BookingCancellationViewModel::class.java.simpleName, result.error.devMessage)
                messageState.postValue(handleDefaultError(result))
                loadingState.postValue(false)
            }
        }
    }

    companion object {
        /**
         * Sent as the reason id with every cancellation made through cancelBook.
         */
        const val DEFAULT_CANCEL_REASON_ID = "0"
    }

}
