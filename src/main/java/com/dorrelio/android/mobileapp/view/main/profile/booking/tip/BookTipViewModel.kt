/*
 * Fetches tip setup data for one booking reference and exposes it to the UI through LiveData.
 * Constructing the view model starts a background currency-rate refresh; initTipFlow must then be
 * called to request the tip data. That call raises the inherited loading flag, then on success
 * stores the provider and publishes the result, or on failure posts a handled error message. All
 * state is posted from the background scope with postValue.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

class BookTipViewModel(
    private val repositoryApi: AuthRepository,
    private val tourRepository: TourRepository,
    private val refNumber: String
) : CommonViewModel() {

    private var providerInfo: ProviderInfo? = null

    private val tipsInit = MutableLiveData<TipInitInfo>()
    fun observeTipInit(): LiveData<TipInitInfo> = tipsInit

    init {
        updateCurrencyRate()
    }


    /** Update currency exchange rate in the background */

    private fun updateCurrencyRate() {
        backgroundScope.launch {
            tourRepository.updateCurrencyRate()
        }
    }

    fun initTipFlow() {
        loadingState.postValue(true)
        backgroundScope.launch {
            // Each branch clears the loading flag, so the UI leaves the loading state whether the
            // call succeeds or fails.
            when (val result = repositoryApi.initTipsFlow(refNumber)) {
                is DataResponse -> {
                    providerInfo = result.data.provider
                   loadingState.postValue(false)
                    tipsInit.postValue(result.data)
                }
                is ErrorResponse -> {
                    messageState.postValue(handleDefaultError(result))
                    loadingState.postValue(false)
                }
            }
        }
    }
}
