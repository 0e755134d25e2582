/*
 * Loads one provider's information as soon as the view model is created and exposes it, paired
 * with the repository's CurrencyManager, through a read-only LiveData. Loading progress and error
 * messages go out through the loadingState and messageState inherited from CommonViewModel.
 */
package com.dorrelio.android.mobileapp.view.tour.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class ProviderInfoViewModel(
  private val repositoryApi: TourRepository,
  private val providerId: Long
) : CommonViewModel() {
  private val currencyManager = repositoryApi.currencyManager
  private val providerInfo = MutableLiveData<Pair<ProviderInfo, CurrencyManager>>()

  init {
    getProvider()
  }

  fun observeProviderInfo(): LiveData<Pair<ProviderInfo, CurrencyManager>> = providerInfo

  private fun getProvider() {
    loadingState.postValue(true)
    // postValue is used throughout because these updates happen inside a coroutine launched on
    // backgroundScope rather than directly on the caller's thread.
    backgroundScope.launch {
      repositoryApi.getProviderInfo(providerId)
      when (val result = repositoryApi.getProviderInfo(providerId)) {
        is DataResponse -> providerInfo.postValue(result.data to currencyManager)
        is ErrorResponse -> {
          debugLog("ProviderInfoViewModel", result.error.devMessage)
          messageState.postValue(handleDefaultError(result))
        }
      }
      // This runs after either branch, so the loading flag is cleared on success and on an error
      // response alike.
      loadingState.postValue(false)
    }
  }
}
