/*
 * Shows nearby tours as pins on a Google map with a snapping horizontal tour list and a category
 * row. initViews wires the adapters, the buttons and the MapView. When the map is ready,
 * onMapReady builds the pin icons and listeners and only then starts location and the observers,
 * because every observer path touches the lateinit map. ToursNearbyViewModel pushes points, tours,
 * filters and the selected position through LiveData. Marker taps and list snaps both report a
 * position back to the view model, and the observed position restyles the pins and scrolls the
 * list. tourPoints holds the drawn markers in the order those positions index.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationData
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.data.pojo.PointsViewData
import com.dorrelio.android.mobileapp.data.pojo.TourPoint
import com.dorrelio.android.mobileapp.databinding.FragmentToursNearbyBinding
import com.dorrelio.android.mobileapp.internal.animateMarker
import com.dorrelio.android.mobileapp.internal.bitmapDescriptorFromVector
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.textColor
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.main.nearby.map.adapter.CategoriesNearbyAdapter
import com.dorrelio.android.mobileapp.view.main.nearby.map.adapter.ToursNearbyAdapter
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Host for the nearby-tours map screen; it also receives map-ready callbacks and snap-position
 * changes from the tour list.
 */
class ToursNearbyFragment : CommonFragment<FragmentToursNearbyBinding>(), OnMapReadyCallback,
    OnSnapPositionChangeListener {

    private val viewModel: ToursNearbyViewModel by viewModel()

    /**
     * Assigned only in onMapReady, so any path that reads it before then throws.
     */
    private lateinit var map: GoogleMap
    private var mapView: MapView? = null
    private var toursAdapter: ToursNearbyAdapter? = null
    private var categoriesAdapter: CategoriesNearbyAdapter? = null
    /**
     * Set once markers have been drawn; from then on, point updates that are not marked new only
     * move existing markers instead of redrawing.
     */
    private var pointsInitialised = false
    /**
     * False until the first camera move, which lets the first positioning jump instantly rather
     * than animate.
     */
    private var mapMoved = false

    /**
     * The six pin icons stay null until onMapReady creates them, so the descriptor lookups return
     * null before that.
     */
    private var normalPinDescriptor: BitmapDescriptor? = null
    private var selectedPinDescriptor: BitmapDescriptor? = null

    private var normalLivePinDescriptor: BitmapDescriptor? = null
    private var selectedLivePinDescriptor: BitmapDescriptor? = null

    private var inactiveNormalPinDescriptor: BitmapDescriptor? = null
    private var selectedInactivePinDescriptor: BitmapDescriptor? = null

    /**
     * Navigation result channel from the filter dialog, taken in initObservers.
     */
    private var filterDialogLiveData: MutableLiveData<FilterParams>? = null
    /**
     * Drawn points with their markers, kept in the same index order as the positions passed to
     * setSelectedTourPosition.
     */
    private val tourPoints = arrayListOf<TourPoint>()

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentToursNearbyBinding
        get() = FragmentToursNearbyBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment instance can outlive its view, so both flags are reset here to make a
        // recreated view redraw markers and place the camera without animation.
        pointsInitialised = false
        mapMoved = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    private fun initViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.filterCard.isEnabled = false

            val snapHelper = PagerSnapHelper()
            // The list snaps one card at a time and reports the new position only when scrolling
            // settles, through onSnapPositionChange.
            binding.toursRv.attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this
            )

            val currencyManager = viewModel.currencyManager
            toursAdapter = ToursNearbyAdapter(currencyManager) { tour ->
                navigateToDetails(tour)
            }
            binding.toursRv.adapter = toursAdapter

            categoriesAdapter = CategoriesNearbyAdapter(requireContext()) { filterParams ->
                viewModel.applyFilterParams(filterParams)
            }
            binding.categoriesRv.adapter = categoriesAdapter

            // If Google Play services is missing, the error is only printed and setup goes on.
            try {
                MapsInitializer.initialize(requireContext())
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

            binding.activateLocationLayout.activateBt.setOnClickListener {
                // Request code 101 matches the @AfterPermissionGranted(101) on initLocation, so
                // EasyPermissions calls initLocation again once the user grants the permissions.
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                        this,
                        101,
                        *Constants.LOCATION_PERMISSIONS
                    ).build()
                )
            }

            binding.informationLayout.continueBt.setOnClickListener {
                binding.informationLayout.root.gone()
                viewModel.setShownNearbyInformation()
            }

            binding.tourStatusCard.setOnClickListener {
                binding.informationLayout.root.visible()
            }

            mapView = binding.toursMapView
            // The MapView must receive the host's lifecycle calls starting with onCreate, and the
            // overrides at the end of the class forward the rest.
            mapView?.onCreate(savedInstanceState)
            // onMapReady is called asynchronously once the map is available.
            mapView?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val uiSettings = map.uiSettings
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false

        // Each availability state has a normal and a selected icon, created from vector drawables
        // now that a context and the map are ready.
        normalPinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_normal)
        selectedPinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_selected)

        inactiveNormalPinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_inactive_normal)
        selectedInactivePinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_inactive_selected)

        normalLivePinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_live_normal)
        selectedLivePinDescriptor =
            requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_live_selected)

        // Maps a tapped marker back to its index in tourPoints and sends it as the selected
        // position; the observer then restyles the pins. Returning true consumes the tap, so the
        // map does not apply its default camera move or info window.
        map.setOnMarkerClickListener { marker ->
            val selectedTourPoint = tourPoints.firstOrNull { it.marker?.id == marker.id }
            selectedTourPoint?.let { tourPoint ->
                val position = tourPoints.indexOf(tourPoint)
                viewModel.setSelectedTourPosition(position)
            }
            true
        }

        // Reports the camera position and projection only after the camera stops moving, not on
        // every frame of a gesture.
        map.setOnCameraIdleListener {
            viewModel.onCameraMove(map.cameraPosition, map.projection)
        }

        // Location has to start before the observers are attached, and both need the map assigned
        // just above.
        initLocation()
        initObservers()
    }

    /**
     * Runs from onMapReady and again through EasyPermissions after a grant with request code 101.
     */
    @AfterPermissionGranted(101)
    private fun initLocation() {
        binding?.let { binding ->
            if (EasyPermissions.hasPermissions(requireContext(), *Constants.LOCATION_PERMISSIONS)) {
                binding.activateLocationLayout.root.gone()
                map.isMyLocationEnabled = true
                viewModel.initLocationManager()
            } else {
                viewModel.setShownNearbyInformation()
                binding.activateLocationLayout.root.visible()
            }
        }
    }

    private fun initObservers() {
        // The filter dialog returns its params under this key.
        filterDialogLiveData = getNavigationResult("RESULT_FILTER_KEY")
        filterDialogLiveData?.let { liveData ->
            liveData.observe(viewLifecycleOwner, { filterParams ->
                filterParams?.let { params ->
                    viewModel.applyFilterParams(params)
                    // Clearing the value after applying it stops LiveData from delivering the same
                    // params again when a new observer attaches on a recreated view.
                    filterDialogLiveData?.postValue(null)
                }
            })
        }

        viewModel.observeInitializing().observe(viewLifecycleOwner, { isInitializing ->
            binding?.let {
                if (isInitializing) {
                    it.initializingLayout.visible()
                } else {
                    it.initializingLayout.gone()
                }
            }
        })

        viewModel.observeMyLocation().observe(viewLifecycleOwner, { locationData ->
            setMyLocationBt(locationData)
        })

        viewModel.observeMapInitialPosition().observe(viewLifecycleOwner, { initialPosition ->
            moveCameraToPosition(initialPosition)
        })

        viewModel.observeTourPoints().observe(viewLifecycleOwner, { pointsViewData ->
            handleTourPoints(pointsViewData)
        })

        viewModel.observeTours().observe(viewLifecycleOwner, { tours ->
            setTours(tours)
        })

        viewModel.observeSelectedTourPosition().observe(viewLifecycleOwner, { position ->
            setSelectedPinPosition(position)
        })

        viewModel.observeFilterParams().observe(viewLifecycleOwner, { filterParams ->
            setFilterParams(filterParams)
        })

        viewModel.observeShowInformationLayout().observe(viewLifecycleOwner, { _ ->
            binding?.informationLayout?.root?.visible()
        })

        viewModel.observeNotFoundByFilterRule().observe(viewLifecycleOwner, { _ ->
        })

        viewModel.observeErrorMessage().observe(viewLifecycleOwner, { messageInfo ->
            handleErrorMessages(messageInfo)
        })

        viewModel.observeLoading().observe(viewLifecycleOwner, { isLoading ->
            binding?.loadingPb?.let {
                if (isLoading) {
                    it.visible()
                } else {
                    it.gone()
                }
            }
        })

        viewModel.observeZoomPreferences().observe(viewLifecycleOwner, { _ ->
            binding?.let { }
        })
    }

    /**
     * The click listener is set again on every location emission, so the button always animates to
     * the most recent location.
     */
    private fun setMyLocationBt(locationData: LocationData) {
        binding?.myLocationFb?.setOnClickListener {
            val update = CameraUpdateFactory.newLatLng(locationData.latLng)
            map.animateCamera(update)
        }
    }

    /**
     * An empty list hides the status card and the list and shows the no-tours panel; the adapter
     * keeps its previous items in that case.
     */
    private fun setTours(tours: List<NearbyTour>) {
        binding?.let { binding ->
            if (tours.isNotEmpty()) {
                binding.tourStatusCard.visible()
                binding.noToursInfoCl.gone()
                binding.toursRv.visible()
                toursAdapter?.setTours(tours)
            } else {
                binding.tourStatusCard.gone()
                binding.noToursInfoCl.visible()
                binding.toursRv.gone()
            }
        }
    }

    private fun setFilterParams(filterParams: FilterParams) {
        binding?.let { binding ->
            binding.filterCard.isEnabled = true
            // The listener captures the params from this emission, so the dialog opens with the
            // latest filters the view model delivered.
            binding.filterCard.setOnClickListener {
                val direction = ToursNearbyFragmentDirections.actionToursNearbyFragmentToFilterDialog(filterParams, false)
                findNavController().safeNavigate(direction)
            }
            categoriesAdapter?.setFilterParams(filterParams)
        }
    }

    /**@param initialPosition - Defines latlng and zoom level for primary map initial*/
    private fun moveCameraToPosition(initialPosition: InitialPosition) {
        val update = CameraUpdateFactory.newLatLngZoom(initialPosition.latLng, initialPosition.zoomLvl)
        moveCamera(update)
    }

    /**Moves the camera instantly the first time, later moves are animated*/
    private fun moveCamera(cameraUpdate: CameraUpdate) {
        // Example: the first initial position jumps straight to its latLng and zoom; any later
        // call, such as the my-location button path, animates instead.
        if (!mapMoved) {
            map.moveCamera(cameraUpdate)
            mapMoved = true
        } else {
            map.animateCamera(cameraUpdate)
        }
    }

    /**
     * A full redraw happens on the first data or whenever newPoints is set; otherwise existing
     * markers are only moved.
     */
    private fun handleTourPoints(data: PointsViewData) {
        if (pointsInitialised && !data.newPoints) {
            updateTourPoints(data.pointsList)
        } else {
            setNewTourPoints(data.pointsList)
            // setNewTourPoints has already cleared tourPoints, so this leaves it holding exactly
            // the new list, in the same order as its markers.
            tourPoints.addAll(data.pointsList)
        }
    }

    private fun setNewTourPoints(newTourPoints: List<TourPoint>) {
        // Removes every map overlay before new markers are added.
        map.clear()
        tourPoints.clear()

        newTourPoints.forEach { tourPoint ->
            val bitmapDescription = getNormalDescriptor(tourPoint.availabilityStatus)
            // The anchor (0.5, 1) puts the bottom centre of the pin image on the tour coordinate;
            // the marker is stored on the point so taps and restyling can find it.
            tourPoint.marker = map.addMarker(
                MarkerOptions()
                    .position(tourPoint.latLng)
                    .icon(bitmapDescription)
                    .anchor(0.5F, 1F)
                    .flat(true)
            )
        }
        pointsInitialised = true
    }

    /**
     * Only points with a nonzero eventId are matched, by eventId. A matched point whose latLng
     * changed gets the new coordinate and an animated marker move. Unmatched points keep their
     * place, and points that exist only in the new list are not added.
     */
    private fun updateTourPoints(newTourPoints: List<TourPoint>) {
        val mapTourPoints = tourPoints.filter { tourPoint ->
            tourPoint.eventId != 0L
        }
        mapTourPoints.forEach { tourPoint ->
            val newPoint = newTourPoints.firstOrNull { it.eventId == tourPoint.eventId }
            if (tourPoint.latLng != newPoint?.latLng) {
                newPoint?.latLng?.let { latLng ->
                    tourPoint.latLng = latLng
                    tourPoint.marker?.animateMarker(latLng)
                }
            }
        }
    }

    /**
     * Nothing happens while no points are drawn. Example with 5 points: positions 7 and -1 both
     * fall back to 0, and position 3 stays 3.
     */
    private fun setSelectedPinPosition(selectedPosition: Int) {
        if (tourPoints.isNotEmpty()) {
            val position = if (selectedPosition >= tourPoints.size || selectedPosition < 0) {
                0
            } else {
                selectedPosition
            }
            binding?.toursRv?.scrollToPosition(position)

            // Resets any previously selected pins to their normal icon and base z-index of 1
            // before the new selection is marked.
            val selectedPoints = tourPoints.filter { it.selected }
            selectedPoints.forEach { tourPoint ->
                val bitmapDescription = getNormalDescriptor(tourPoint.availabilityStatus)
                tourPoint.selected = false
                tourPoint.marker?.setIcon(bitmapDescription)
                tourPoint.marker?.zIndex = 1F
            }

            val tourPoint = tourPoints[position]
            val bitmapDescription = getSelectedDescription(tourPoint.availabilityStatus)

            tourPoints[position].selected = true
            tourPoints[position].marker?.setIcon(bitmapDescription)
            // A z-index of 1E9 draws the selected pin above every unselected pin, which sit at 1.
            tourPoints[position].marker?.zIndex = 1E9F

            handleTourStatusText(tourPoint.availabilityStatus)
        }
    }

    /**
     * Status 1 uses the normal pin, 2 to 4 the pins named live, and 0 or any other value the
     * inactive pin.
     */
    private fun getNormalDescriptor(availabilityStatus: Int): BitmapDescriptor? {
        return when(availabilityStatus) {
            0 -> inactiveNormalPinDescriptor
            1 -> normalPinDescriptor
            2,3,4 -> normalLivePinDescriptor
            else -> inactiveNormalPinDescriptor
        }
    }

    /**
     * Uses the same status grouping as getNormalDescriptor, but returns the selected-style icons.
     */
    private fun getSelectedDescription(availabilityStatus: Int): BitmapDescriptor? {
        return when(availabilityStatus) {
            0 -> selectedInactivePinDescriptor
            1 -> selectedPinDescriptor
            2,3,4 -> selectedLivePinDescriptor
            else -> selectedInactivePinDescriptor
        }
    }

    private fun handleTourStatusText(availabilityStatus: Int) {
        val availableText: String
        val color: Int

        // Statuses 1 to 4 give "<label>: <now string>" in the regular text colour; every other
        // status gives the alternate label with the tomorrow string in the red accent colour.
        if (availabilityStatus == 1 || availabilityStatus == 2 || availabilityStatus == 3 || availabilityStatus == 4) {
            availableText = getString(R.string.frag_tours_nearby_tours_available) + ": " + getString(R.string.app_now)
            color = R.color.textColorRegularLight
        } else {
            availableText = getString(R.string.frag_tours_nearby_tour_available) + ": " + getString(R.string.app_tomorrow)
            color = R.color.textColorAccentRed
        }

        binding?.tourStatusTv?.let { tv ->
            tv.text = availableText
            tv.textColor(color)
        }
    }

    /**
     * Any error message drives the UI to the empty-tours state.
     */
    private fun handleErrorMessages(messageInfo: MessageInfo) {
        setTours(emptyList())
    }

    private fun navigateToDetails(tour: NearbyTour) {
        // The current city is passed along with the tour to the details screen.
        val direction = ToursNearbyFragmentDirections.actionToursNearbyFragmentToTourDetailsFragment(
            tour = tour,
            cityName = viewModel.currentCity
        )
        findNavController().safeNavigate(direction)
    }

    /**
     * Called when the list settles on a card, so swiping the list selects the matching pin through
     * the same view model path that marker taps use.
     */
    override fun onSnapPositionChange(position: Int) {
        viewModel.setSelectedTourPosition(position)
    }

    /**
     * Adds a circle of the given radius in kilometres, reads its radius back, removes it, and
     * derives a zoom as 16 minus log2(radius in metres / 500).
     */
    private fun getZoomLevel(kmRadius: Int, position: LatLng): Float {
        val meterRadius = kmRadius.toDouble() * 1000.0
        val circle = map.addCircle(
            CircleOptions()
                .center(position)
                .radius(meterRadius)
        )
        circle.isVisible = true
        val radius: Double = (circle.radius / 500).toDouble()
        circle.remove()
        return (16 - Math.log(radius) / Math.log(2.0)).toFloat()
    }

    override fun onResume() {
        // Location updates run only while the fragment is resumed and are turned off again in
        // onPause.
        mapView?.onResume()
        viewModel.turnOnLocationUpdates()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.turnOffLocationUpdates()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed with the view and the reference cleared, so the onDestroy call
        // below does nothing after a normal teardown.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }
}
