/*
 * Shows a list of months as a calendar, one RecyclerView item per month, and tracks a single
 * selected day across all of them. Each bind rebuilds the month's week rows from scratch with new
 * MonthDayItem cells. Clicks on active days, setSelectedDay and setClosestTourDay all change
 * selectedDay and then rebind every month. currentPositionOfMonth records which month holds the
 * selection or was snapped to, and getSelectedMonthRes reads it, so it must index a loaded month.
 * setSnapPositionOfMonth also checks whether the snapped month contains lastDateForLoad and, if it
 * does, asks onMoreLoadListener for more data, which comes back through setData.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemRvMonthBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.isSameDay
import com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar.OnMoreLoadListener
import org.joda.time.DateTime

class CalendarMonthAdapter : RecyclerView.Adapter<CalendarMonthAdapter.ViewHolder>() {
    private val months = ArrayList<Month<ScheduleDayOfYear>>()
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it to build
     * day cells.
     */
    private lateinit var context : Context
    var selectedDay: ScheduleDayOfYear? = null
        private set
    var onMoreLoadListener: OnMoreLoadListener? = null
    var lastDateForLoad: DateTime? = null
    /**
     * Index into months of the month treated as current; getSelectedMonthRes reads it.
     */
    private var currentPositionOfMonth: Int = 0

    class ViewHolder(val binding: ItemRvMonthBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemRvMonthBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(months[position]) {

            val monthLayoutContainer = holder.binding.monthLayout
            // Each child of the month layout is one week row. All rows are emptied first because
            // RecyclerView may reuse this holder for another month.
            val weeks = monthLayoutContainer.children.toList()
            weeks.forEach {
                val week = it as LinearLayout
                week.removeAllViews()
            }


            // Week index i fills the i-th row, so the layout must have at least as many rows as
            // the month has weeks.
            this.weekOfMonths.forEachIndexed { weekIndex, weekOfMonth ->
                val week = weeks[weekIndex] as LinearLayout
                // One cell per day of week, 1 = Monday ... 7 = Sunday
                repeat(7) { day ->
                    val monthDay: ScheduleDayOfYear? =
                        weekOfMonth.days.firstOrNull { it.date.dayOfWeek == day + 1 }

                    // A weekday with no entry in this week still gets a cell, which shows nothing,
                    // so the columns stay aligned by weekday.
                    val monthDayItem = MonthDayItem(context)
                    monthDayItem.initDay(monthDay)
                    // Zero width with weight 1 splits the row into seven equal columns.
                    monthDayItem.layoutParams = LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
                    )
                    monthDay?.let { currentDay ->
                        monthDayItem.setOnClickListener {
                            // Clicks on inactive days are ignored. A valid click rebinds every
                            // month, so the old highlight is cleared and the new one is drawn.
                            if (currentDay.active) {
                                selectedDay = currentDay
                                notifyDataSetChanged()
                            }
                        }
                        selectedDay?.let {
                            if (DateTimeUtil.isSameDay(it.date, currentDay.date)) {
                                monthDayItem.setSelected()
                                // Binding the selected day moves the current month to this item's
                                // position.
                                currentPositionOfMonth = position
                            }
                        }
                    }
                    week.addView(monthDayItem)
                }
            }
        }
    }

    override fun getItemCount(): Int = months.size

    /**
     * Also points currentPositionOfMonth at the month that contains day, or at -1 if no loaded
     * month contains it.
     */
    fun setSelectedDay(day: ScheduleDayOfYear) {
        selectedDay = day
        notifyDataSetChanged()
        currentPositionOfMonth = getMonthPositionOfSelectedDay()
    }

    /**
     * Replaces all months but keeps selectedDay and currentPositionOfMonth as they are.
     */
    fun setData(data: List<Month<ScheduleDayOfYear>>) {
        months.clear()
        months.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Does nothing when no loaded day is active.
     */
    fun setClosestTourDay() {
        val closestTour = findClosestTour()
        if (closestTour != null) {
            selectedDay = closestTour
            notifyDataSetChanged()
            currentPositionOfMonth = getMonthPositionOfSelectedDay()
        }
    }

    /**
     * Walks months, then weeks, then days in stored order and returns the first active day, or
     * null if none is active.
     */
    private fun findClosestTour(): ScheduleDayOfYear? {
        months.forEach {
            it.weekOfMonths.forEach {
                it.days.forEach {
                    if (it.active) {
                        return it
                    }
                }
            }
        }
        return null
    }

    fun getMonthPositionOfSelectedDay(): Int {
        // With no selection the first month, 0, is returned.
        val day = selectedDay?: return 0
        return months.indexOfFirst { it.isInThisMonth(day.date) }
    }

    fun getSelectedMonthRes(context: Context): String? {
        return months[currentPositionOfMonth].getMonthWithYear(context)
    }

    /**
     * Records the month the list settled on, then checks whether more data should be loaded.
     */
    fun setSnapPositionOfMonth(position: Int){
        currentPositionOfMonth = position
        checkIfLoadNeeded(position)
    }

    fun checkIfLoadNeeded(position: Int){
        // The listener is called once for each day of this month that falls on the same day as
        // lastDateForLoad.
        val month = months[position]
        month.weekOfMonths.forEach {
            it.days.forEach {
                if (it.date.isSameDay(lastDateForLoad)) {
                    onMoreLoadListener?.onMoreLoadListener()
                }
            }
        }
    }

}
