/*
 * Shows one booking, chosen by the refNumber navigation argument that is handed to the view model.
 * The screen has a tour header, the meeting point on an embedded map, collapsible payment,
 * activity, arrival and note sections, and an inline edit form. The view model's LiveData streams
 * are observed in initObservers and drive setViews and the edit setters; each onResume hides the
 * edit form and reloads the details. The map gets ready asynchronously, so showMap is called from
 * both setViews and onMapReady, and the marker is placed by whichever of the two runs second. To
 * edit, the user taps edit, the edit data loads, a calendar dialog returns a day through a
 * navigation result, times and reservations are fetched, and a save confirmation switches back to
 * the details view.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.databinding.FragmentBookDetailsBinding
import com.dorrelio.android.mobileapp.internal.bitmapDescriptorFromVector
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.toSafeDouble
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ActivitiesAdapter
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.MonthCalendarInitData
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements OnMapReadyCallback so the fragment can pass itself to getMapAsync in initViews.
 */
class BookingDetailsFragment :
    CommonFragment<FragmentBookDetailsBinding>(),
    OnMapReadyCallback {

    /**
     * Supplies the currency manager used for the currency sign and for price formatting in
     * setPaymentInfo.
     */
    private val localStorage: LocalStorage by inject()

    private val args: BookingDetailsFragmentArgs by navArgs()
    /**
     * Result channel from the calendar edit dialog, assigned in initObservers. After each result
     * is handled, the value is reset to null.
     */
    private var calendarDialogLiveData: MutableLiveData<ScheduleDayOfYear>? = null
    /**
     * The view model is built lazily with args.refNumber as its parameter, so the navigation
     * arguments must be present when it is first touched.
     */
    private val viewModel: BookingDetailsViewModel by viewModel { parametersOf(args.refNumber) }

    /**
     * Read once in initViews. A currency change made while this view exists is not picked up until
     * the view is created again.
     */
    private var sign = ""

    /**
     * Assigned only in onMapReady. showMap checks isInitialized before touching it.
     */
    private lateinit var map: GoogleMap
    /**
     * Set in initViews and cleared in onDestroyView. Every lifecycle forward uses a safe call, so
     * the forwards do nothing once this is null.
     */
    private var mapView: MapView? = null
    /**
     * Built in initViews before getMapAsync is requested, so it already exists when onMapReady
     * leads to showMap adding a marker.
     */
    private lateinit var pinDescriptor: BitmapDescriptor

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookDetailsBinding
        get() = FragmentBookDetailsBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initViews(savedInstanceState)
        initObservers()
    }

    private fun initViews(savedInstanceState: Bundle?) {
        sign = localStorage.currencyManager.currentCurrency.sign
        binding?.apply {
            mapView = meetingPointMapView
            // MapView needs onCreate with the saved state before getMapAsync; the lifecycle
            // overrides below forward the remaining callbacks.
            mapView?.onCreate(savedInstanceState)
            pinDescriptor = requireContext().bitmapDescriptorFromVector(
                R.mipmap.ic_launcher_round,
                70,
                70
            )

            // If Play services are unavailable the exception is only printed, and getMapAsync is
            // still requested afterwards.
            try {
                MapsInitializer.initialize(requireActivity())
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

            mapView?.getMapAsync(this@BookingDetailsFragment)
        }
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
        // Each resume closes the edit form and fetches the booking again, which makes the details
        // observer run setViews once more.
        binding?.detailsEdit?.gone()
        viewModel.getBookDetails()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // With all gestures off and zoom controls on, the user can change the map only through the
        // zoom buttons.
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = true

        // Covers the case where the details arrived before the map was ready; otherwise setViews
        // places the marker later.
        viewModel.observeBookingDetails().value?.let { showMap(it.tourCoordinates, it.tourName) }
    }

    private fun initObservers() {
        // The key must match the one the calendar edit dialog uses to publish the picked day.
        calendarDialogLiveData =
            getNavigationResult("RESULT_DAY_EDIT_KEY")
        calendarDialogLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                // The null check skips the reset value, so posting null after handling keeps the
                // same day from being applied twice when the value is delivered again.
                it?.let {
                    setEditDate(it)
                    calendarDialogLiveData?.postValue(null)
                }
            }
        )

        viewModel.observeBookingDetails().observe(viewLifecycleOwner, Observer { setViews(it) })
        viewModel.observeBookingEditInfo().observe(viewLifecycleOwner, Observer { setEditViews(it) })
        viewModel.observeBookingEditTimes().observe(viewLifecycleOwner, Observer { setEditTimes(it) })
        viewModel.observeBookingEditReservations().observe(
            viewLifecycleOwner, Observer { setEditReservations(it) }
        )
        viewModel.observeBookingEditSaved().observe(viewLifecycleOwner, Observer { showDetailsView() })
        // Both values are read from the view model rather than from the emitted one. The selected
        // day must therefore already be set when month data arrives, or the dialog is not opened.
        viewModel.observeCalendarMonthData().observe(viewLifecycleOwner, Observer {
            val monthData = viewModel.observeCalendarMonthData().value
            val selectedDay = viewModel.observeSelectedDay().value
            if (monthData != null && selectedDay != null) {
                findNavController().safeNavigate(
                    BookingDetailsFragmentDirections.actionMyBookFragmentToCalendarEditDialog(
                        args.refNumber,
                        MonthCalendarInitData(monthData, selectedDay),
                        viewModel.lastDateForLoad,
                        viewModel.tourId,
                        viewModel.languageId
                    )
                )
            }
        })
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, Observer { onError(it) })
        viewModel.observeLoading().observe(viewLifecycleOwner, Observer {
            binding?.apply {
                if (it) progressPb.visible() else progressPb.gone()
            }
        })
        viewModel.observeEditLoading().observe(viewLifecycleOwner, Observer {
            binding?.apply {
                if (it) editLoading.visible() else editLoading.gone()
            }
        })
    }

    /**
     * Runs after the save is confirmed. It copies the edit form's choices into detailsInfo only
     * when date, time, language and persons are all non-null, with children defaulting to 0. The
     * form is hidden in every case.
     */
    private fun showDetailsView() {
        binding?.apply {
            detailsInfo.visible()
            val date = detailsEdit.selectedDate
            val time = detailsEdit.selectedTime
            val language = detailsEdit.getLanguage()
            val persons = detailsEdit.selectedPersons
            val children = detailsEdit.selectedChildren ?: 0
            if (date != null && time != null && language != null && persons != null) {
                detailsInfo.setNewData(date, time, language, persons, children)
            }
            detailsEdit.gone()
        }
    }

    private fun setEditReservations(it: BookingAvailability?) {
        binding?.detailsEdit?.setEditReservations(it)
    }

    /**
     * Formats the picked day with the pattern yyyy-MM-dd, puts it into the edit form, and requests
     * available times for that date.
     */
    private fun setEditDate(scheduleDay: ScheduleDayOfYear) {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        val date = scheduleDay.date.toString(formatter)

        binding?.detailsEdit?.setDate(date)
        // Times are requested only when the form knows both the tour id and the selected language
        // id. Otherwise the date is shown but the time list is left unchanged.
        val tourId = binding?.detailsEdit?.bookingDetailsInfo?.currentBooking?.tourId
        val language = binding?.detailsEdit?.selectedLanguageId
        if (tourId != null && language != null) {
            viewModel.getBookingEditTimes(tourId, language, date)
        }
    }

    private fun setEditTimes(it: List<String>) {
        binding?.detailsEdit?.setTimeList(it)
    }

    /**
     * Passes four callbacks to the edit form: cancel goes back to the details view, and the other
     * three forward date, time and person choices to the view model to load events, load
     * reservations, or save.
     */
    private fun setEditViews(bookingEditInfo: BookingEditInfo?) {
        binding?.apply {
            detailsEdit.setBookingEditInfo(
                bookingEditInfo,
                {
                    detailsInfo.visible()
                    detailsEdit.gone()
                },
                { tourId, agentId, date ->
                    viewModel.getActiveEvents(tourId, agentId, date)
                },
                { date, time ->
                    viewModel.getBookingEditReservations(date, time)
                },
                { date, time, persons, children ->
                    viewModel.saveBookingEdit(date, time, persons, children)
                }
            )
            detailsEdit.visible()
            detailsInfo.gone()
        }
    }

    private fun setViews(data: BookingDetailsInfo) {
        binding?.apply {
            // The fade transition runs only on API 26 and above; on older versions the content
            // appears without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TransitionManager.beginDelayedTransition(
                    contentLl,
                    Fade()
                )
            }
            contentLl.visible()
            setBookingDetails(data)
            detailsInfo.visible()
            addressTv.text = data.tourMeetingPoint
            // Besides placing the marker, this wires the directions button to these coordinates.
            showMap(data.tourCoordinates, data.tourName)

            setAdditionalInfo(data)
        }
    }

    private fun onError(message: MessageInfo) {
        val dialog = DialogBuilder.createRetryDialog(message.message, false)
        dialog.show(requireContext())
    }

    /**
     * A section with empty content has its title, body and divider hidden. The body is filled on
     * each title click, so the payment text is rebuilt and a new activities adapter is created on
     * every toggle.
     */
    private fun setAdditionalInfo(data: BookingDetailsInfo) {
        binding?.apply {
            paymentTitleTv.setOnClickListener {
                setPaymentInfo(data)
                changeVisibility(paymentTitleTv, totalCostTv)
            }

            if (data.includes.isEmpty()) {
                activitiesTitleTv.gone()
                activitiesRv.gone()
                activitiesDivider.gone()
            }
            activitiesTitleTv.setOnClickListener {
                setActivities(data.includes)
                changeVisibility(activitiesTitleTv, activitiesRv)
            }

            if (data.onArrival.isEmpty()) {
                arrivalTitleTv.gone()
                arrivalTv.gone()
                arrivalDivider.gone()
            }
            arrivalTitleTv.setOnClickListener {
                arrivalTv.text = data.onArrival
                changeVisibility(arrivalTitleTv, arrivalTv)
            }

            if (data.tourNotes.isEmpty()) {
                noteTitleTv.gone()
                noteTv.gone()
                noteDivider.gone()
            }
            noteTitleTv.setOnClickListener {
                noteTv.text = data.tourNotes
                changeVisibility(noteTitleTv, noteTv)
            }
        }
    }

    /**
     * The edit callback shows the edit spinner right away, before the request starts; after that,
     * observeEditLoading controls it.
     */
    private fun setBookingDetails(bookingDetailsInfo: BookingDetailsInfo) {
        binding?.apply {
            titleTv.text = bookingDetailsInfo.tourName
            setProviderInfo(bookingDetailsInfo.providerName)
            pictureIv.setImageByUrl(bookingDetailsInfo.tourImage)
            detailsInfo.setBookingDetails(bookingDetailsInfo) {
                editLoading.visible()
                viewModel.getBookingEditData()
            }
        }
    }

    /**
     * Toggles a section: collapsing shows the down arrow and expanding shows the up arrow, both
     * placed in the title's end drawable slot.
     */
    private fun changeVisibility(title: TextView, body: View) {
        if (body.visibility == View.VISIBLE) {
            title.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_bottom_arrow,
                0
            )
            body.gone()
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_top_arrow,
                0
            )
            body.visible()
        }
    }

    /**
     * With an empty totalCost the text is one line: the total cost label, the sign with 0, then
     * the tip-based note in brackets. Otherwise there are three lines: total, paid and balance.
     * The balance shortcut is a string comparison, so only exactly "0" prints the sign with 0,
     * while a value such as "0.00" goes through currency conversion.
     */
    private fun setPaymentInfo(data: BookingDetailsInfo) {
        val payment = getString(R.string.frag_my_bookings_payment_total_cost)

        val paymentInfo =
            StringBuilder().apply {
                if (data.totalCost.isEmpty()) {
                    append(payment)
                    append(" $sign" + "0 (")
                    append(getString(R.string.app_tip_based))
                    append(")")
                } else {
                    append(payment)
                    append(" ")
                    append(localStorage.currencyManager.convertPriceToCurrency(data.totalCost.toSafeDouble()))
                    append("\n")

                    append(getString(R.string.app_paid))
                    append(": ")
                    append(localStorage.currencyManager.convertPriceToCurrency(data.paid.toSafeDouble()))
                    append("\n")

                    if (data.leftToPay == "0") {
                        append(getString(R.string.frag_my_bookings_balance))
                        append(" $sign" + "0")
                    } else {
                        append(getString(R.string.frag_my_bookings_balance))
                        append(" ")
                        append(localStorage.currencyManager.convertPriceToCurrency(data.leftToPay.toSafeDouble()))
                        append(" ")
                        append(getString(R.string.frag_my_bookings_at_spot))
                    }
                }

                data.tips?.let { tip ->
                    append("\n")
                    append(getString(R.string.frag_booking_tip_part_1))
                    append(" ")
                    append(localStorage.currencyManager.convertPriceToCurrency(tip.sum))
                    append(" ")
                    append(getString(R.string.frag_booking_tip_part_2))
                    append(" ")
                    // tip.date is taken as seconds, multiplied by 1000 for milliseconds, and
                    // formatted as day and short month in the device locale.
                    append(SimpleDateFormat("dd, MMM", Locale.getDefault()).format(Date(tip.date * 1000)))
                }
            }
        binding?.totalCostTv?.text = paymentInfo.toString()
    }

    private fun setActivities(activities: List<String>) {
        binding?.apply {
            activitiesRv.layoutManager = LinearLayoutManager(
                requireContext()
            )
            activitiesRv.setHasFixedSize(true)
            activitiesRv.adapter = ActivitiesAdapter(activities)
        }
    }

    /**
     * The colour span starts one character past the label, skipping the colon. For example, a
     * label "Tours by" (8 chars) with name "X" gives "Tours by: X", and the span covers indexes 9
     * to 11, which is " X".
     */
    private fun setProviderInfo(providerName: String) {
        val byString = getString(R.string.frag_my_bookings_tours_by)
        val fullString = "$byString: $providerName"
        val spannableString =
            SpannableString(fullString)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColorLightOrange
                )
            ),
            byString.length + 1,
            fullString.length,
            0
        )
        binding?.providerTv?.text = spannableString
    }

    /**
     * Coordinates are expected as "lat,lon". For example, "41.9,12.5" centres the camera there at
     * zoom 10. Any parse or map error is swallowed, and no marker is added.
     */
    private fun showMap(coordinates: String, tourName: String) {
        // Map setup is asynchronous. If the details arrive before onMapReady, the camera move and
        // marker are applied from onMapReady, and the directions button is still wired below.
        if (::map.isInitialized) {
            try {
                val lat = coordinates.split(",")[0].toDouble()
                val lon = coordinates.split(",")[1].toDouble()
                val latLng = LatLng(lat, lon)

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
                map.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(tourName)
                        .apply {
                            icon(pinDescriptor)
                        }
                )
            } catch (e: Exception) {
            }
        }

        // Builds a geo URI of the form geo:lat,lon?q=lat,lon, formatted with Locale.ENGLISH. The
        // regex split drops trailing empty pieces. Any failure, such as no app handling the intent
        // or a malformed coordinate, is shown as a toast with the exception message.
        binding?.directionBtn?.setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        String.format(
                            Locale.ENGLISH,
                            "geo:%s,%s?q=%s,%s",
                            coordinates.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                            coordinates.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1],
                            coordinates.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                            coordinates.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                        )
                    )
                )
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The map is paused after the fragment, the reverse of the order used in onResume.
        mapView?.onPause()
    }

    /**
     * The MapView is destroyed and the reference is dropped with the view hierarchy, so later
     * lifecycle forwards find null.
     */
    override fun onDestroyView() {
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
        // Low-memory events reach the MapView only while the view still exists.
        mapView?.onLowMemory()
    }
}
