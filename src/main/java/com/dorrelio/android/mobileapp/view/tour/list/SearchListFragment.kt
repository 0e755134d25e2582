/*
 * Shows the tours found for the city passed in navigation args and lets the user narrow them with
 * filter and date dialogs or open them on a map or in detail. The Koin view model is built with
 * that city and emits the tour list, the current filter params and dates, the active filter count,
 * scroll resets, errors and loading state, and each stream drives one render method here. The
 * filter and calendar dialogs hand their picks back as navigation results under string keys, and
 * the observers pass them to the view model, which then emits fresh state. onViewCreated must run
 * initViews before initObservers, and the app bar listener added in initViews is removed again in
 * onDestroyView.
 */
package com.dorrelio.android.mobileapp.view.tour.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.FragmentSearchListBinding
import com.dorrelio.android.mobileapp.internal.getAppMonth
import com.dorrelio.android.mobileapp.internal.isSameMonth
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.adapter.TourAdapter
import com.dorrelio.android.mobileapp.view.base.adapter.TourViewMode
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.dorrelio.android.mobileapp.view.tour.list.calendar.PickCalendarDates
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

class SearchListFragment : CommonFragment<FragmentSearchListBinding>() {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSearchListBinding
        get() = FragmentSearchListBinding::inflate

    private val args: SearchListFragmentArgs by navArgs()

    /**
     * The city from the args is handed to the view model's constructor as a Koin parameter; the
     * view model is created lazily on first access.
     */
    private val viewModel by viewModel<SearchListViewModel> { parametersOf(args.city) }
    /**
     * After a result is applied, the observers post null back into these, so a later redelivery of
     * the last value to an observer is skipped by the null check instead of being applied twice.
     */
    private var filterDialogLiveData: MutableLiveData<FilterParams?>? = null
    private var calendarDialogLiveData: MutableLiveData<PickCalendarDates?>? = null

    private lateinit var offsetChangeListener: AppBarLayout.OnOffsetChangedListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.apply {
            // Full "city, country" title only while the app bar is fully expanded
            offsetChangeListener =
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    val fullName = if (verticalOffset == 0) {
                        "${args.city.name}, ${args.city.country}"
                    } else args.city.name

                    collapsingToolbar.title = fullName

                    // verticalOffset runs from 0 (expanded) down to minus totalScrollRange
                    // (collapsed); for example, an offset of -150 with a range of 300 gives 0.5.
                    // At 0 the back icon is hidden, and it becomes more opaque as the bar
                    // collapses.
                    val percentage =
                        abs(verticalOffset.toFloat() / appBar.totalScrollRange)
                    backIv.alpha = percentage
                    if (percentage > 0) backIv.visible() else backIv.gone()
                }

