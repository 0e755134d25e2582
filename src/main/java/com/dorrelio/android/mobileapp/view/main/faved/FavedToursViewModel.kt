/*
 * Loads the favourite tours from TourRepository on demand and exposes them as read-only LiveData,
 * together with the repository's CurrencyManager; observing alone publishes nothing until
 * getFavoriteTours is called.
 */
package com.dorrelio.android.mobileapp.view.main.faved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class FavedToursViewModel(
    private val tourRepository: TourRepository
) : CommonViewModel() {

    val currencyManager: CurrencyManager = tourRepository.currencyManager
    private val favoriteTours = MutableLiveData<List<Tour>>()
    fun observeFavoriteTours(): LiveData<List<Tour>> = favoriteTours
    fun getFavoriteTours() {
        backgroundScope.launch {
            // postValue is used because the result arrives inside a coroutine on backgroundScope,
            // and postValue may be called from any thread.
            favoriteTours.postValue(tourRepository.getFavoriteTours())
        }
    }
}
