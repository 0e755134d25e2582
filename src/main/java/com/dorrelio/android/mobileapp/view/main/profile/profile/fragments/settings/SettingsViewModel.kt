/*
 * Loads the current currency and app language from TourRepository on a background coroutine and
 * exposes them as LiveData for the settings screen, once at construction and again whenever
 * checkValues is called.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings

import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(private val tourRepository: TourRepository) : CommonViewModel() {

    private val selectedCurrency = MutableLiveData<CurrencyEntity>()
    fun observeSelectedCurrency() = selectedCurrency

    private val selectedLanguage = MutableLiveData<AppLanguage>()
    fun observeSelectedLanguage() = selectedLanguage


    init {
        checkValues()
    }

    /**
     * postValue is used because the coroutine may run off the main thread; observers receive each
     * value later on the main thread.
     */
    fun checkValues() {
        backgroundScope.launch {
            selectedCurrency.postValue(tourRepository.currencyManager.currentCurrency)
            selectedLanguage.postValue(tourRepository.getAppLanguage())
        }
    }
}
