/*
 * Shows one tour's details by binding the DetailsViewModel's LiveData streams to a scrolling
 * layout. onViewCreated builds the adapters, requests the map asynchronously, then registers
 * observers; viewModel.getTour() starts the load, and each emitted GeneralTourInfo refills every
 * section. Tour data and the map can arrive in either order, so both setTourInfoData and
 * onMapReady call showMap. A day can be chosen from the week calendar, the month dialog's
 * navigation result or the view model. Every path goes through viewModel.setSelectedDay, and
 * observeSelectedDay then updates the highlight, scroll position and language list. A scroll
 * listener added by setDatesLayout is kept in two fields so onDestroyView can remove it.
 */
package com.dorrelio.android.mobileapp.view.tour.details

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.ClosestDay
import com.dorrelio.android.mobileapp.data.datasource.model.GeneralTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.PossibleFuture
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.FragmentTourDetailsBinding
import com.dorrelio.android.mobileapp.internal.GpsUtils
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.internal.getBitmap
import com.dorrelio.android.mobileapp.internal.getDateString
import com.dorrelio.android.mobileapp.internal.resizeBitmap
import com.dorrelio.android.mobileapp.internal.toLatLng
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.WeekOfYear
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.image
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.isViewVisible
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setChildViewOnScreenListener
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapHelperOneByOne
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ActivitiesAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.AdditionalInfoAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.InfoItem
import com.dorrelio.android.mobileapp.view.tour.details.adapter.LanguageAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.NearestCitiesAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.OrganizedByAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ReviewsAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.CalendarWeekAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.OnMoreLoadListener
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.MonthCalendarInitData
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Also the map callback and the snap listener for the week calendar, so the map and snap events
 * arrive in this class's own overrides.
 */