            backIv.setOnClickListener {
                activity?.onBackPressed()
            }
            appBar.addOnOffsetChangedListener(offsetChangeListener)
        }
    }

    private fun initObservers() {
        filterDialogLiveData =
            getNavigationResult<FilterParams?>("RESULT_FILTER_KEY")
        calendarDialogLiveData =
            getNavigationResult<PickCalendarDates?>("RESULT_DATES_KEY")
        // postValue(null) is asynchronous, so this observer fires once more with null, and the
        // null check ignores that call.
        filterDialogLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.applyFilterParams(it)
                filterDialogLiveData?.postValue(null)
            }
        }
        calendarDialogLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.applyDates(it)
                calendarDialogLiveData?.postValue(null)
            }
        }
        // Each emitted list logs an analytics item-list event for the city, if the fragment still
        // has a context, and then rebuilds the list views.
        viewModel.observeTourList().observe(viewLifecycleOwner, {
            context?.let { context -> AnalyticsManager.viewItemList(context, it, args.city) }
            setViews(it)
        })
        viewModel.observeFilterParams().observe(viewLifecycleOwner, {
            setFilterParams(it)
        })
        viewModel.observeCalendarDates().observe(viewLifecycleOwner, {
            setDatesInfo(it)
        })
        viewModel.observeFiltersApplied().observe(viewLifecycleOwner, {
            handleFilterCountText(it)
        })
        // Any emission scrolls back to the top; the emitted value itself is ignored.
        viewModel.observeRefreshScroll().observe(viewLifecycleOwner, {
            binding?.toursRv?.scrollToPosition(0)
        })
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, {
            handleError(it)
        })
        viewModel.observeLoading().observe(viewLifecycleOwner, {
            handleLoading(it)
        })
    }

    private fun setViews(tours: List<Tour>) {
        binding?.apply {
            // A new adapter is built for every emitted list. A tour click opens its details and
            // records it as recently viewed under the city id.
            toursRv.adapter = TourAdapter(
                tours = tours,
                currencyManager = viewModel.currencyManager,
                tourViewMode = TourViewMode.SEARCH_LIST_MODE,
                onTourClicked = { item, _ ->
                    showTour(item)
                    viewModel.addRecentlyViewedTour(item, args.city.id)
                },
                onFavoriteClicked = { tour ->
                    viewModel.updateFavoriteTourState(requireContext(), tour)
                }
            ).apply { cityName = args.city.name }

            setCityDescription(tours.size)

            // The listener captures this emission's list, so the map always receives the most
            // recently shown tours; each emission replaces the listener.
            toursNearbyTv.setOnClickListener {
                findNavController().safeNavigate(
                    SearchListFragmentDirections
                        .actionSearchListFragmentToShowOnMapFragment(
                            tours = tours.toTypedArray(),
                            city = args.city
                        )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCityDescription(totalTours: Int) {
        // Builds text such as "<offering you> 12 <tours in>" from two string resources with the
        // count between them.
        binding?.countToursTv?.text =
            "${getString(R.string.frag_search_list_offering_you)} $totalTours " +
                    getString(R.string.frag_search_list_tours_in)
    }

    private fun setFilterParams(filterParams: FilterParams) {
        // The click listener is replaced on each emission, so the dialog always opens with the
        // latest params.
        binding?.filterPickerTv?.setOnClickListener {
            findNavController().safeNavigate(
                SearchListFragmentDirections.actionSearchListFragmentToFilterDialog(
                    filterParams
                )
            )
        }
    }

    private fun setDatesInfo(pickCalendarDates: PickCalendarDates) {
        binding?.apply {
            datesPickerTv.setOnClickListener {
                findNavController().safeNavigate(
                    SearchListFragmentDirections.actionSearchListFragmentToPickDatesCalendarDialog(
                        pickCalendarDates
                    )
                )
            }

            // The month text comes from getAppMonth, cut to its first three characters. If that
            // text is "March", then the 5th to the 9th of the same month reads "Mar 5 - 9", while
            // the 28th to the 3rd of the next month adds the end month, as in "Mar 28 - Apr 3".
            val datesText =
                if (pickCalendarDates.fromDay == null && pickCalendarDates.toDay == null) {
                    getString(R.string.frag_search_add_dates)
                } else {
                    var tempDatesText = ""
                    pickCalendarDates.apply {
                        val startDate = fromDay?.date
                        val endDate = toDay?.date
                        if (startDate != null) {
                            val startMonth = startDate
                                .getAppMonth(requireContext())
                                .substring(0, 3)
                            tempDatesText = "$startMonth ${startDate.dayOfMonth}"
                        }
                        if (endDate != null) {
                            // When only toDay is set, the text starts with " - " because no start
                            // part was written.
                            tempDatesText += " - "
                            if (!endDate.isSameMonth(startDate)) {
                                val endMonth = endDate
                                    .getAppMonth(requireContext())
                                    .substring(0, 3)
                                tempDatesText += "$endMonth "
                            }
                            tempDatesText += "${endDate.dayOfMonth}"
                        }
                    }
                    tempDatesText
                }


            datesPickerTv.text = datesText
        }
    }

    /**
     * A count of 0 shows just the filter label; a count of 2 shows "<filter> • 2".
     */
    private fun handleFilterCountText(filtersCount: Int) {
        val text =
            if (filtersCount == 0) getString(R.string.app_filter)
            else "${getString(R.string.app_filter)} • $filtersCount"
        binding?.filterPickerTv?.text = text
    }

    private fun handleError(errorMsg: MessageInfo) {
        try {
            // The dialog cannot be cancelled, so the user must press the button. If the tour list
            // has never received a value, the screen is left; otherwise the filters are reset, and
            // the view model reloads with them.
            DialogBuilder.createGeneralDialog(
                title = getString(R.string.app_sorry),
                message = errorMsg.message,
                buttonText = getString(R.string.app_ok),
                isCancellable = false
            ) {
                // Leave the screen if nothing was loaded yet, otherwise drop the filters
                if (viewModel.observeTourList().value == null) {
                    findNavController().navigateUp()
                } else {
                    viewModel.resetFilter()
                }
            }.show(requireContext())
        } catch (e: Exception) {
        }
    }

    /**
     * While loading, the dates, filter and map actions are disabled, so no dialog or map
     * navigation can start in the middle of a load.
     */
    private fun handleLoading(show: Boolean) {
        binding?.apply {
            if (show) loadingPb.visible() else loadingPb.gone()
            datesPickerTv.isEnabled = !show
            filterPickerTv.isEnabled = !show
            toursNearbyTv.isEnabled = !show
        }
    }

    private fun showTour(item: Tour) {
        findNavController().apply {
            // The screen navigates only while this fragment is the current destination, so a
            // second quick tap after the details screen has opened does nothing. In that case the
            // analytics select event is not logged either.
            currentDestination
                ?.takeIf { it.id == R.id.searchListFragment }
                ?.let {
                    this@SearchListFragment.context?.let { context ->
                        AnalyticsManager.selectItem(context, item, args.city)
                    }
                    safeNavigate(
                        SearchListFragmentDirections.actionSearchListFragmentToTourDetailsFragment(
                            item,
                            args.city.name
                        )
                    )
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered in initViews, so the app bar stops calling code that
        // touches this fragment's views.
        binding?.appBar?.removeOnOffsetChangedListener(offsetChangeListener)
    }
}
