/*
 * Loads the signed-in user's bookings and exposes the authorization state, the tab state, the list
 * for the selected tab and a reference number as LiveData. selectTab records the chosen tab and
 * then calls getBookings. getBookings checks authorization on the calling thread and fetches in
 * backgroundScope, and handleBookings picks the tab count and list. The shared TabViewState is
 * changed in place under its own lock and posted again each time.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.AllBookings
import com.dorrelio.android.mobileapp.data.datasource.model.BookingShortInfo
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class MyBookingsViewModel(
  private val repositoryApi: AuthRepository,
  refNumber: String
) : CommonViewModel() {
  private val authorizationState = MutableLiveData<Boolean>()
  private val tabViewState = MutableLiveData(TabViewState())
  private val bookingsData = MutableLiveData<Pair<BookingType, List<BookingShortInfo>>>()
  /**
   * Seeded from the constructor argument; nothing in this class changes it afterwards.
   */
  private val navigateToRunningTour = MutableLiveData(refNumber)

  fun observeAuthState(): LiveData<Boolean> = authorizationState

  fun observeTabViewState(): LiveData<TabViewState> = tabViewState

  fun observeBookingsData(): LiveData<Pair<BookingType, List<BookingShortInfo>>> = bookingsData

  fun observeNavigateToRunningTour(): LiveData<String> = navigateToRunningTour

  fun selectTab(selectedTab: BookingType) {
    // The same instance is changed and posted again, so observers get notified even though the
    // reference stays the same.
    tabViewState.value?.let { synchronized(it) {
      it.selectedType = selectedTab
      tabViewState.postValue(it)
    } }
    getBookings()
  }

  fun getBookings() {
    val isAuthorized = repositoryApi.isUserAuthorized()
    // This uses the value setter, so getBookings must run on the main thread. When the user is
    // unauthorized, no request is made and earlier bookings stay posted.
    authorizationState.value = isAuthorized
    if (isAuthorized) {
      backgroundScope.launch {
        loadingState.postValue(true)
        when (val response = repositoryApi.getBookings()) {
          is DataResponse -> {
            loadingState.postValue(false)
            handleBookings(response.data)
          }
          is ErrorResponse -> {
            debugLog(MyBookingsViewModel::class.java.simpleName, response.error.devMessage)
            messageState.postValue(handleDefaultError(response))
            loadingState.postValue(false)
          }
        }
      }
    }
  }

  private fun handleBookings(allBookings: AllBookings) {
    tabViewState.value?.let { synchronized(it) {
      val hasLiveBooking = allBookings.liveBookings.isNotEmpty()
      // Example: on a first load with tabCount 2 and live bookings present, LIVE is selected and
      // the count becomes 3. Later loads with count 3 keep the user's tab. With no live bookings,
      // a LIVE selection falls back to PREVIOUS.
      if (hasLiveBooking) {
        if (it.tabCount == 2) {
          it.selectedType = BookingType.LIVE
        }
        it.tabCount = 3
      } else {
        it.tabCount = 2
        if (it.selectedType == BookingType.LIVE) {
          it.selectedType = BookingType.PREVIOUS
        }
      }

      val bookings = when (it.selectedType) {
        BookingType.LIVE -> allBookings.liveBookings
        BookingType.UPCOMING -> allBookings.upcomingBookings
        BookingType.PREVIOUS -> allBookings.previousBookings
      }

      // The type travels with the list, so observers know which tab the list belongs to.
      bookingsData.postValue(Pair(it.selectedType, bookings))
      tabViewState.postValue(it)
    } }
  }

}
