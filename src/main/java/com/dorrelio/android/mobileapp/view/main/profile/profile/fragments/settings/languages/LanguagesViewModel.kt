/*
 * Holds the current app language as LiveData and reads it from the repository on creation and
 * again after each change. changeLanguage runs on a background coroutine that sets the repository
 * locale, then refreshes cities and currency, and re-reads the language last.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages

import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import java.util.Locale

import kotlinx.coroutines.launch

class LanguagesViewModel(
    internal val tourRepository: TourRepository
) : CommonViewModel() {

    private val selectedLanguage = MutableLiveData<AppLanguage>()

    fun observeSelectedLanguage(): MutableLiveData<AppLanguage> = selectedLanguage

    init {
        checkLanguage()
    }

    internal fun checkLanguage() {
        val appLanguage = tourRepository.getAppLanguage()
        // postValue lets this run both from init and from the background coroutine in
        // changeLanguage.
        selectedLanguage.postValue(appLanguage)
    }

    fun changeLanguage(languageCode: String) {
        backgroundScope.launch {

            // The Locale is built from the language code alone, with no country part.
            val locale= Locale(languageCode)

            tourRepository.setAppLocale(locale)
            tourRepository.updateCities()
            tourRepository.updateCurrency()
            checkLanguage()
        }
    }
}
