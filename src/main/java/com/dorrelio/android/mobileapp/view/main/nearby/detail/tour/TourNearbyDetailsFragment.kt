/*
 * Shows the detail card for a nearby tour: type, name and price come straight from the navigation
 * args, while the view model, built from the tour and city name, supplies full details, booking
 * data, errors and loading state as LiveData. When details arrive with both tour info and a
 * schedule, the fragment fills images, duration, description, schedule and rating, and wires a tab
 * layout that switches among overview, reviews and schedule panels. It drops the reviews or
 * schedule tab when there is nothing to show. The reviews last shown are kept in tourReviews so
 * the all-reviews button picks a web view or the in-app list at click time, and booking data
 * emitted by the view model opens the selected-tour dialog.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.tour

import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.databinding.FragmentTourNearbyDetailsBinding
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.apiHoursMinutesToFormatString
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.removeTabByDescription
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.main.nearby.detail.BaseMotionCardFragment
import com.dorrelio.android.mobileapp.view.main.nearby.detail.adapter.CollageImagesAdapter
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragmentArgs
import com.dorrelio.android.mobileapp.view.tour.details.adapter.LanguageAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ReviewsAdapter
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TourNearbyDetailsFragment :
    BaseMotionCardFragment<FragmentTourNearbyDetailsBinding>() {

    /**
     * Only the tour and cityName fields of these args are read here.
     */
    private val args: TourDetailsFragmentArgs by navArgs()

    /**
     * The tour and city name are handed to the view model as Koin parameters, so args are resolved
     * the first time the view model is accessed.
     */
    private val viewModel: TourNearbyDetailsViewModel by viewModel {
        parametersOf(
            args.tour,
            args.cityName
        )
    }

    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * The three tab descriptions are loaded in initViews. The tab listener matches tabs by
     * comparing against them, and removeTabByDescription finds tabs with them, so they must be set
     * before any details are observed.
     */
    private lateinit var overviewTabDescription: String
    private lateinit var reviewsTabDescription: String
    private lateinit var scheduleTabDescription: String

    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Holds the reviews last passed to setReviews. The all-reviews click handler reads it at click
     * time, so its target follows the tab currently selected.
     */
    private var tourReviews: ReviewsEntity? = null

    override fun contentRes(): Int = R.layout.fragment_tour_nearby_details
    override val contentBind: (View) -> FragmentTourNearbyDetailsBinding
        get() = FragmentTourNearbyDetailsBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initViews and initObservers because setReviews, reached from observer
        // callbacks, reuses this single adapter.
        reviewsAdapter = ReviewsAdapter(requireContext())
        initViews()
        // Runs after initViews so the lateinit descriptions and languageAdapter exist if LiveData
        // delivers a stored value as soon as it is observed.
        initObservers()
    }

    private fun initViews() {
        overviewTabDescription = getString(R.string.tab_overview_description)
        reviewsTabDescription = getString(R.string.tab_reviews_description)
        scheduleTabDescription = getString(R.string.tab_schedule_description)

        setBaseInfoViews()

        // Each language, time and hour chosen in the schedule list is forwarded unchanged to
        // viewModel.setSelectedTime with the current context.
        languageAdapter =
            LanguageAdapter { lang, time, hour ->
                viewModel.setSelectedTime(
                    requireContext(),
                    lang,
                    time,
                    hour
                )
            }

        contentBinding?.let { binding ->
            binding.scheduleLayout.languageRv.adapter = languageAdapter
            // Lets the outer content scroll view do the scrolling instead of the reviews list.
            binding.reviewsLayout.reviewsRv.isNestedScrollingEnabled = false
            binding.contentScrollView.setOnScrollChangeListener { scrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

                // Type label hides once scrolled past 20% of the view height; divider shows while scrolled
                val offset = scrollView.measuredHeight * 0.2
                // With a measured height of 1000 the offset is 200. At scrollY 0 the type label
                // shows and the divider hides; at 150 the divider shows; at 250 the label hides
                // and the divider keeps whatever state it had.
                when {
                    scrollY == 0 -> {
                        binding.typeTv.visible()
                        binding.dividerTop.gone()
                    }
                    scrollY > offset -> {
                        binding.typeTv.gone()
                    }
                    else -> {
                        binding.dividerTop.visible()
                    }
                }
            }
        }

    }

    private fun initObservers() {
        viewModel.observeTourNearbyDetails().observe(viewLifecycleOwner) { details ->
            setTourInfoData(details)
        }

        viewModel.observeSelectedAllData().observe(viewLifecycleOwner) { bookData ->
            continueBook(bookData)
        }

        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { info ->
            DialogBuilder
                .createInformationDialog(
                    info.message,
                    false
                ).addPositiveAction {
                    // Confirming a general error leaves this screen by popping the back stack.
                    findNavController().popBackStack()
                }.show(requireContext())
        }

        // A reservation error only shows a dialog whose action does nothing, so the user stays on
        // the details screen.
        viewModel.observeReservationErrorMessage().observe(viewLifecycleOwner) { info ->
            DialogBuilder
                .createGeneralDialog(
                    getString(R.string.app_sorry),
                    info.message,
                    getString(R.string.app_ok),
                    true,
                    { })
                .show(requireContext())
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            contentBinding?.let {
                if (loading) it.loadingPb.visible()
                else it.loadingPb.gone()
            }
        }
    }

    private fun setBaseInfoViews() {
        // The price text is built from the args' price and pricing, so it is visible before the
        // view model delivers any details.
        val priceText: Spannable = viewModel.currencyManager
            .getTourPriceText(
                requireContext(),
                args.tour.price,
                args.tour.pricing
            )
        contentBinding?.let {
            it.typeTv.text = args.tour.type
            it.nameTv.text = args.tour.name
            it.priceTv.text = priceText
        }
    }

    private fun setTourInfoData(tourDetails: TourNearbyDetails) {
        contentBinding?.let { binding ->
            val tour = tourDetails.tourInfo
            val schedule = tourDetails.schedule
            // If either the tour info or the schedule is null, nothing beyond the base info is
            // filled and the base info layout keeps its current visibility.
            if (tour != null && schedule != null) {
                binding.baseInfoLayout.visible()
                binding.imagesRv.adapter =
                    CollageImagesAdapter(requireContext(), tour.images)
                binding.tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tabs are told apart by their content description. Any tab matching
                        // neither overview nor reviews is treated as the schedule tab.
                        when (tab.contentDescription) {
                            overviewTabDescription -> {
                                showOverview()
                                // showOverview makes the schedule panel visible, so it is hidden
                                // again here when the schedule is inactive.
                                if (!schedule.active) binding.scheduleLayout.root.gone()
                                // The overview shows the tour's own reviews with the all-reviews
                                // button, while the reviews tab shows allReviews without it.
                                setReviews(
                                    tour.reviews,
                                    true
                                )
                            }
                            reviewsTabDescription -> {
                                showReviews()
                                setReviews(
                                    tourDetails.allReviews,
                                    false
                                )
                            }
                            else -> {
                                showSchedule()
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                    // Reselecting a tab reapplies its panel state, the same as selecting it.
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        onTabSelected(tab)
                    }
                })
                // If the first tab is already selected, TabLayout reports a reselection, which
                // also goes through onTabSelected. Either way the overview panels are set up
                // before the tabs below are removed.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))

                setDurationData(tour)

                setDescriptionData(tour)

                setSchedule(schedule)

                // With no reviews in allReviews the reviews tab is removed. The overview still
                // shows the tour's own reviews.
                if (tourDetails.allReviews.list.isEmpty()) {
                    binding.tabLayout.removeTabByDescription(
                        reviewsTabDescription
                    )
                }

                with(binding.reviewsLayout) {
                    ViewUtils.setRatingData(
                        ratingTv,
                        tourRatingRb,
                        tour
                    )
                    allReviewsBtn.setOnClickListener {
                        val url = tourReviews?.webUrl
                        val type = tourReviews?.reviewsType
                        // Only TripAdvisor reviews with a non-empty URL open the web view. Every
                        // other case opens the in-app reviews list with the tour id and the URL,
                        // which may be null or empty.
                        if (type == ReviewsType.TRIPADVISER && !url.isNullOrEmpty()) {
                            val title =
                                getString(R.string.frag_details_traveler_reviews)
                            findNavController().safeNavigate(
                                TourNearbyDetailsFragmentDirections.actionGlobalWebViewFragment(
                                    url,
                                    title
                                )
                            )
                        } else {
                            val action =
                                TourNearbyDetailsFragmentDirections.actionTourNearbyDetailsToReviewsFragment(
                                    tour.id,
                                    ListReviewType.TOUR_REVIEWS,
                                    url
                                )
                            findNavController().safeNavigate(action)
                        }
                    }
                }
            }
        }
    }

    private fun showReviews() {
        contentBinding?.let {
            it.reviewsLayout.root.visible()
            it.descriptionLayout.root.gone()
            it.scheduleLayout.root.gone()
        }
    }

    private fun showOverview() {
        contentBinding?.let {
            it.descriptionLayout.root.visible()
            it.scheduleLayout.root.visible()
            it.reviewsLayout.root.visible()
        }
    }

    private fun showSchedule() {
        contentBinding?.let {
            it.scheduleLayout.root.visible()
            it.descriptionLayout.root.gone()
            it.reviewsLayout.root.gone()
        }
    }

    private fun setDurationData(tour: TourInfo) {
        val duration = tour.duration
        val durationText = "${getString(R.string.app_duration)} ${
            duration.apiHoursMinutesToFormatString(
                requireContext()
            )
        }"
        // For example, the duration label followed by the duration formatted through
        // apiHoursMinutesToFormatString.
        contentBinding?.durationTv?.text = durationText
    }

    private fun setDescriptionData(tour: TourInfo) {
        contentBinding?.let { binding ->
            binding.descriptionLayout?.let { description ->
                description.descriptionTv.text = tour.description
                description.descriptionTv.setShowingLine(5)
            }
        }
    }

    private fun setReviews(
        reviews: ReviewsEntity,
        showAllReviewsBtn: Boolean
    ) {
        contentBinding?.let {
            with(it.reviewsLayout) {
                // Stored before any visibility change so the all-reviews click handler sees the
                // reviews now on screen.
                tourReviews = reviews
                // This visibility can still be overridden below, for an empty TripAdvisor URL or
                // an empty list.
                if (showAllReviewsBtn) allReviewsBtn.visible()
                else allReviewsBtn.gone()

                if (reviews.list.isNotEmpty()) {
                    if (reviews.reviewsType == ReviewsType.TRIPADVISER) {
                        tavLogo.visible()
                        // A TripAdvisor list without a web URL hides the button even when
                        // showAllReviewsBtn is true.
                        if (reviews.webUrl.isEmpty()) {
                            allReviewsBtn.gone()
                        }
                    } else {
                        tavLogo.gone()
                    }
                    reviewsRv.adapter = reviewsAdapter
                    reviewsAdapter.setData(reviews.list)
                } else {
                    // An empty list hides the whole reviews panel, including the rating and
                    // button.
                    root.gone()
                }
            }
        }
    }

    private fun setSchedule(schedule: ScheduleDayOfYear) {
        // An inactive schedule hides its panel and removes the schedule tab, and its language list
        // is never filled.
        if (schedule.active) {
            languageAdapter.setData(schedule.languageSchedule)
        } else {
            contentBinding?.let {
                it.scheduleLayout.root.gone()
                it.tabLayout.removeTabByDescription(
                    scheduleTabDescription
                )
            }
        }
    }

    private fun continueBook(bookData: BookData) {
        // Sets back-navigation fields on the passed BookData itself before it is handed to the
        // selected-tour dialog.
        bookData.destinationBackId = R.id.toursNearbyFragment
        bookData.inclusiveBack = false
        findNavController().safeNavigate(
            TourNearbyDetailsFragmentDirections
                .actionTourNearbyDetailsToSelectedTourDialog(bookData)
        )
    }
}
