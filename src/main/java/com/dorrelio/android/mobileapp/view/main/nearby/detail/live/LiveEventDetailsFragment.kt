/*
 * Shows a live event tour's details and lets the user start booking it. The header comes straight
 * from the navigation args, and the rest is filled from the view model's LiveData streams: places
 * left, language, images, tabs, duration, description and reviews. The booking button shows a
 * countdown that each time emission redraws. A click calls tryBook, and the view model answers
 * through observers: booking data opens a dialog, an almost-over tour asks for confirmation, and a
 * login requirement or reservation error code 1 leads to the login screen. setBookButtonEnabled
 * must set bookButtonTopText before setBookButtonTime can build the button text from it.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.LimitStatus
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.databinding.FragmentLiveEventDetailsBinding
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.apiHoursMinutesToFormatString
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.removeTabByDescription
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.secToTimeFormatString
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.custom.CustomTypefaceSpan
import com.dorrelio.android.mobileapp.view.main.nearby.detail.BaseMotionCardFragment
import com.dorrelio.android.mobileapp.view.main.nearby.detail.adapter.CollageImagesAdapter
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ReviewsAdapter
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Every view access goes through contentBinding with safe calls, so each update silently does
 * nothing while it is null.
 */
class LiveEventDetailsFragment : BaseMotionCardFragment<FragmentLiveEventDetailsBinding>() {

    private val args: LiveEventDetailsFragmentArgs by navArgs()

    /**
     * args.tour and args.cityName are passed as Koin parameters when the lazy delegate is first
     * read, which happens in setBaseInfoViews.
     */
    private val viewModel: LiveEventDetailsViewModel by viewModel {
        parametersOf(args.tour, args.cityName)
    }

    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * Bold first line of the booking button. It stays empty until setBookButtonEnabled runs, and
     * setBookButtonTime puts it before the countdown.
     */
    private var bookButtonTopText: String = ""
    /**
     * Reviews last passed to setReviews by a tab selection. The all-reviews click listener reads
     * it to choose between the web view and the reviews list.
     */
    private var tourReviews: ReviewsEntity? = null

    /**
     * Tabs are told apart by their contentDescription, compared against these strings, so these
     * must be set before any tab is selected.
     */
    private lateinit var overviewTabDescription: String
    private lateinit var reviewsTabDescription: String

    override fun contentRes(): Int = R.layout.fragment_live_event_details

