/*
 * Drives the nearby-tours map: it tracks the user's location and camera moves, fetches the tours
 * around the current centre and publishes tours, map points, selection and zoom hints through
 * LiveData. A location fix or a large enough camera move goes through setNewLocation, which fills
 * the shared `request` and calls getNearbyTours. A filter change also calls getNearbyTours through
 * applyFilterParams. A successful fetch posts the tour list and points, subscribes a socket to
 * live events whose position pushes rewrite the points, and starts a one-minute countdown timer.
 * onCleared stops location updates and leaves the socket.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationData
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.data.datasource.model.ToursNearbyRequest
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.EventPosition
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.pojo.PointsViewData
import com.dorrelio.android.mobileapp.data.pojo.TourPoint
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.internal.toLatLng
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These are compared with `response.apiCode` in getNearbyTours to pick between an empty map and a
 * filter-miss message.
 */
private const val API_ERROR_NO_TOURS_NEARBY = 1
private const val API_ERROR_TOURS_NOT_FOUND_BY_FILTER = 2

/**
 * Together with INITIAL_MAX_ZOOM_KM, this gives the kilometre bounds posted by
 * setInitialZoomPreferences, for example ZoomPreferences(centre, 20, 100).
 */
const val INITIAL_ZOOM_KM = 20

const val INITIAL_MAX_ZOOM_KM = 100

