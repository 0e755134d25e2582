/*
 * Bottom sheet that lets the user pick a new booking day on a month-paged calendar and hands it
 * back to the previous screen. initCalendar seeds the adapter with months from the navigation
 * arguments, points the view model at the tour, language and date, and observes the view model's
 * month list so that later loads replace the adapter's data. Snapping to a page updates the
 * adapter's current month and the header and may request more months. The confirm button posts the
 * selected day and pops the back stack.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentEditDialogBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import com.dorrelio.android.mobileapp.view.base.setNavigationResult
import com.dorrelio.android.mobileapp.view.custom.OnSnapPositionChangeListener
import com.dorrelio.android.mobileapp.view.custom.SnapHelperOneByOne
import com.dorrelio.android.mobileapp.view.custom.SnapOnScrollListener
import com.dorrelio.android.mobileapp.view.custom.attachSnapHelperWithListener
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.OnMoreLoadListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CalendarEditDialog :
    CommonBottomDialogFragment<FragmentEditDialogBinding>(R.style.AppBottomSheetTheme12),
    OnSnapPositionChangeListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditDialogBinding
        get() = FragmentEditDialogBinding::inflate

    private val args: CalendarEditDialogArgs by navArgs()
    /**
     * The booking reference from the arguments is passed as the view model's parameter.
     */
    val viewModel: BookingDetailsViewModel by viewModel { parametersOf(args.refNumber) }
    private lateinit var calendarAdapter: CalendarEditAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initCalendar()
    }

    private fun initViews() {
        binding?.apply {
            monthRv.setHasFixedSize(true)
            monthRv.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = SnapHelperOneByOne()
            // The listener is told of a new page only once scrolling settles, so pages passed over
            // during a fling do not trigger loads.
            monthRv.attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@CalendarEditDialog
            )
            bottomRightBt.setOnClickListener {
                val dateChosen = calendarAdapter.selectedDay
                // With no day selected the button does nothing and the sheet stays open.
                if (dateChosen != null) {
                    this@CalendarEditDialog.setNavigationResult("RESULT_DAY_EDIT_KEY", dateChosen)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun initCalendar() {
        val calendarMonthData = args.initData.calendarMonthData
        viewModel.observeCalendarMonthData()
            .observe(viewLifecycleOwner) { dataList ->
                calendarAdapter.lastDateForLoad = viewModel.lastDateForLoad
                calendarAdapter.setData(dataList)
            }
        calendarAdapter = CalendarEditAdapter()
        calendarAdapter.setData(calendarMonthData)
        calendarAdapter.onMoreLoadListener = object : OnMoreLoadListener {
            override fun onMoreLoadListener() {
                viewModel.loadMoreEvents()
            }
        }
        val date = args.date
        // The load boundary starts at the argument date; checkIfLoadNeeded(0) below requests more
        // months at once when the first month already contains it.
        viewModel.lastDateForLoad = date
        viewModel.tourId = args.tourId
        viewModel.languageId = args.languageId
        calendarAdapter.lastDateForLoad = viewModel.lastDateForLoad
        calendarAdapter.checkIfLoadNeeded(0)
        binding?.monthRv?.adapter = calendarAdapter
        // No day is selected yet here, so this scrolls to page 0; after setSelectedDay the second
        // call scrolls to the month holding the preselected day and shows its title.
        scrollToSelectedAndShowMonth()
        val selectedDay = args.initData.selectedDay
        calendarAdapter.setSelectedDay(selectedDay)
        scrollToSelectedAndShowMonth()
    }

    /**
     * Called by the snap listener with the index of the settled page.
     */
    override fun onSnapPositionChange(position: Int) {
        calendarAdapter.setSnapPositionOfMonth(position)
        showCurrentMonthYear()
    }

    private fun showCurrentMonthYear() {
        val context = requireContext()
        val selectedMonthRes = calendarAdapter.getSelectedMonthRes(context)
        binding?.monthTv?.text = selectedMonthRes
    }

    private fun scrollToSelectedAndShowMonth() {
        binding?.monthRv?.scrollToPosition(calendarAdapter.getMonthPositionOfSelectedDay())
        showCurrentMonthYear()
    }
}

/**
 * Same string as the literal passed to setNavigationResult, so the receiving screen can read the
 * chosen day with this key.
 */
const val RESULT_DAY_EDIT_KEY : String = "RESULT_DAY_EDIT_KEY"
