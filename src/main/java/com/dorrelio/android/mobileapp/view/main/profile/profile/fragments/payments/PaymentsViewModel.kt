/*
 * Fetches the user's payments, and the PDF data for one payment, from AuthRepository and exposes
 * each result through its own LiveData. Each request runs in a coroutine on the inherited
 * backgroundScope. A successful response posts its data and clears loadingState. An error response
 * only clears loadingState, so observers keep whatever value was posted before.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class PaymentsViewModel(
    private val authRepository: AuthRepository,
    private val tourRepository: TourRepository
) : CommonViewModel() {

    private var payments: MutableLiveData<List<Payment>> = MutableLiveData()
    private var paymentPdf: MutableLiveData<String> = MutableLiveData()
    /**
     * Read once from tourRepository when the view model is created and exposed unchanged.
     */
    val currencyManager: CurrencyManager = tourRepository.currencyManager

    fun observePayments(): MutableLiveData<List<Payment>> {
        return payments
    }

    fun observePaymentPdf(): MutableLiveData<String> {
        return paymentPdf
    }

    fun loadPayments() {
        backgroundScope.launch {
            // postValue hands the value to observers on the main thread, and if several values are
            // posted before delivery, only the last one arrives.
            when(val response = authRepository.getPayments()) {
                is DataResponse -> {
                    payments.postValue(response.data)
                    loadingState.postValue(false)
                }
                is ErrorResponse -> {
                    loadingState.postValue(false)
                }
            }
        }
    }

    /**
     * transactionId is passed through unchanged, and on success the returned string replaces the
     * current paymentPdf value.
     */
    fun getPaymentPdf(transactionId: Int) {
        backgroundScope.launch {
            when(val response = authRepository.getPaymentPdf(transactionId)) {
                is DataResponse -> {
                    paymentPdf.postValue(response.data)
                    loadingState.postValue(false)
                }
                is ErrorResponse -> {
                    loadingState.postValue(false)
                }
            }
        }
    }

}
