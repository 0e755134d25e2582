/*
 * Shows calendar months in a horizontally snapping list, seeded from navigation arguments and
 * extended by DetailsViewModel as more months load. The adapter starts with the passed month data
 * and selected day, and each emission of the view model's calendar LiveData is passed to setData.
 * Snapping, or the closest-tour button, updates the month title shown above the list. The chosen
 * day goes back to the previous destination as a navigation result before the dialog pops itself.
 * onViewCreated must run initViews and then initCalendar: the click listeners read calendarAdapter
 * only when tapped, after initCalendar has assigned it.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.base.setNavigationResult
import com.dorrelio.android.mobileapp.view.custom.CalendarDialog
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapHelperOneByOne
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.tour.details.DetailsViewModel
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.OnMoreLoadListener
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.adapter.CalendarMonthAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

const val RESULT_DAY_KEY = "RESULT_DAY_KEY"

class CalendarMonthDialog : CalendarDialog(), OnSnapPositionChangeListener {

    private val args: CalendarMonthDialogArgs by navArgs()
    /**
     * The view model is built with the tour and city name from the arguments, and it holds
     * lastDateForLoad, which the adapter copies.
     */
    val viewModel by viewModel<DetailsViewModel>{ parametersOf(args.tour, args.cityName)}
    private lateinit var calendarAdapter: CalendarMonthAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initCalendar()
    }

    private fun initViews() {
        binding?.run {
            monthRv.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // With the idle behaviour, onSnapPositionChange runs once scrolling has settled on
                // a month, not on every scroll frame.
                attachSnapHelperWithListener(
                    SnapHelperOneByOne(),
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@CalendarMonthDialog,
                )
            }
            buttonLayout.run {
                bottomLeftBt.setText(R.string.frag_month_calendar_closest_tour)
                bottomRightBt.setText(R.string.app_show_tours)

                bottomLeftBt.setOnClickListener {
                    calendarAdapter.setClosestTourDay()
                    scrollToSelectedAndShowMonth()
                }

                bottomRightBt.setOnClickListener {
                    // If no day is selected, the tap does nothing and the dialog stays open.
                    calendarAdapter.selectedDay?.let {
                        setNavigationResult("RESULT_DAY_KEY", it)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun initCalendar() {
        val calendarMonthData = args.initData.calendarMonthData
        // The observer lambda reads calendarAdapter only when data arrives; LiveData delivers once
        // the view lifecycle is started, after initCalendar has assigned the adapter.
        viewModel.observeCalendarMonthData().observe(viewLifecycleOwner) {
            calendarAdapter.run {
                // The load bound is copied before setData, so the adapter compares against the
                // view model's current value.
                lastDateForLoad = viewModel.lastDateForLoad
                setData(it)
            }
        }
        calendarAdapter = CalendarMonthAdapter().apply {
            setData(calendarMonthData)
            onMoreLoadListener = object : OnMoreLoadListener {
                override fun onMoreLoadListener() { viewModel.loadMoreEvents(false) }
            }
            // args.date seeds the view model's bound first, and the adapter then copies it.
            // checkIfLoadNeeded(0) checks from the first month whether to call onMoreLoadListener,
            // which requests loadMoreEvents(false).
            viewModel.lastDateForLoad = args.date
            lastDateForLoad = viewModel.lastDateForLoad
            checkIfLoadNeeded(0)
        }
        binding?.monthRv?.adapter = calendarAdapter
        scrollToSelectedAndShowMonth()
        val selectedDay = args.initData.selectedDay
        calendarAdapter.setSelectedDay(selectedDay)
        // Scrolls again after the selected day is set, so the list lands on that day's month.
        scrollToSelectedAndShowMonth()
    }

    override fun onSnapPositionChange(position: Int) {
        // The adapter records the snapped month first, so the title that follows reads that month.
        calendarAdapter.setSnapPositionOfMonth(position)
        showCurrentMonthYear()
    }

    private fun scrollToSelectedAndShowMonth() {
        binding?.monthRv?.scrollToPosition(calendarAdapter.getMonthPositionOfSelectedDay())
        showCurrentMonthYear()
    }

    private fun showCurrentMonthYear() {
        binding?.monthTv?.text = calendarAdapter.getSelectedMonthRes(requireContext())
    }
}