class ToursNearbyViewModel(private val tourRepository: TourRepository,
                           private val authRepository: AuthRepository,
                           private val locationProvider: LocationProvider,
                           private val socketLocationManager: SocketLocationManager) : CommonViewModel() {
    /**
     * Set from `adminArea` only when a location with a country code is applied.
     */
    var currentCity = ""
    /**
     * Stays null until the first setNewLocation. Until then, onCameraMove and
     * setInitialZoomPreferences do nothing.
     */
    private var currentLocation: LocationData? = null
    private var currentRadiusKm = 0
    /**
     * Ensures that only the first location fix recentres the map and starts a fetch; later fixes
     * only update `myLocation`.
     */
    private var initialLocationReceived = false
    /**
     * One request object is shared by location and filter updates, so each fetch sends the latest
     * centre together with the latest filters.
     */
    private val request: ToursNearbyRequest = ToursNearbyRequest()
    private val initializing = MutableLiveData<Boolean>()
    private val myLocation = MutableLiveData<LocationData>()
    private val tours = MutableLiveData<List<NearbyTour>>()
    private val tourPoints = MutableLiveData<PointsViewData>()
    private val moveMapToInitialPosition = MutableLiveData<InitialPosition>()
    private val selectedTourPosition = MutableLiveData<Int>()
    private val filterParams = MutableLiveData<FilterParams>()
    private val showInformationLayout = SingleLiveEvent<Unit>()
    private val notFoundByFilterRule = MutableLiveData<Boolean>()
    private val zoomPreferences = MutableLiveData<ZoomPreferences>()
    val currencyManager = tourRepository.currencyManager

    /**
     * Both jobs are kept so that starting a new fetch or timer cancels the previous one, leaving
     * at most one of each running.
     */
    private var timerJob: Job? = null
    private var nearbyToursJob: Job? = null

    /**
     * The filter load is launched in the background and does not block the rest of init.
     * `initializing` is set to true before the location provider starts.
     */
    init {
        initFilterParams()
        if (!tourRepository.isShownNearbyInformation()) {
            showInformationLayout.postValue(Unit)
        }

        initializing.postValue(true)
        locationProvider.init()
    }

    fun observeInitializing(): LiveData<Boolean> = initializing

    fun observeMyLocation(): LiveData<LocationData> = myLocation

    fun observeTours(): LiveData<List<NearbyTour>> = tours

    fun observeTourPoints(): LiveData<PointsViewData> = tourPoints

    fun observeMapInitialPosition(): LiveData<InitialPosition> = moveMapToInitialPosition

    fun observeSelectedTourPosition(): LiveData<Int> = selectedTourPosition

    fun observeFilterParams(): LiveData<FilterParams> = filterParams

    fun observeShowInformationLayout(): LiveData<Unit> = showInformationLayout

    fun observeNotFoundByFilterRule(): LiveData<Boolean> = notFoundByFilterRule

    fun observeZoomPreferences(): LiveData<ZoomPreferences> = zoomPreferences

    /**
     * Every fix updates `myLocation`. On the first fix, the map moves there at zoom 12 and a 10 km
     * fetch starts. setNewLocation must run before setInitialZoomPreferences, because the latter
     * reads `currentLocation` and posts nothing while it is null.
     */
    fun initLocationManager() {
        locationProvider.initLocationUpdates {
            myLocation.postValue(it)
            if (!initialLocationReceived) {
                moveMapToInitialPosition.postValue(InitialPosition(it.latLng, 12f))
                setNewLocation(it,10)
                setInitialZoomPreferences()
                initialLocationReceived = true
            }
        }
    }

    private fun setInitialZoomPreferences() {
        currentLocation?.let { location ->
            val zoomPreferences = ZoomPreferences(location.latLng, INITIAL_ZOOM_KM, INITIAL_MAX_ZOOM_KM)
            this.zoomPreferences.postValue(zoomPreferences)
        }
    }

    /**
     * The radius is half the visible map width at the camera's latitude: the distance between the
     * east and west bound longitudes, divided by 2. For example, a 30 km wide view gives 15000 m
     * and 15 km. A 1.5 km view gives 750 m, which truncates to 0 and is raised to 1 km. A new
     * fetch starts only when the camera centre is farther from the last fetch centre than that
     * radius, so moving 20 km with a 15000 m radius refetches with 15 km.
     */
    fun onCameraMove(cameraPosition: CameraPosition, mapProjection: Projection) {
        backgroundScope.launch {
            currentLocation?.let { oldLocation ->
                val newLocation = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
                val visibleRegion = mapProjection.visibleRegion

                val farLeftLatLng = LatLng(newLocation.latitude, visibleRegion.latLngBounds.northeast.longitude)
                val nearLeftLatLng = LatLng(newLocation.latitude, visibleRegion.latLngBounds.southwest.longitude)
                val radiusInMeters = SphericalUtil.computeDistanceBetween(farLeftLatLng, nearLeftLatLng)/2
                val radiusInKm = (radiusInMeters/1000).toInt().let { if (it==0) 1 else it }

                val distanceBetweenOldPosition = SphericalUtil.computeDistanceBetween(newLocation, oldLocation.latLng)
                val isNotInRadius = radiusInMeters < distanceBetweenOldPosition
                Log.d("Nearby",
                    "==================================== \n" +
                            "previous location ${oldLocation.latLngString} , current location $newLocation \n" +
                            "radiusInMeters $radiusInMeters radiusInKm $radiusInKm \n" +
                            "distanceBetweenOldPosition $distanceBetweenOldPosition \n isNotInRadius $isNotInRadius")

                // The camera position is posted on every move, whether or not a refetch follows.
                moveMapToInitialPosition.postValue(InitialPosition(cameraPosition.target, cameraPosition.zoom))
                if (isNotInRadius) {
                    // If the location lookup fails, the exception is printed and the previous
                    // location and request stay in place.
                    try {
                        setNewLocation(locationProvider.getLocationData(cameraPosition.target.latitude, cameraPosition.target.longitude), radiusInKm)
                    } catch (e: Exception) {
                        print(e)
                    }
                }
            }
        }
    }

    @Synchronized
    private fun setNewLocation(locationData: LocationData, radiusKm: Int) {
        currentLocation = locationData
        currentRadiusKm = radiusKm
        // Without a country code, no request is sent and the map is cleared. In both cases
        // `initializing` ends as false.
        if (locationData.countryCode != null) {
            currentCity = locationData.adminArea
            request.latLng = locationData.latLngString
            request.countryCode = locationData.countryCode
            request.radiusKm = radiusKm
            getNearbyTours()
        } else {
            showEmptyMap()
        }
        initializing.postValue(false)
    }

    /**
     * On an ErrorResponse, it waits 2 s and launches itself again, with no limit on retries, until
     * a DataResponse posts the filters.
     */
    private fun initFilterParams(): Job = backgroundScope.launch{
        when (val response = authRepository.getTourNearbyFilters()) {
            is DataResponse -> filterParams.postValue(FilterParams.createFromFilter(response.data))
            is ErrorResponse -> {
                delay(2000)
                initFilterParams()
            }
        }
    }

    /**
     * The filter fields are copied into the shared request before fetching. If no centre has been
     * set yet, getNearbyTours skips the network call and only resets the loading and initializing
     * flags.
     */
    fun applyFilterParams(params: FilterParams) {
        filterParams.postValue(params)
        request.languages = params.languagesToRequestString()
        request.categories = params.categoriesToRequestString()
        request.priceMax = params.budget.priceMax
        request.priceMin = params.budget.priceMin

        getNearbyTours()
    }

    /**
     * Cancelling the previous job means only the latest request can post results. `updateTours` is
     * true only for the refresh after a live event ends; that refresh keeps the current selection
     * instead of resetting it to 0.
     */
    @Synchronized
    private fun getNearbyTours(updateTours: Boolean = false) {
        loadingState.postValue(true)
        nearbyToursJob?.cancel()
        nearbyToursJob = backgroundScope.launch {
            // `latLng` stays empty until a location with a country code has been applied.
            if (request.latLng.isNotEmpty()) {
                when (val response = authRepository.getNearbyTours(request)) {
                    is DataResponse -> {
                        // An empty list is posted before the new one, so observers see the list
                        // cleared first and then refilled.
                        tours.postValue(listOf()) //clear list
                        handleTourList(response.data.regularTours, response.data.liveTours, updateTours)
                        initTimeLeftTimer()
                        if (updateTours) {
                            // Reposting the current index makes observers re-apply the selection
                            // to the refreshed list.
                            selectedTourPosition.value?.let {
                                selectedTourPosition.postValue(it)
                            }
                        }

                        // The server's radius bounds are doubled. For example, minKm 5 and maxKm
                        // 40 give ZoomPreferences(centre, 10, 80).
                        var renderRadius = response.data.radius
                        if (renderRadius != null) {
                            zoomPreferences.postValue(ZoomPreferences(currentLocation!!.latLng, renderRadius.minKm * 2, renderRadius.maxKm * 2))
                        }
                    }
                    is ErrorResponse -> {
                        debugLog(ToursNearbyViewModel::class.java.simpleName, response.error.devMessage)
                        when (response.apiCode) {
                            // no tours around the location
                            API_ERROR_NO_TOURS_NEARBY -> {
                                showEmptyMap()
                                setInitialZoomPreferences()
                            }
                            // nothing matches the filters
                            API_ERROR_TOURS_NOT_FOUND_BY_FILTER -> {
                                tourPoints.postValue(PointsViewData())
                                tours.postValue(listOf())
                                messageState.postValue(handleDefaultError(response))
                            }
                            else -> messageState.postValue(handleDefaultError(response))
                        }
                    }
                }
            }
            initializing.postValue(false)
            loadingState.postValue(false)
        }
    }

    /**
     * Tours whose coordinates don't convert to a LatLng are dropped, and live tours come first.
     * Because tours and points are both built from `filteredTours`, index i in the tour list
     * matches index i in the points. Tours with no live event get event id 0, and id 0 is left out
     * of the socket subscription.
     */
    private fun handleTourList(regularTours: List<NearbyTour>, liveTours: List<NearbyTour>, updateTours: Boolean) {
        val filteredLive = liveTours
            .filter { it.coordinates.toLatLng() != null }

        //init socket for receiving points position
        val liveEventList = filteredLive
            .map { it.liveEvent?.eventId ?: 0L }

        initSocket(liveEventList.filter { it != 0L })


        val filteredRegular = regularTours
            .filter { it.coordinates.toLatLng() != null }

        val filteredTours = filteredLive + filteredRegular

        tours.postValue(filteredTours)

        if (filteredTours.isNotEmpty()) {
            val points = filteredTours.map { TourPoint(it.coordinates.toLatLng()!!, it.availabilityStatus, it.liveEvent?.eventId ?: 0L) }
            val pointsViewData = PointsViewData(newPoints = true, pointsList = points)
            tourPoints.postValue(pointsViewData)
            // A fresh load selects the first tour; a refresh after an event ends keeps the
            // existing selection.
            if (!updateTours) {
                setSelectedTourPosition(0)
            }
        }
    }

    /**
     * Batched and single position pushes both go through updatePositions. An event finishing
     * triggers a full refetch with `updateTours` set to true. A disconnect caused by an API error
     * has no handler here.
     */
    private fun initSocket(liveEventIdList: List<Long>) {
        // subscribe only to live tours
        socketLocationManager.initAndConnect(liveEventIdList, object : SocketLocationManager.EventListener {
            override fun onEventChangedPositions(eventsPositions: List<EventPosition>) {
                updatePositions(eventsPositions)
            }

            override fun onEventChangedPosition(eventPosition: EventPosition) {
                updatePositions(listOf(eventPosition))
            }

            override fun onEventFinish(eventId: Long) {
                finishEvent()
            }

            override fun onApiErrorDisconnect() {

            }
        })
    }

    /**
     * The timer waits 60 s, then every 60 s subtracts 60 from each live event's
     * `tourLengthLeftSec` in place and reposts the same list. For example, 300 becomes 240 after
     * the first minute. Tours without a live event are skipped, and a null remaining time becomes
     * 0.
     */
    private fun initTimeLeftTimer() {
        timerJob?.cancel()
        timerJob = backgroundScope.launch {
            delay(60000)
            while(true) {
                val tourList = tours.value
                tourList?.forEach {
                    it.liveEvent?.tourLengthLeftSec = it.liveEvent?.tourLengthLeftSec?.minus(60) ?: 0
                }
                tourList?.let { tours.postValue(it) }
                delay(60000)
            }
        }
    }

    private fun finishEvent() {
        getNearbyTours(true)
    }

    /**
     * The points are copied before their latLng is changed, so the list held as the LiveData's
     * current value is not mutated. Each point takes the first pushed position with a matching
     * event id. If no points have been posted yet, nothing is posted.
     */
    private fun updatePositions(eventsPositions: List<EventPosition>) {
        val tourPointsList = tourPoints.value?.pointsList?.map { it.copy() }

        tourPointsList?.forEach {point ->
            eventsPositions.firstOrNull { point.eventId == it.eventId }?.let {
                point.latLng = LatLng(it.latitude, it.longitude)
            }
        }

        tourPointsList?.let {
            // newPoints is false to mark a socket position update rather than a fresh server
            // load.
            tourPoints.postValue(PointsViewData(false, it))
        }
    }

    /**
     * postValue lets this be called from any thread, including the coroutine in handleTourList.
     */
    fun setSelectedTourPosition(position: Int) {
        selectedTourPosition.postValue(position)
    }

    /**
     * An empty list and a default PointsViewData clear both the tour list and the map markers.
     */
    private fun showEmptyMap() {
        tours.postValue(listOf())
        tourPoints.postValue(PointsViewData())
    }

    fun setShownNearbyInformation() {
        tourRepository.setShownNearbyInformation()
    }

    fun turnOnLocationUpdates() {
        locationProvider.turnOnUpdates()
    }

    fun turnOffLocationUpdates() {
        locationProvider.turnOffUpdates()
    }

    /**
     * Stopping location updates and leaving the socket here ends the location callbacks and the
     * event listener registered by this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        locationProvider.stopLocationUpdates()
        socketLocationManager.leave()
    }
}
