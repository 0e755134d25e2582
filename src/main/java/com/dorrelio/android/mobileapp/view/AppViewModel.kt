/*
 * Holds the bottom bar's visibility as a View constant for the activity to observe, and passes the
 * current destination id to the auth repository.
 */
package com.dorrelio.android.mobileapp.view

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrelio.android.mobileapp.data.auth.AuthRepository

class AppViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Null until the first show or hide; postValue lets these run on any thread, and the observer
     * gets only the latest value.
     */
    private val _bottomNavigationVisibility = MutableLiveData<Int?>()
    val bottomNavigationVisibility: LiveData<Int?> get() = _bottomNavigationVisibility

    fun showBottomNav() {
        _bottomNavigationVisibility.postValue(View.VISIBLE)
    }

    fun hideBottomNav() {
        _bottomNavigationVisibility.postValue(View.GONE)
    }

    fun setCurrentDestinationId(destination: Int) {
        authRepository.setCurrentDestination(destination)
    }
}
