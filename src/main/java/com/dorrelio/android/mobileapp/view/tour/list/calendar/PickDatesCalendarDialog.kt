/*
 * Shows a horizontally paged month calendar for picking a date range, starting from the
 * PickCalendarDates passed in the navigation arguments. The list snaps one month per page, and
 * each settled snap calls onSnapPositionChange, which rewrites the month/year header. The clear
 * button delegates to the adapter. The confirm button hands the PickCalendarDates back to the
 * previous destination as a navigation result, then pops this dialog.
 */
package com.dorrelio.android.mobileapp.view.tour.list.calendar

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.base.setNavigationResult
import com.dorrelio.android.mobileapp.view.custom.CalendarDialog
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.tour.list.calendar.adapter.CalendarPickAdapter

const val RESULT_DATES_KEY = "RESULT_DATES_KEY"

class PickDatesCalendarDialog : CalendarDialog(), OnSnapPositionChangeListener {

    private val args by navArgs<PickDatesCalendarDialogArgs>()
    /**
     * Assigned in initViews before the first header update, because showCurrentMonthYear reads the
     * months through it.
     */
    private lateinit var calendarAdapter: CalendarPickAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val calendarDates = args.dates

        calendarAdapter = CalendarPickAdapter(calendarDates)

        binding?.apply {
            monthRv.adapter = calendarAdapter
            val fromDatePosition = findPositionOfFromDate(calendarDates)
            // The scroll is deferred with post, so it runs after the horizontal layout manager set
            // below is attached.
            monthRv.post { monthRv.scrollToPosition(fromDatePosition) }
            showCurrentMonthYear(fromDatePosition)
            with(monthRv) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(this)
                // Registers this dialog as the snap listener, so onSnapPositionChange keeps the
                // header in step as the user pages between months.
                attachSnapHelperWithListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this@PickDatesCalendarDialog
                )
            }

            buttonLayout.apply {
                bottomLeftBt.setText(R.string.frag_pick_dates_dialog_clear)
                bottomLeftBt.setOnClickListener { calendarAdapter.clear() }

                bottomRightBt.setText(R.string.app_show_tours)
                bottomRightBt.setOnClickListener {
                    // Returns the same instance that was handed to CalendarPickAdapter at
                    // construction.
                    this@PickDatesCalendarDialog.setNavigationResult("RESULT_DATES_KEY", calendarDates)
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onSnapPositionChange(position: Int) {
        showCurrentMonthYear(position)
    }

    /**
     * Gives the index of the first month that contains fromDay's date, or 0 when there is no start
     * day. For example, with months March, April and May and fromDay in April, the result is 1.
     */
    private fun findPositionOfFromDate(calendarDates: PickCalendarDates) =
        if (calendarDates.fromDay != null) {
            calendarDates.months
                .indexOfFirst { it.isInThisMonth(calendarDates.fromDay?.date) }
        } else {
            0
        }

    /**
     * position indexes the adapter's months list; both the initial index and the snap positions
     * are used this way.
     */
    private fun showCurrentMonthYear(position: Int) {
        val currentMonth = calendarAdapter.calendarDates.months[position]
        binding?.monthTv?.text = currentMonth.getMonthWithYear(requireContext())
    }
}
