/*
 * Shows tours as pins on a Google map beside a horizontally snapping card list, and keeps the
 * highlighted pin and the visible card in step. The fragment hosts a MapView and forwards
 * lifecycle calls to it by hand; once the map is ready it registers view-model observers that move
 * the camera, place markers, fill the list and mark the selected pin. Selection always goes
 * through the view model: a marker tap or a list snap calls setSelectedTourPosition, and the
 * observed position then scrolls the list and swaps pin icons. tourPoints holds the created
 * markers in insertion order, so a list position indexes its pin.
 */
package com.dorrelio.android.mobileapp.view.tour.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.pojo.SimpleTourPoint
import com.dorrelio.android.mobileapp.databinding.FragmentShowOnMapBinding
import com.dorrelio.android.mobileapp.internal.bitmapDescriptorFromVector
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.tour.map.adapter.ShowOnMapAdapter
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class ShowOnMapFragment :
    CommonFragment<FragmentShowOnMapBinding>(),
    OnMapReadyCallback,
    OnSnapPositionChangeListener {
    private val args by navArgs<ShowOnMapFragmentArgs>()
    /**
     * The tours from the navigation arguments are passed through Koin as the view model's
     * constructor parameter.
     */
    private val viewModel: ShowOnMapViewModel by viewModel { parametersOf(args.tours) }
    /**
     * Index i here must match card i in the list, because both the marker tap handler and
     * setSelectedPinPosition translate between the two by position.
     */
    private val tourPoints = ArrayList<SimpleTourPoint>()

    private var map: GoogleMap? = null
    private var mapView: MapView? = null
    /**
     * Assigned in onMapReady before initObservers runs, so every observer callback that reads the
     * descriptors finds them set.
     */
    private lateinit var normalPinDescriptor: BitmapDescriptor
    private lateinit var selectedPinDescriptor: BitmapDescriptor

    override val bindingInflater: (
    LayoutInflater,
    ViewGroup?,
    Boolean,
    ) -> FragmentShowOnMapBinding
        get() = FragmentShowOnMapBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val bindingRoot = super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            mapView = it.toursMapView
            // MapView needs onCreate before getMapAsync, and the saved state lets it restore its
            // own camera.
            mapView?.onCreate(savedInstanceState)
            try {
                // If Play services are unavailable, the exception is only printed and setup
                // continues to getMapAsync.
                MapsInitializer.initialize(requireActivity())
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
            mapView?.getMapAsync(this)
        }
        return bindingRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding?.let {
            it.closeCard.setOnClickListener { findNavController().navigateUp() }

            val helper: SnapHelper = PagerSnapHelper()
            // PagerSnapHelper settles on one card at a time, and the listener reports only when
            // scrolling goes idle, so a fling across several cards yields just its final position.
            it.toursRv.attachSnapHelperWithListener(
                helper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this,
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings?.run {
            isIndoorLevelPickerEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
        }
        normalPinDescriptor = requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_normal)
        selectedPinDescriptor = requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_selected)
        // The tapped marker is matched to its tourPoints index by marker id; returning true
        // consumes every tap, so the map's default marker handling never runs.
        map?.setOnMarkerClickListener { marker: Marker ->
            tourPoints.firstOrNull { it.marker.id == marker.id }?.let { touPoint ->
                val position = tourPoints.indexOf(touPoint)
                viewModel.setSelectedTourPosition(position)
            }
            true
        }
        // Observers start only here because each handler uses the map or the pin descriptors.
        initObservers()
        initLocation()
    }

    /**
     * When request 101 is granted, EasyPermissions calls this method again, which then takes the
     * first branch.
     */
    @AfterPermissionGranted(101)
    private fun initLocation() {
        // With permission granted, the map shows the device location dot; its button was turned
        // off above.
        if (EasyPermissions.hasPermissions(requireContext(), *Constants.LOCATION_PERMISSIONS)) {
            @Suppress("MissingPermission")
            map?.isMyLocationEnabled = true
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    101,
                    *Constants.LOCATION_PERMISSIONS,
                ).build(),
            )
        }
    }

    private fun initObservers() {
        viewModel.observeSingleLatLng().observe(viewLifecycleOwner, ::setLatLng)
        viewModel.observeLatLngBounds().observe(viewLifecycleOwner, ::setCameraBounds)
        viewModel.observeTourPoints().observe(viewLifecycleOwner, ::setTourPoints)
        viewModel.observeInitialTours().observe(viewLifecycleOwner, ::setInitialTours)
        viewModel.observeSelectedTourPosition().observe(viewLifecycleOwner, ::setSelectedPinPosition)
    }

    private fun setLatLng(latLng: LatLng) {
        // A single tour centres the camera on it at zoom level 10.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
    }

    private fun setCameraBounds(latLngBounds: LatLngBounds) {
        // The second argument is padding in pixels, keeping edge pins 10 px inside the view.
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10))
    }

    private fun setTourPoints(coordinates: List<LatLng>) {
        tourPoints.clear()

        // addMarker can return null; such coordinates get no entry, so later indices shift down by
        // one.
        coordinates.forEach { latLng ->
            map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(normalPinDescriptor)
                    .anchor(0.5f, 1.0f)
                    .flat(true),
            )?.let { tourPoints.add(SimpleTourPoint(it)) }
        }
    }

    private fun setSelectedPinPosition(position: Int) {
        // Positions that arrive before any markers exist are ignored, so an empty list neither
        // scrolls nor indexes.
        if (tourPoints.size > 0) {
            binding?.toursRv?.scrollToPosition(position)

            // Every pin still flagged selected is reset to the normal icon and z-index 1 before
            // the new one is marked.
            val selectedPoints = tourPoints.filter { it.selected }
            selectedPoints.forEach {
                it.selected = false
                it.marker.setIcon(normalPinDescriptor)
                it.marker.setZIndex(1.0f)
            }

            // Bring the selected pin above all others
            val newSelectedPoint = tourPoints[position]
            newSelectedPoint.selected = true
            newSelectedPoint.marker.setIcon(selectedPinDescriptor)
            // A z-index of 1E9 against 1 for the rest keeps the selected pin drawn above any
            // overlapping pins.
            newSelectedPoint.marker.setZIndex(1E9f)
        }
    }

    private fun setInitialTours(tours: List<Tour>) {
        // Tapping a card logs an analytics select-item event for the tour and city, then opens the
        // tour details screen with the city name.
        val adapter = ShowOnMapAdapter(tours, args.city.name, viewModel.currencyManager) { tour, _ ->
            // Log Analytics: select item
            context?.also { AnalyticsManager.selectItem(it, tour, args.city) }

            val directions = ShowOnMapFragmentDirections.actionShowOnMapFragmentToTourDetailsFragment(tour, args.city.name)
            findNavController().safeNavigate(directions)
        }
        binding?.toursRv?.adapter = adapter
    }

    override fun onSnapPositionChange(position: Int) {
        // The snapped card position feeds the same selection path as a marker tap.
        viewModel.setSelectedTourPosition(position)
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        // The MapView belongs to the view, so it is destroyed and cleared here; the later
        // onDestroy call then finds null and does nothing.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Acts only when onDestroyView did not already destroy and clear the MapView.
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }
}
