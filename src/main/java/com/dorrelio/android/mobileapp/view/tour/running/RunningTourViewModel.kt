/*
 * Drives a live-tour screen. initLocationManager starts device location updates and fetches the
 * booking for refNumber; a successful result then starts the socket subscription for the booking's
 * event, a per-minute countdown and the first map framing. Device fixes are kept in
 * currentLocation and published to myLocation, while the booking's coordinates and socket position
 * events both feed runningTourPosition. The framing step posts bounds when both a user fix and a
 * tour point exist, otherwise a single point. A successful leaveTour and onCleared both call
 * socketLocationManager.leave, and onCleared also stops location updates.
 */
package com.dorrelio.android.mobileapp.view.tour.running

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationData
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.EventPosition
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.LatLngBoundsUtil
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RunningTourViewModel(
    private val repository: AuthRepository,
    tourRepository: TourRepository,
    private val locationProvider: LocationProvider,
    private val socketLocationManager: SocketLocationManager,
    private val refNumber: String
) : CommonViewModel() {

    private val timeLeftSec = MutableLiveData<Int>()
    private val myLocation = MutableLiveData<LocationData>()
    private val latLngBounds = MutableLiveData<LatLngBounds>()
    private val singleLatLng = MutableLiveData<LatLng>()
    private val runningTourBooking = MutableLiveData<RunningTourBooking>()
    private val runningTourPosition = MutableLiveData<LatLng>()
    private val leaveTour = SingleLiveEvent<Unit>()
    private val finishTour = SingleLiveEvent<Unit>()
    /**
     * Latest device fix, null until the first update arrives; moveMapAndSetTourPosition reads it,
     * so a booking that returns before any fix is framed on the tour point alone.
     */
    private var currentLocation: LocationData? = null

    val currencyManager = tourRepository.currencyManager

    fun observeTimeLeftSec(): LiveData<Int> = timeLeftSec
    fun observeMyLocation(): LiveData<LocationData> = myLocation
    fun observeRunningTourBooking(): LiveData<RunningTourBooking> = runningTourBooking
    fun observeLatLngBounds(): LiveData<LatLngBounds> = latLngBounds
    fun observeSingleLatLng(): LiveData<LatLng> = singleLatLng
    fun observeRunningTourPosition(): LiveData<LatLng> = runningTourPosition
    fun observeLeaveTour(): LiveData<Unit> = leaveTour
    fun observeFinishTour(): LiveData<Unit> = finishTour

    /**
     * Location updates are registered before the booking request, which gives a fix a chance to
     * land in currentLocation before handleBooking frames the map, though nothing here waits for
     * it.
     */
    fun initLocationManager() {
        locationProvider.initLocationUpdates { setNewLocation(it) }
        getRunningTourBooking()
    }

    private fun setNewLocation(currentLocation: LocationData) {
        this.currentLocation = currentLocation
        myLocation.postValue(currentLocation)
    }

    private fun getRunningTourBooking() {
        loadingState.postValue(true)
        backgroundScope.launch {
            // A DataResponse goes to handleBooking; an ErrorResponse is logged and turned into a
            // message, and loading is cleared after either branch.
            when (val response = repository.getLiveBookingDetails(refNumber)) {
                is DataResponse -> {
                    handleBooking(response.data)
                }
                is ErrorResponse -> {
                    debugLog(RunningTourViewModel::class.java.simpleName, response.error.devMessage)
                    messageState.postValue(handleDefaultError(response))
                }
            }
            loadingState.postValue(false)
        }
    }

    private fun handleBooking(data: RunningTourBooking) {
        runningTourBooking.postValue(data)

        // The socket and timer start only after a successful booking fetch, so a failed fetch
        // leaves the screen with no live position and no countdown.
        initSocket(data.eventId)
        initTimeLeftTimer(data.tourLengthLeftSec)

        // The guide's last reported coordinates win over the tour's own coordinates; if both are
        // null only the user's fix, if any, is framed.
        val position = data.lastGuideCoordinates ?: data.tourCoordinates
        moveMapAndSetTourPosition(position)
    }

    private fun moveMapAndSetTourPosition(tourCoordinates: LatLng?) {
        val latLngList = mutableListOf<LatLng>()

        currentLocation?.let { latLngList.add(it.latLng) }

        tourCoordinates?.let {
            latLngList.add(it)
            runningTourPosition.postValue(it)
        }

        // With a fix and a tour point the list has two entries and bounds are posted; with just
        // one entry that point goes to singleLatLng; with none nothing is posted.
        if (latLngList.size > 1) {
            val latLngBounds = LatLngBoundsUtil.generateLatLngBounds(latLngList)
            this@RunningTourViewModel.latLngBounds.postValue(latLngBounds)
        } else if (latLngList.isNotEmpty()) {
            singleLatLng.postValue(latLngList[0])
        }
    }

    private fun initSocket(eventId: Long) {
        socketLocationManager.initAndConnect(
            listOf(eventId),
            object : SocketLocationManager.EventListener {
                override fun onEventChangedPositions(eventsPositions: List<EventPosition>) {
                    // Only the first position in a batch is shown; the rest are ignored.
                    if (eventsPositions.isNotEmpty()) {
                        setPosition(eventsPositions[0])
                    }
                }

                override fun onEventChangedPosition(eventPosition: EventPosition) {
                    setPosition(eventPosition)
                }

                override fun onEventFinish(eventId: Long) {
                    finishTour.postValue(Unit)
                }

                override fun onApiErrorDisconnect() {}
            }
        )
    }

    /**
     * The value drops by 60 before each post, so the first post already shows one minute less.
     * Example: 120 posts 60 at once, 0 a minute later, then 0 again after the loop; zero or
     * negative input skips the loop and posts 0 straight away.
     */
    private fun initTimeLeftTimer(tourLengthLeftSec: Int) {
        backgroundScope.launch {
            var timeSec = tourLengthLeftSec
            while (timeSec > 0) {
                timeSec -= 60
                timeLeftSec.postValue(timeSec)
                delay(TimeUnit.MINUTES.toMillis(1))
            }
            timeLeftSec.postValue(0)
        }
    }

    private fun setPosition(eventPosition: EventPosition) {
        val latLng = LatLng(
            eventPosition.latitude,
            eventPosition.longitude
        )

        runningTourPosition.postValue(latLng)
    }

    /**
     * Uses a booking id rather than refNumber; the socket is left only on success, so a failed
     * leave keeps position tracking running.
     */
    fun leaveTour(bookingId: Long) {
        loadingState.postValue(true)
        backgroundScope.launch {
            when (val response = repository.leaveBooking(bookingId)) {
                is DataResponse -> {
                    socketLocationManager.leave()
                    leaveTour.postValue(Unit)
                }
                is ErrorResponse -> {
                    debugLog(RunningTourViewModel::class.java.simpleName, response.error.devMessage)
                    messageState.postValue(handleDefaultError(response))
                }
            }
            loadingState.postValue(false)
        }
    }

    fun turnOnLocationUpdates() {
        locationProvider.turnOnUpdates()
    }

    fun turnOffLocationUpdates() {
        locationProvider.turnOffUpdates()
    }

    /**
     * Releases both long-lived listeners so they do not outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        locationProvider.stopLocationUpdates()
        socketLocationManager.leave()
    }
}