class TourDetailsFragment : CommonFragment<FragmentTourDetailsBinding>(), OnMapReadyCallback,
    OnSnapPositionChangeListener {

    /**
     * Navigation arguments; tour and cityName are handed to the view model through Koin's
     * parametersOf and are reused when navigating to the month dialog.
     */
    private val args: TourDetailsFragmentArgs by navArgs()

    /**
     * Day picked in the month calendar dialog, returned under the key "RESULT_DAY_KEY"; after each
     * use it is reset to null so the same day is not applied twice.
     */
    private var calendarDialogLiveData: MutableLiveData<ScheduleDayOfYear>? = null

    private val viewModel: DetailsViewModel by viewModel { parametersOf(args.tour, args.cityName) }

    /**
     * Assigned in initViews, which runs before initObservers, so observers that touch this adapter
     * can rely on it.
     */
    private lateinit var calendarAdapter: CalendarWeekAdapter
    /**
     * Local copy of the favorite flag, flipped on each tap so the icon changes at once instead of
     * waiting for the view model.
     */
    private var isTourFavorite = false
    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * Null until onMapReady runs for the current view; showMap draws nothing while it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Marker bitmap, assigned in onMapReady when the launcher drawable resolves.
     */
    private lateinit var icon: BitmapDescriptor
    /**
     * Latest reviews, read by the all-reviews click handler when it runs, not when it was set.
     */
    private var tourReviews: ReviewsEntity? = null
    /**
     * Observer and listener are kept as a pair so the exact listener can be removed from the same
     * observer later.
     */
    private var scrollObserver: ViewTreeObserver? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTourDetailsBinding
        get() = FragmentTourDetailsBinding::inflate

    /**
     * Order matters: setReviews uses reviewsAdapter, and observers use calendarAdapter and
     * languageAdapter. All of these must exist before initObservers, because LiveData can deliver
     * an existing value as soon as it is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewsAdapter = ReviewsAdapter(requireContext())
        initViews()
        initMap()
        initObservers()
    }

    private fun initViews() {
        binding?.apply {
            calendarRv.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            calendarRv.setHasFixedSize(true)
            // Snaps one week at a time and reports the snapped position to onSnapPositionChange
            // only once scrolling goes idle.
            calendarRv.attachSnapHelperWithListener(
                SnapHelperOneByOne(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@TourDetailsFragment
            )
            // A tapped day goes to the view model, and that day's language schedule is shown at
            // once without waiting for observeSelectedDay.
            calendarAdapter = CalendarWeekAdapter(clickHandler = { weekOfYear ->
                viewModel.setSelectedDay(weekOfYear)
                languageAdapter.setData(weekOfYear.languageSchedule)
                languageRv.visible()
            })
            // The adapter's request for more weeks; loadMoreEvents(true) appends data, which comes
            // back through observeCalendarWeeksData.
            calendarAdapter.onMoreLoadListener = object : OnMoreLoadListener{
                override fun onMoreLoadListener() {
                    viewModel.loadMoreEvents(true)
                }
            }
            calendarRv.adapter = calendarAdapter
            languageRv.setHasFixedSize(true)
            languageAdapter =
                LanguageAdapter(clickHandler = { languageTime, time, date ->
                    viewModel.setSelectedTime(requireContext(), languageTime, time, date)
                })
            languageRv.adapter = languageAdapter

            // Tapping the inactive-tour description opens the contact screen.
            inactiveDescription.setOnClickListener {
                findNavController().safeNavigate(
                    TourDetailsFragmentDirections.actionGlobalContactUsFragment()
                )
            }
        }
        // Starts the tour load; the results come back through the observers registered in
        // initObservers.
        viewModel.getTour()
    }

    private fun initMap() {
        // The map is a child fragment in this layout, so it is found through childFragmentManager.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFrag) as SupportMapFragment
        // A map from a previous view must not be used; wait for this view's map.
        map = null
        mapFragment.getMapAsync(this)
    }

    /**
     * Gestures are turned off but zoom buttons stay on, so the map moves only by zoom controls and
     * code. The marker icon is scaled to 70 by 70 pixels. If the tour arrived before the map, its
     * current value is drawn here, because the observer's showMap call found no map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        with(googleMap) {
            uiSettings.setAllGesturesEnabled(false)
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isZoomControlsEnabled = true
            ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher_round)?.let {
                icon = BitmapDescriptorFactory.fromBitmap(resizeBitmap(it.getBitmap(), 70, 70))
            }
        }
        viewModel.observeDetailedTour().value?.let { showMap(it) }
    }

    override fun onDestroyView() {
        // Runs before super so the ViewTreeObserver stops calling into this view's binding before
        // the view goes away.
        removeScrollListener()
        super.onDestroyView()
    }

    /**
     * Removes only from a live ViewTreeObserver, since Android throws when a dead one is used.
     * Both fields are cleared so a later call does nothing.
     */
    private fun removeScrollListener() {
        scrollListener?.let { listener ->
            scrollObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(listener)
        }
        scrollListener = null
        scrollObserver = null
    }

    override fun onResume() {
        super.onResume()
        // Checks Play Services on every resume, so returning from the settings or store screens
        // checks again.
        GpsUtils.checkIfGooglePlayServicesAvailable(requireActivity())
    }

    private fun initObservers() {
        calendarDialogLiveData =
            getNavigationResult("RESULT_DAY_KEY")
        // The null check skips the null posted below; posting null clears the stored result so a
        // new view observer does not apply it again.
        calendarDialogLiveData?.observe(viewLifecycleOwner) { weekOfYear ->
            weekOfYear?.let { date ->
                viewModel.setSelectedDay(date)
                calendarDialogLiveData?.postValue(null)
            }
        }

        // Each emission logs a view-item analytics event when the fragment still has a context,
        // then redraws every section.
        viewModel.observeDetailedTour().observe(viewLifecycleOwner) { tour ->
            context?.let { AnalyticsManager.viewItem(it, tour, args.cityName) }
            setTourInfoData(tour)
        }
        viewModel.observeClosestDay().observe(viewLifecycleOwner) {
            setClosestDay(it)
        }
        // The pair holds the week list and an isInitLoad flag; lastDateForLoad is copied to the
        // adapter before the data so it can decide when to ask for more.
        viewModel.observeCalendarWeeksData().observe(viewLifecycleOwner) { calendarData ->
            calendarAdapter.lastDateForLoad = viewModel.lastDateForLoad
            setCalendarWeekData(calendarData.first, calendarData.second)
        }
        // Month data is not drawn here; it only enables the calendar button, which reads the
        // latest value when tapped.
        viewModel.observeCalendarMonthData().observe(viewLifecycleOwner) {
            setCalendarMonthData()
        }
        // Every selection, whether from a tap, the dialog or the view model, ends here: highlight,
        // scroll to its week, refresh the month and languages.
        viewModel.observeSelectedDay().observe(viewLifecycleOwner) {
            calendarAdapter.setDaySelected(it)
            scrollToSelectedAndShowMonth()
        }
        // Once day, time and language are all chosen, the view model emits booking data and the
        // flow continues.
        viewModel.observeSelectedAllData().observe(viewLifecycleOwner) {
            continueBook(it)
        }

        // A loading error leaves nothing to show, so confirming the dialog pops this screen.
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            DialogBuilder.createInformationDialog(it.message, false)
                .addPositiveAction { findNavController().popBackStack() }
                .show(requireContext())
        }
        // A reservation error keeps the user on this screen to pick another time; the dialog's
        // callback does nothing.
        viewModel.observeReservationErrorMessage().observe(viewLifecycleOwner) {
            DialogBuilder.createGeneralDialog(
                getString(R.string.app_sorry),
                it.message,
                getString(R.string.dialog_select_tour_try_another_time),
                true
            ) {
                // Do nothing
            }
                .show(requireContext())
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding?.progressPb?.run {
                if (it) visible() else gone()
            }
        }
    }

    /**
     * Called again on every tour emission, so each helper must cope with being run more than once
     * on the same views.
     */
    private fun setTourInfoData(tour: GeneralTourInfo) {
        binding?.apply {
            tourInfoLayout.visible()
            imagesIv.initView(tour.images)
            typeTv.text = tour.type
            nameTv.text = tour.name
            setVerified(tour)
            setPriceData(tour)
            setDurationData(tour)
            setDescriptionData(tour)
            setActivities(tour)
            // Draws the map here when onMapReady has already run; otherwise onMapReady draws it
            // later.
            showMap(tour)
            ViewUtils.setRatingData(ratingTv, tourRatingRb, tour, isTourDetailsPage = true)
            setReviews(tour)
            setProviderInfo(tour)
            setAdditionalInfo(tour)
            setFavoriteStatus(tour.isFavorite)
            setShareLink(tour.webUrl)
            setBackButton()
            setOrganizedByTours(tour)
            setNearestCities(tour)
        }
    }

    private fun setVerified(tour: GeneralTourInfo) {
        // The badge is only made visible here; when providerVerified is false, it keeps its layout
        // default.
        if (tour.providerVerified) binding?.providerLayout?.verifiedTv?.visible()
    }

    private fun setPriceData(tour: GeneralTourInfo) {
        // The same formatted price goes to the header and to the floating see-dates bar.
        val price = viewModel.currencyManager.getTourPriceText(requireContext(), tour.price, tour.pricing)
        binding?.apply {
            priceTv.text = price
            seeDatesPriceFromTv.text = price
        }
    }

    private fun setDurationData(tour: GeneralTourInfo) {
        val durationText = "${getString(R.string.app_duration)} ${tour.tourLengthFormatted}"
        binding?.durationTv?.text = durationText
    }

    private fun setDescriptionData(tour: GeneralTourInfo) {
        binding?.apply {
            descriptionTv.text = tour.description
            descriptionTv.setShowingLine(5)
        }
    }

    private fun setActivities(tour: GeneralTourInfo) {
        binding?.apply {
            // With no activities the whole group is hidden instead of showing an empty list.
            if (tour.activities.isNotEmpty()) {
                activitiesRv.setHasFixedSize(true)
                activitiesRv.adapter = ActivitiesAdapter(tour.activities)
            } else {
                activitiesGroup.gone()
            }
        }
    }

    /**
     * Always sets the address. Empty coordinates hide the directions group. Otherwise the camera
     * moves to zoom 10 and a marker is placed with the tour name, but only when the map exists and
     * toLatLng returns a location.
     */
    private fun showMap(tour: GeneralTourInfo) {
        binding?.apply {
            addressTv.text = tour.address
            if (tour.coordinates == "") {
                directionGroup.gone()
            } else {
                map?.apply {
                    val location = tour.coordinates.toLatLng()
                    if (location != null) {
                        moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                location,
                                10f
                            )
                        )
                        addMarker(
                            MarkerOptions()
                                .position(location)
                                .title(tour.name)
                                .apply {
                                    icon(this@TourDetailsFragment.icon)
                                })
                    }
                }
            }
        }
    }

    /**
     * A tap flips the local flag, asks the view model to toggle, and redraws the icon from the
     * local flag without waiting for a reply.
     */
    private fun setFavoriteStatus(status: Boolean) {
        isTourFavorite = status
        setFavoriteStatusIcon(status)
        binding?.faveIv?.setOnClickListener {
            isTourFavorite = !isTourFavorite
            viewModel.changeFavStatus(requireContext())
            setFavoriteStatusIcon(isTourFavorite)
        }
    }

    private fun setFavoriteStatusIcon(status: Boolean) {
        binding?.run {
            if (status) faveIv.image(R.drawable.ic_fave_filled) else faveIv.image(R.drawable.ic_fave_empty)
        }
    }

    /**
     * The tour URL gets the query "?source=androidapp" added, and the result is sent as plain text
     * through the system chooser, so the user picks the receiving app.
     */
    private fun setShareLink(url: String) {
        binding?.shareIv?.setOnClickListener {
            val urlWithSource = "$url?source=androidapp"
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, urlWithSource)
            startActivity(Intent.createChooser(sendIntent, "Share link!"))
        }
    }

    private fun setBackButton() {
        binding?.backIv?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Things-to-note and cancellation items are added only when their text is non-empty; the two
     * fixed items are always added, so the list holds 2 to 4 entries.
     */
    private fun setAdditionalInfo(tour: GeneralTourInfo) {
        val infoElements = mutableListOf<InfoItem>()
        if (tour.thingsText.isNotEmpty())
            infoElements.add(
                InfoItem(
                    getString(R.string.app_things_to_note),
                    tour.thingsText
                )
            )
        if (tour.cancellationText.isNotEmpty())
            infoElements.add(
                InfoItem(
                    getString(R.string.frag_details_cancellation_policy),
                    tour.cancellationText
                )
            )
        infoElements.add(
            InfoItem(
                getString(R.string.frag_details_how_dorrelio_works_title),
                getString(R.string.frag_details_how_dorrelio_works_description)
            )
        )
        infoElements.add(
            InfoItem(
                getString(R.string.frag_details_tipping_title),
                getString(R.string.frag_details_tipping_description)
            )
        )
        binding?.additionalInfoRv?.adapter = AdditionalInfoAdapter(infoElements)
    }

    /**
     * With no reviews, the section and its button are hidden. Otherwise the list is bound, and for
     * TRIPADVISER reviews the logo is shown; the button is hidden when no web URL is present.
     */
    private fun setReviews(tour: GeneralTourInfo) {
        binding?.apply {
            tourReviews = tour.reviews
            if (tour.reviews.list.isNotEmpty()) {
                if (tour.reviews.reviewsType == ReviewsType.TRIPADVISER) {
                    tavLogo.visible()
                    if (tour.reviews.webUrl.isEmpty()) allReviewsBtn.gone()
                }
                reviewsRv.setHasFixedSize(true)
                reviewsRv.adapter = reviewsAdapter
                reviewsAdapter.setData(tour.reviews.list)
                allReviewsBtn.setOnClickListener {
                    val webUrl = tourReviews?.webUrl
                    // A TRIPADVISER tour with a URL opens the web view. Every other case opens the
                    // in-app review list for this tour id and passes the URL, which may be null.
                    if (tourReviews?.reviewsType == ReviewsType.TRIPADVISER && !webUrl.isNullOrEmpty()) {
                        val title = getString(R.string.frag_details_traveler_reviews)
                        findNavController().safeNavigate(
                            TourDetailsFragmentDirections.actionGlobalWebViewFragment(
                                webUrl,
                                title
                            )
                        )
                    } else {
                        findNavController().safeNavigate(
                            TourDetailsFragmentDirections.actionTourDetailsFragmentToReviewsFragment(
                                tour.id,
                                ListReviewType.TOUR_REVIEWS,
                                webUrl
                            )
                        )
                    }
                }
            } else {
                reviewsGroup.gone()
                allReviewsBtn.gone()
            }
        }
    }

    /**
     * The provider logo and name are bound, and "more" opens the provider screen for
     * tour.providerId.
     */
    private fun setProviderInfo(tour: GeneralTourInfo) {
        binding?.providerLayout?.apply {
            providerLogoIv.setImageByUrlRoundedCorners(tour.providerLogo)
            providerNameTv.text = tour.providerName
            moreBt.setOnClickListener {
                findNavController().safeNavigate(
                    TourDetailsFragmentDirections.actionTourDetailsFragmentToProviderInfoFragment(
                        tour.providerId
                    )
                )
            }
        }
    }

    /**
     * Provider tours win over city tours. For example, with providerTours empty and three
     * cityTours, the three city tours are shown under toursBlockTitle.
     */
    private fun setOrganizedByTours(tour: GeneralTourInfo) {
        binding?.run {
            if (tour.providerTours.isEmpty() && tour.cityTours.isEmpty()) {
                organizedByTv.gone()
                organizedByRv.gone()
            } else {
                organizedByTv.text = tour.toursBlockTitle
                organizedByRv.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                val toursList =
                    tour.providerTours.ifEmpty { tour.cityTours }
                val itemSpace =
                    resources.getDimensionPixelSize(R.dimen.organized_adapter_spacing)
                organizedByRv.addItemDecoration(SpaceItemDecoration(itemSpace))
                organizedByRv.adapter =
                    OrganizedByAdapter(
                        toursList,
                        viewModel.currencyManager
                    ) {
                        // A tapped tour opens this same destination again with an empty city name.
                        findNavController().safeNavigate(
                            TourDetailsFragmentDirections.actionTourDetailsFragmentSelf(it, "")
                        )
                    }
            }
        }
    }

    /**
     * Shown only when there are nearby cities and the argument is a Tour, because only Tour gives
     * the cityId for the title. A tapped city opens the search list only if getCity resolves it.
     */
    private fun setNearestCities(tour: GeneralTourInfo) {
        binding?.run {
            if (tour.nearestCities.isNullOrEmpty() || args.tour !is Tour) {
                nearestCitiesTv.gone()
                nearestCitiesRv.gone()
            } else {
                val city = viewModel.getCity((args.tour as Tour).cityId)?.name
                nearestCitiesTv.text = String.format(getString(R.string.nearest_cities), city)
                nearestCitiesRv.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                nearestCitiesRv.adapter = NearestCitiesAdapter(tour.nearestCities) {
                    val cityD = viewModel.getCity(it.cityId)
                    if (cityD != null) {
                        findNavController().safeNavigate(
                            TourDetailsFragmentDirections
                                .actionTourDetailsFragmentToSearchListFragment(cityD)
                        )
                    }
                }
            }
        }
    }

    /**
     * Times use a US 12-hour format, so 14:05 becomes "2:05 PM". TODAY and TOMORROW show the
     * closest time. FUTURE replaces it with a not-scheduled message and a date. NEVER hides the
     * date and calendar sections, shows the inactive block and skips the floating bar.
     */
    private fun setClosestDay(closestDay: ClosestDay) {
        binding?.apply {
            val timeFormatted =
                SimpleDateFormat("h:mm aa", Locale.US).format(closestDay.dateTime.toDate())
            when (closestDay.possibleFuture) {
                PossibleFuture.TODAY -> {
                    val currentStr =
                        "${getString(R.string.frag_details_closest_tour_title)} $timeFormatted"
                    closestTourTv.text = currentStr
                    setDatesLayout(currentStr)
                }
                PossibleFuture.TOMORROW -> {
                    val tomorrowStr =
                        "${getString(R.string.frag_details_closest_tour_title)} " +
                                "${getString(R.string.app_tomorrow)}, $timeFormatted"
                    closestTourTv.text = tomorrowStr
                    setDatesLayout(tomorrowStr)
                }
                PossibleFuture.FUTURE -> {
                    val notScheduledNextStr =
                        "${getString(R.string.frag_details_empty_closest)} ${closestDay.dateTime.getDateString()}"
                    debugLog("TourDetailsFragment", closestDay.toString())
                    emptyClosestTourTv.text = notScheduledNextStr
                    emptyClosestTourTv.visible()
                    closestTourTv.gone()
                    val closestTourStr = "${
                        getString(R.string.frag_details_closest_tour_title)
                    } ${closestDay.dateTime.getDateString()}"
                    setDatesLayout(closestTourStr)
                }
                PossibleFuture.NEVER -> {
                    inactiveTourCl.visible()
                    closestDateGroup.gone()
                    calendarGroup.gone()
                    activitiesGroup.gone()
                }
            }
        }
    }

    /**
     * The floating see-dates bar is hidden while languageRv is on screen and shown otherwise. Its
     * button scrolls to the month view. Bottom padding keeps the bar from covering the end of the
     * content.
     */
    private fun setDatesLayout(str: String) {
        binding?.apply {
            seeDatesClosestTourTv.text = str
            contentNS.setChildViewOnScreenListener(languageRv) {
                Slide().slideEdge = Gravity.BOTTOM
                if (it) seeDatesLayout.gone() else seeDatesLayout.visible()
            }
            seeDatesBt.setOnClickListener {
                contentNS.smoothScrollTo(0, monthView.top)
                seeDatesLayout.gone()
            }
            // Each closest-day emission calls this again, so the old scroll listener is removed
            // first to stop listeners from piling up.
            removeScrollListener()
            val listener = ViewTreeObserver.OnScrollChangedListener {
                if (contentNS.isViewVisible(languageRv)) seeDatesLayout.gone()
                else seeDatesLayout.visible()
            }
            scrollListener = listener
            scrollObserver = contentNS.viewTreeObserver
            scrollObserver?.addOnScrollChangedListener(listener)
            contentNS.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.tour_detail_list_padding)
            )
        }
    }

    /**
     * Only the first load scrolls to the selected day; later pages from loadMoreEvents keep the
     * user's current scroll position.
     */
    private fun setCalendarWeekData(calendarData: List<WeekOfYear>, isInitLoad: Boolean) {
        calendarAdapter.setData(calendarData)
        if (isInitLoad) scrollToSelectedAndShowMonth()
    }

    private fun setCalendarMonthData() {
        // The tap does nothing until both month data and a selected day exist; both are read at
        // tap time.
        binding?.calendarIv?.setOnClickListener {
            val data =
                MonthCalendarInitData(
                    viewModel.observeCalendarMonthData().value ?: return@setOnClickListener,
                    viewModel.observeSelectedDay().value ?: return@setOnClickListener
                )
            findNavController().safeNavigate(
                TourDetailsFragmentDirections.actionTourDetailsFragmentToCalendarMonthDialog(
                    args.tour,
                    args.cityName,
                    data,
                    viewModel.lastDateForLoad
                )
            )
        }
    }

    /**
     * Scrolls the week list to the week of the selected day, updates the month label, and shows
     * that day's language schedule.
     */
    private fun scrollToSelectedAndShowMonth() {
        binding?.run {
            calendarRv.scrollToPosition(calendarAdapter.getWeekPositionOfSelectedDay())
            showCurrentMonthYear()
            languageAdapter.setData(calendarAdapter.getSelectedSchedule())
            languageRv.visible()
        }
    }

    /**
     * Called after a snap settles; the adapter records the visible week so the month label matches
     * what is on screen.
     */
    override fun onSnapPositionChange(position: Int) {
        calendarAdapter.setSnapPositionOfWeek(position)
        showCurrentMonthYear()
    }

    private fun showCurrentMonthYear() {
        val selectedMonth = calendarAdapter.getSelectedMonthRes(requireContext())
        binding?.monthTv?.text = selectedMonth
    }

    /**
     * Before the selected-tour dialog opens, this screen's destination id and an inclusive flag
     * are added to the booking data.
     */
    private fun continueBook(bookData: BookData) {
        bookData.destinationBackId = R.id.tourDetailsFragment
        bookData.inclusiveBack = true
        findNavController().safeNavigate(
            TourDetailsFragmentDirections.actionTourDetailsFragmentToSelectedTourDialog(bookData)
        )
    }
}
