/*
 * Shows a booked tour while it runs: a map with the tour's live position and the user's location,
 * plus the booking's picture, name, language, time left and action buttons. The view model is
 * keyed by the refNumber navigation argument and exposes LiveData streams, which the fragment
 * turns into camera moves, marker updates, button states and navigation. Setup runs in a fixed
 * order. Location permission is checked and the location manager started, then the MapView is
 * created and the map requested, and observers are attached only once the map is ready, so every
 * handler can use the map. Location updates and the tour marker follow onResume and onPause, and
 * MapView lifecycle calls are forwarded by hand.
 */
package com.dorrelio.android.mobileapp.view.tour.running

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationData
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.databinding.FragmentRunningTourBinding
import com.dorrelio.android.mobileapp.internal.animateMarker
import com.dorrelio.android.mobileapp.internal.bitmapDescriptorFromVector
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setMargins
import com.dorrelio.android.mobileapp.view.base.setTimeLeft
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdate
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
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implementing OnMapReadyCallback lets the fragment pass itself to getMapAsync and receive the map
 * in onMapReady.
 */
class RunningTourFragment :
    CommonFragment<FragmentRunningTourBinding>(),
    OnMapReadyCallback {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRunningTourBinding
        get() = FragmentRunningTourBinding::inflate

    private val args: RunningTourFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access, with the booking reference as its Koin
     * parameter; the first access is initLocation in onViewCreated.
     */
    private val viewModel: RunningTourViewModel by viewModel {
        parametersOf(args.refNumber)
    }

    /**
     * This is assigned only in onMapReady. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why every handler that touches it is
     * registered from onMapReady.
     */
    private lateinit var map: GoogleMap
    /**
     * This is set in initViews and cleared in onDestroyView. The lifecycle forwards use safe
     * calls, so they do nothing while no view exists.
     */
    private var mapView: MapView? = null
    /**
     * This is built in initViews before getMapAsync is called, so it is ready before any tour
     * position can arrive.
     */
    private lateinit var pinDescriptor: BitmapDescriptor
    /**
     * This stays null while no tour pin is on the map. onPause resets it, so the next position
     * after resume adds a new pin instead of animating a removed one.
     */
    private var tourMarker: Marker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission check runs before the map is set up, so a permission request may be shown
        // while the map is still loading.
        initLocation()
        initViews(savedInstanceState)
    }

    private fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            mapView = it.tourMapView
            // A MapView needs its lifecycle forwarded by hand, starting with onCreate and the
            // saved state, before the map can be requested.
            mapView?.onCreate(savedInstanceState)

            try {
                // If Play services are missing, the exception is only printed and setup continues.
                MapsInitializer.initialize(requireActivity())
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

            pinDescriptor = requireContext().bitmapDescriptorFromVector(R.drawable.ic_pin_tour_live_normal)

            // The map arrives asynchronously through onMapReady.
            mapView?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // Enabling the my-location layer without location permission throws a SecurityException,
        // so the layer is turned on only when permission is already held at this moment.
        if (EasyPermissions.hasPermissions(requireContext(), *Constants.LOCATION_PERMISSIONS)) {
            googleMap.isMyLocationEnabled = true
        }

        // Observers start here, not in onViewCreated, because their handlers rely on the lateinit
        // map.
        initObservers()
    }

    // Called again by EasyPermissions once request 101 is granted
    @AfterPermissionGranted(101)
    private fun initLocation() {
        if (EasyPermissions.hasPermissions(requireContext(), *Constants.LOCATION_PERMISSIONS)) {
            // The location manager is started only with permission. Otherwise the request below is
            // made, and a grant calls this method again.
            viewModel.initLocationManager()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    101,
                    *Constants.LOCATION_PERMISSIONS
                ).build()
            )
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner ties every stream to the view, so no handler runs
        // after onDestroyView.
        viewModel.observeRunningTourBooking().observe(viewLifecycleOwner) {
            setBookingInformation(it)
        }

        viewModel.observeTimeLeftSec().observe(viewLifecycleOwner) { timeSec ->
            binding?.timeLeftTv?.let {
                it.setTimeLeft(timeSec)
            }
        }

        viewModel.observeMyLocation().observe(viewLifecycleOwner) {
            setMyLocationBt(it)
        }

        viewModel.observeSingleLatLng().observe(viewLifecycleOwner) {
            setLatLng(it)
        }

        viewModel.observeLatLngBounds().observe(viewLifecycleOwner) {
            setCameraBounds(it)
        }

        viewModel.observeRunningTourPosition().observe(viewLifecycleOwner) {
            setRunningTourPosition(it)
        }

        viewModel.observeLeaveTour().observe(viewLifecycleOwner) {
            handleLeaveTour()
        }

        viewModel.observeFinishTour().observe(viewLifecycleOwner) {
            finish()
        }

        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            handleErrorMessages(it)
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingPb?.apply {
                if (isLoading) {
                    visible()
                } else {
                    gone()
                }
            }
        }
    }

    private fun setBookingInformation(runningTourBooking: RunningTourBooking) {
        // A booking that is already finished skips the UI and navigates straight away.
        if (runningTourBooking.isFinished) {
            finish()
        } else {
            binding?.apply {
                bookingContentLayout.visible()

                pictureIv.setImageByUrlRoundedCorners(runningTourBooking.tourImage, 12)
                nameTv.text = runningTourBooking.tourName
                // The price text comes from the currency manager, with the arguments passed as
                // written.
                priceTv.text = viewModel.currencyManager.getTourPriceText(requireContext(), "0", null, false)
                languageTv.text = "${getString(R.string.app_language)}: ${runningTourBooking.tourLanguage}"

                // Listeners capture this booking, and each new booking emission replaces them with
                // ones for the newer booking.
                reviewBt.setOnClickListener {
                    val action = RunningTourFragmentDirections.actionRunningTourFragmentToPostReviewFragment(
                        bookId = runningTourBooking.bookingId,
                        bookTitle = runningTourBooking.tourName
                    )
                    findNavController().safeNavigate(action)
                }

                tipBt.setOnClickListener {
                    val action = RunningTourFragmentDirections.actionRunningTourFragmentToBookTipFragment(
                        refNumber = runningTourBooking.bookingRef
                    )
                    findNavController().safeNavigate(action)
                }

                contactBt.setOnClickListener {
                    val action = RunningTourFragmentDirections.actionRunningTourFragmentToChatFragment(
                        refNumber = runningTourBooking.bookingRef
                    )
                    findNavController().safeNavigate(action)
                }

                if (runningTourBooking.tourReviewAvailable) {
                    reviewBt.visible()
                } else {
                    reviewBt.gone()
                }

                if (runningTourBooking.tourTipAvailable) {
                    tipBt.visible()
                } else {
                    tipBt.gone()
                }

                if (runningTourBooking.conversationAvailable) {
                    contactBt.visible()
                } else {
                    contactBt.gone()
                }

                // The first visible action button gets no margins
                when {
                    // Example: with no review, and tip and contact both available, the tip button
                    // comes first and loses its margins. When review is available, none of these
                    // cases match and the margins are left unchanged.
                    !runningTourBooking.tourReviewAvailable && runningTourBooking.tourTipAvailable && runningTourBooking.conversationAvailable -> {
                        tipBt.setMargins(0, 0, 0, 0)
                    }

                    !runningTourBooking.tourReviewAvailable && runningTourBooking.tourTipAvailable && !runningTourBooking.conversationAvailable -> {
                        tipBt.setMargins(0, 0, 0, 0)
                    }

                    !runningTourBooking.tourReviewAvailable && !runningTourBooking.tourTipAvailable && runningTourBooking.conversationAvailable -> {
                        contactBt.setMargins(0, 0, 0, 0)
                    }
                }


                leaveBt.setOnClickListener {
                    showLeaveDialog(runningTourBooking.bookingId)
                }
            }
        }
    }

    private fun setRunningTourPosition(runningTourLatLng: LatLng) {
        val marker = tourMarker

        if (marker == null) {
            // On the first position, a new pin is added and kept so that later positions can move
            // it.
            tourMarker = map.addMarker(
                MarkerOptions()
                    .position(runningTourLatLng)
                    .icon(pinDescriptor)
                    .anchor(0.5f, 1f)
                    .flat(true)
            )
        } else {
            // Later positions move the existing pin rather than adding new ones.
            marker.animateMarker(runningTourLatLng)
        }
    }

    private fun showLeaveDialog(bookingId: Long) {
        // The question mark is appended to the string resource to form the prompt.
        val message = getString(R.string.frag_running_tour_leave) + "?"

        DialogBuilder.createNoTitleDialog(
            description = message
        )
            .changeRightButtonText(getString(R.string.app_stay))
            .changeLeftButtonText(getString(R.string.app_yes))
            .addLeftButtonAction {
                // Only the left button, labelled yes, triggers leaving. The right button, labelled
                // stay, has no action added here.
                viewModel.leaveTour(bookingId)
            }
            .show(requireContext())
    }

    private fun handleLeaveTour() {
        // After a leave is confirmed, the same button is relabelled and its listener is replaced,
        // so it opens the nearby-tours screen instead of the leave dialog.
        binding?.leaveBt?.let {
            it.setText(R.string.frag_running_search_another)
            it.setOnClickListener {
                val action = RunningTourFragmentDirections.actionRunningTourFragmentToToursNearbyFragment()
                findNavController().safeNavigate(action)
            }
        }
    }

    private fun setMyLocationBt(myLocation: LocationData) {
        binding?.myLocationFb?.let {
            it.setOnClickListener {
                // newLatLng keeps the current zoom. Because each location emission replaces the
                // listener, a tap centres on the most recent location.
                val center = CameraUpdateFactory.newLatLng(myLocation.latLng)
                map.animateCamera(center)
            }
        }
    }

    private fun setLatLng(latLng: LatLng) {
        // Focusing on a single point sets zoom level 14.
        moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
    }

    private fun setCameraBounds(latLngBounds: LatLngBounds) {
        // The camera fits the bounds with a padding of 10 pixels on each side.
        moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10))
    }

    private fun moveCamera(cameraUpdate: CameraUpdate) {
        // moveCamera jumps without animation, unlike the animated recentre on the my-location
        // button.
        map.moveCamera(cameraUpdate)
    }

    private fun handleErrorMessages(messageInfo: MessageInfo) {
        DialogBuilder.createGeneralDialog(
            title = getString(R.string.app_sorry),
            message = messageInfo.message,
            buttonText = getString(R.string.app_ok),
            false
        ) {
            // The dialog's button leaves this screen by navigating up.
            findNavController().navigateUp()
        }.show(requireContext())
    }

    private fun finish() {
        // The fragment's own refNumber argument is used here, not the bookingRef of the latest
        // booking.
        val action = RunningTourFragmentDirections.actionRunningTourFragmentToBookTipFragmentInclusive(
            refNumber = args.refNumber
        )
        findNavController().safeNavigate(action)
    }

    override fun onResume() {
        // The MapView resumes before location updates are turned back on.
        mapView?.onResume()
        viewModel.turnOnLocationUpdates()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.turnOffLocationUpdates()
        // The pin is removed on pause. After resume, the next tour position creates a fresh marker
        // through setRunningTourPosition.
        tourMarker?.remove()
        tourMarker = null
        mapView?.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed with the fragment's view.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any MapView still held is destroyed with the fragment.
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory signals are passed on to the MapView, as its lifecycle forwarding requires.
        mapView?.onLowMemory()
    }
}
