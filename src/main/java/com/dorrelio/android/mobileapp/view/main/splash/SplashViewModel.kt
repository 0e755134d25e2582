package com.dorrelio.android.mobileapp.view.main.splash

import androidx.lifecycle.LiveData
import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

/**
 * Runs the first sync (cities, currencies with the selected rate, nationalities) and counts the
 * launch once it has passed. A failed sync posts a message so the screen can offer a retry.
 */
class SplashViewModel(
    private val tourRepository: TourRepository,
    private val localStorage: LocalStorage
) : CommonViewModel() {

    private val syncDone = SingleLiveEvent<Unit>()

    fun observeSyncDone(): LiveData<Unit> = syncDone

    init {
        sync()
    }

    fun sync() {
        backgroundScope.launch {
            loadingState.postValue(true)
            val synced = tourRepository.updateCities() &&
                    tourRepository.updateCurrency() &&
                    tourRepository.updateNationalities()
            loadingState.postValue(false)
            if (synced) {
                tourRepository.setNewAppLaunch()
                syncDone.call(false)
            } else {
                messageState.postValue(handleDefaultError())
            }
        }
    }
}