    override val contentBind: (View) -> FragmentLiveEventDetailsBinding
        get() = FragmentLiveEventDetailsBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once and reused by every setReviews call, so it has to exist before the
        // observers can deliver data.
        reviewsAdapter = ReviewsAdapter(requireContext())
        initViews()
        // Observers come last so that the top text and the tab descriptions are ready for the
        // first emission.
        initObservers()
    }

    private fun initViews() {
        overviewTabDescription = getString(R.string.tab_overview_description)
        reviewsTabDescription = getString(R.string.tab_reviews_description)

        setBaseInfoViews()
        // Uses the default of havePlaces = true until setAvailablePlaces reads the real limit.
        setBookButtonEnabled()

        contentBinding?.apply {
            bookTourBt.setOnClickListener {
                viewModel.tryBook(requireContext())
            }
            // Turns off the list's own scrolling so it moves together with contentScrollView.
            reviewsLayout.reviewsRv.isNestedScrollingEnabled = false
            // Show the type label at the top, hide it after scrolling past 20% of the view height
            contentScrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
                val y = v.measuredHeight * 0.2
                // Example with a measured height of 1000 (threshold 200). At 0 the label shows and
                // the divider hides. Above 200 the label hides. From 1 to 200 only the divider
                // shows. The divider is hidden again only at exactly 0.
                if (scrollY == 0) {
                    typeTv.visible()
                    dividerTop.gone()
                } else if (scrollY > y) {
                    typeTv.gone()
                } else {
                    dividerTop.visible()
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.observeLiveEventDetails().observe(viewLifecycleOwner) {
            setTourInfoData(it)
        }

        viewModel.observeTimeLeftSec().observe(viewLifecycleOwner) {
            setBookButtonTime(it)
        }

        viewModel.observeSelectedAllData().observe(viewLifecycleOwner) {
            continueBook(it)
        }

        viewModel.observeReservationErrorMessage().observe(viewLifecycleOwner) {
            handleReservationError(it)
        }

        viewModel.observeAlmostEndTour().observe(viewLifecycleOwner) {
            handleAlmostEndTour(it)
        }

        viewModel.observeRequireLogin().observe(viewLifecycleOwner) {
            navigateToLogin()
        }

        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            // The positive action pops the back stack, so confirming this error leaves the screen.
            DialogBuilder.createInformationDialog(it.message, false)
                .addPositiveAction {
                    findNavController().popBackStack()
                }
                .show(requireContext())
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) {
            contentBinding?.apply {
                if (it) {
                    loadingPb.visible()
                } else {
                    loadingPb.gone()
                }
            }
        }
    }

    private fun handleAlmostEndTour(leftSecs: Long) {
        // Whole minutes by integer division: 150 s gives 2. Any value of 60 or less gives 0, even
        // though 60/60 would be 1.
        val mium = if (leftSecs > 60) leftSecs / 60 else 0L
        val message = getString(R.string.frag_live_tour_ends_soon_1) + " $mium " +
                getString(R.string.frag_live_tour_ends_soon_2)

        DialogBuilder.createNoTitleDialog(message)
            .changeRightButtonText(getString(R.string.app_continue))
            .addRightButtonAction {
                // Only this button resumes booking through continueBook. Nothing else in this
                // dialog calls the view model.
                viewModel.continueBook(requireContext())
            }
            .show(requireContext())
    }

    private fun handleReservationError(messageInfo: MessageInfo) {
        // RESERVATION_ERROR_NO_CUSTOMER is routed to the login screen instead of an error dialog.
        if (messageInfo.apiCode == RESERVATION_ERROR_NO_CUSTOMER) {
            navigateToLogin()
        } else {
            // Any other code shows a dialog whose action is empty.
            DialogBuilder.createGeneralDialog(getString(R.string.app_sorry), messageInfo.message,
                getString(R.string.app_ok), true) {}
                .show(requireContext())
        }
    }

    private fun setBaseInfoViews() {
        // These fields come from the nav args, so they appear before the details arrive.
        val priceText = viewModel.currencyManager.getTourPriceText(
            requireContext(), args.tour.price, args.tour.pricing)
        contentBinding?.apply {
            typeTv.text = args.tour.type
            nameTv.text = args.tour.name
            priceTv.text = priceText
        }
    }

    private fun setTourInfoData(details: LiveEventDetails) {
        // If eventInfo is null, nothing in this block runs and the screen keeps only the base
        // info.
        details.eventInfo?.let { tour ->
            contentBinding?.apply {
                baseInfoLayout.visible()
                setLanguage(tour)
                setAvailablePlaces(tour)
                imagesRv.adapter = CollageImagesAdapter(requireContext(), tour.images)

                // The overview tab shows the tour's own reviews with the all-reviews button. The
                // reviews tab shows details.allReviews without it.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        when(tab.contentDescription) {
                            overviewTabDescription -> {
                                showOverview()
                                setReviews(tour.reviews, true)
                            }
                            reviewsTabDescription -> {
                                showReviews()
                                setReviews(details.allReviews, false)
                            }
                        }
                    }
                    override fun onTabReselected(tab: TabLayout.Tab) { onTabSelected(tab) }
                    override fun onTabUnselected(tab: TabLayout.Tab) { }
                })
                // Selecting tab 0 fills the first content. If it is already selected, TabLayout
                // reports a reselection instead, which onTabReselected sends to the same handler.
                tabLayout.selectTab(tabLayout.getTabAt(0))
                setDurationData(tour)
                setDescriptionData(tour)

                if (details.allReviews.list.isEmpty()) {
                    // Removed only after the first selection, so the overview has already been
                    // shown.
                    tabLayout.removeTabByDescription(reviewsTabDescription)
                }
                ViewUtils.setRatingData(reviewsLayout.ratingTv, reviewsLayout.tourRatingRb, tour)
                // Read right after selectTab set tourReviews to tour.reviews, so the URL is always
                // the tour's own. reviewsType, by contrast, is read again at click time.
                val url = tourReviews?.webUrl

                reviewsLayout.allReviewsBtn.setOnClickListener {
                    // Reviews of type TRIPADVISER with a URL open in the web view. Everything else
                    // goes to the reviews list with the tour id and the same url.
                    if (tourReviews?.reviewsType == ReviewsType.TRIPADVISER && !url.isNullOrEmpty()) {
                        val title = getString(R.string.frag_details_traveler_reviews)
                        val direction = LiveEventDetailsFragmentDirections
                            .actionGlobalWebViewFragment(url, title)
                        findNavController().safeNavigate(direction)
                        return@setOnClickListener
                    }
                    val action = LiveEventDetailsFragmentDirections
                        .actionLiveEventDetailsFragmentToReviewsFragment(tour.id, ListReviewType.TOUR_REVIEWS, url)
                    findNavController().safeNavigate(action)
                }
            }
        }
    }

    private fun showReviews() {
        contentBinding?.apply {
            reviewsLayout.root.visible()
            // The reviews tab hides the description, while the overview shows both sections.
            descriptionLayout.root.gone()
        }
    }

    private fun showOverview() {
        contentBinding?.apply {
            descriptionLayout.root.visible()
            reviewsLayout.root.visible()
        }
    }

    private fun setDurationData(tour: LiveEventTourInfo) {
        val durationStr = tour.duration.apiHoursMinutesToFormatString(requireContext())
        val text = "${getString(R.string.app_duration)} $durationStr"
        contentBinding?.durationTv?.text = text
    }

    private fun setLanguage(tour: LiveEventTourInfo) {
        val text = "${getString(R.string.app_language)}: ${tour.liveEventBookData.language}"
        contentBinding?.languageTv?.text = text
    }

    private fun setAvailablePlaces(tour: LiveEventTourInfo) {
        contentBinding?.apply {
            val limitStatus = tour.tourAvailableReserve
            val liveEventBookData = tour.liveEventBookData

            val leftSec = liveEventBookData.tourLengthLeftSec
            // Example: limit 3 and paxLimit 10 show ": 3/10" after the label. Nothing here makes
            // the view visible again once it has been hidden.
            if (limitStatus.limitStatus == LimitStatus.HAS_LIMIT) {
                val text = getString(R.string.frag_live_event_details_available_places) + ": " +
                        "${limitStatus.limit}/${limitStatus.paxLimit}"
                availablePlacesTv.text = text
            } else {
                availablePlacesTv.gone()
            }
            // Booking is allowed with NO_LIMIT or with a positive limit. Any other status with a
            // limit of 0 or less disables it.
            setBookButtonEnabled(limitStatus.limitStatus == LimitStatus.NO_LIMIT || limitStatus.limit > 0)
            // Called after setBookButtonEnabled so the countdown uses the new top text.
            setBookButtonTime(leftSec)
        }
    }

    private fun setBookButtonEnabled(havePlaces: Boolean = true) {
        // Availability status 4: the tour can only be joined later
        val isLater = args.tour.availabilityStatus == 4
        contentBinding?.bookTourBt?.isEnabled = havePlaces && !isLater
        // The texts rank in this order: available later, then join, then group full.
        bookButtonTopText = if (isLater) {
            getString(R.string.frag_live_event_available_later)
        } else if (havePlaces) {
            "${getString(R.string.app_join_tour)}!"
        } else {
            getString(R.string.frag_live_event_details_group_full)
        }
    }

    /**
     * Builds two lines, the top text and the formatted time, with fonts applied by span ranges.
     */
    private fun setBookButtonTime(timeLeftSec: Int) {
        val strTime = timeLeftSec.secToTimeFormatString(requireContext())
        val newText = "$bookButtonTopText\n$strTime"

        val boldTextFont = R.font.sf_pro_text_bold
        val regularTextFont = R.font.sf_pro_text_regular
        val boldTextLength = bookButtonTopText.length

        // Example: "Join tour!" (length 10) and a time of length 5. Bold covers 0 to 10, the
        // newline at 10 has no span, and regular covers 11 to 16, the end of the text.
        val spannable = SpannableString(newText).apply {
            setSpan(CustomTypefaceSpan(requireContext(), boldTextFont),
                0, boldTextLength, 0)

            setSpan(CustomTypefaceSpan(requireContext(), regularTextFont),
                boldTextLength + 1, boldTextLength + strTime.length + 1, 0)
        }
        contentBinding?.bookTourBt?.text = spannable
    }

    private fun setDescriptionData(tour: LiveEventTourInfo) {
        contentBinding?.apply {
            descriptionLayout.apply {
                descriptionTv.text = tour.description
                descriptionTv.setShowingLine(5)
            }
        }
    }

    private fun setReviews(reviews: ReviewsEntity, showAllReviewsBtn: Boolean) {
        contentBinding?.apply {
            reviewsLayout.apply {
                // Stored even when the list is empty, so the click listener still sees the type of
                // the latest list.
                tourReviews = reviews
                if (showAllReviewsBtn) allReviewsBtn.visible() else allReviewsBtn.gone()
                if (!reviews.list.isNullOrEmpty()) {
                    if (reviews.reviewsType == ReviewsType.TRIPADVISER) {
                        tavLogo.visible()
                        // Hides the button even on the overview when a TRIPADVISER list has no URL
                        // to open.
                        if (reviews.webUrl.isNullOrEmpty()) allReviewsBtn.gone()
                    } else {
                        tavLogo.gone()
                    }
                    reviewsRv.adapter = reviewsAdapter
                    reviewsAdapter.setData(reviews.list)
                } else {
                    // An empty list hides the whole reviews section. showReviews or showOverview
                    // make it visible again on the next tab selection.
                    root.gone()
                }
            }
        }
    }

    private fun navigateToLogin() {
        val text = getString(R.string.frag_live_login_description)
        // Passes this fragment's destination id wrapped in PopUpToAction, plus the login
        // description text, to the profile splash screen.
        val direction =
            LiveEventDetailsFragmentDirections.actionGlobalProfileSplashFragment(
                PopUpToAction(R.id.liveEventDetailsFragment), text)
        findNavController().safeNavigate(direction)
    }

    private fun continueBook(bookData: BookData) {
        // Opens the selected-tour dialog with the booking data emitted by the view model.
        val direction = LiveEventDetailsFragmentDirections.actionLiveEventDetailsFragmentToSelectedTourDialog(bookData)
        findNavController().safeNavigate(direction)
    }
}

/**
 * apiCode that handleReservationError compares against to send the user to login.
 */
private const val RESERVATION_ERROR_NO_CUSTOMER = 1
