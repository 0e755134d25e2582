/*
 * Loads the currency list and the code of the current currency on a background coroutine when the
 * view model is created, and exposes both as LiveData. Picking a currency saves it through the
 * repository and then refreshes the currency rate.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.currencies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

class CurrenciesViewModel(
    private val tourRepository: TourRepository
) : CommonViewModel() {

    private val currencies = MutableLiveData<List<CurrencyEntity>>()
    private val selectedCurrencyCode = MutableLiveData<String>()

    fun observeCurrencies(): LiveData<List<CurrencyEntity>> = currencies

    fun observeSelectedCurrencyCode(): MutableLiveData<String> = selectedCurrencyCode

    init {
        backgroundScope.launch {
            // postValue is used because this runs inside backgroundScope rather than being set
            // directly.
            currencies.postValue(tourRepository.getCurrencies())
            val selectedCurrencyCode = tourRepository.currencyManager.currentCurrency.code
            this@CurrenciesViewModel.selectedCurrencyCode.postValue(selectedCurrencyCode)
        }
    }

    fun setSelectedCurrency(currency: CurrencyEntity) {
        backgroundScope.launch {
            tourRepository.saveSelectedCurrency(currency)
            // Both calls run in order within one coroutine, so the rate is refreshed only after
            // the save has returned.
            tourRepository.updateCurrencyRate()
        }
    }

}
