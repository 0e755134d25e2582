/*
 * Shows one month per page in a horizontal list, filling each week row with seven day cells, and
 * lets the user pick an active day. Months come in through setData; tapping an active day stores
 * selectedDay and rebinds every page. setSnapPositionOfMonth records the visible month, which
 * getSelectedMonthRes uses for the title, and then runs checkIfLoadNeeded, which fires
 * onMoreLoadListener when that month holds lastDateForLoad. currentPositionOfMonth is written by
 * binding, by selection and by snapping, so whichever runs last decides the title.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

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

class CalendarEditAdapter : RecyclerView.Adapter<CalendarEditAdapter.ViewHolder>() {
    /**
     * Index into months of the month whose title is shown.
     */
    private var currentPositionOfMonth = 0
    var selectedDay: ScheduleDayOfYear? = null
        private set
    var lastDateForLoad: DateTime? = null
    /**
     * Set from the parent in onCreateViewHolder, so it exists before the first bind needs it to
     * build day cells.
     */
    private lateinit var context: Context

    private val months = ArrayList<Month<ScheduleDayOfYear>>()
    var onMoreLoadListener: OnMoreLoadListener? = null

    class ViewHolder(val binding: ItemRvMonthBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val binding = ItemRvMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val month = months[position]
        val monthLayout = holder.binding.monthLayout
        // Week rows are the layout's children in order; their old cells are removed because a
        // recycled holder may have shown another month.
        val individualWeek = monthLayout.children.toList()
        individualWeek.forEach {
            (it as LinearLayout).removeAllViews()
        }
        month.weekOfMonths.forEachIndexed { index, weekOfMonth ->
            val weekLayout = individualWeek[index] as LinearLayout
            // One cell per day of week (1 = Monday .. 7 = Sunday), empty where the week has no such day
            for (i in 1..7) {
                // Matches ISO day numbers, so a week starting on Wednesday finds nothing for i = 1
                // and 2, and those cells get null.
                val currentDay = weekOfMonth.days.firstOrNull { it.date.dayOfWeek == i }
                val day = MonthEditDayItem(context)
                day.initDay(currentDay)
                // Zero width with weight 1 splits the row into seven equal cells.
                day.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
                if (currentDay != null) {
                    day.setOnClickListener {
                        // Taps on inactive days are ignored; a full rebind is needed so the
                        // previously selected cell loses its highlight.
                        if (currentDay.active) {
                            selectedDay = currentDay
                            notifyDataSetChanged()
                        }
                    }

                    // Highlighting the selected day also moves currentPositionOfMonth to this
                    // page, even when another page is snapped.
                    if (selectedDay != null && (DateTimeUtil.isSameDay(selectedDay!!.date, currentDay.date))) {
                        day.setSelected()
                        currentPositionOfMonth = position
                    }
                }
                weekLayout.addView(day)
            }
        }
    }

    override fun getItemCount(): Int = months.size

    fun setSelectedDay(day: ScheduleDayOfYear) {
        selectedDay = day
        notifyDataSetChanged()
        // Recomputed directly, since notifyDataSetChanged only rebinds later. The first month is
        // used when no loaded month holds the day.
        currentPositionOfMonth = getMonthPositionOfSelectedDay().coerceAtLeast(0)
    }

    fun setData(data: List<Month<ScheduleDayOfYear>>) {
        months.clear()
        months.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns 0 when nothing is selected, the index of the first month containing the day, or -1
     * when no loaded month does.
     */
    fun getMonthPositionOfSelectedDay(): Int {
        if (selectedDay == null) {
            return 0
        }
        months.forEachIndexed { index, month ->
            if (month.isInThisMonth(selectedDay!!.date)) {
                return index
            }
        }
        return -1
    }

    fun getSelectedMonthRes(context: Context): String {
        // With no months the title is empty; otherwise currentPositionOfMonth must be a valid
        // index.
        if (months.isEmpty()) return ""
        return months[currentPositionOfMonth].getMonthWithYear(context)
    }

    fun setSnapPositionOfMonth(position: Int) {
        currentPositionOfMonth = position
        checkIfLoadNeeded(position)
    }

    // Asks for more data when the month at the given position contains lastDateForLoad
    fun checkIfLoadNeeded(position: Int) {
        // A non-empty list needs position to be a valid index; each matching day fires the
        // listener again.
        if (months.isEmpty()) return
        val month = months[position]
        month.weekOfMonths.forEach { week ->
            week.days.forEach { day ->
                if (day.date.isSameDay(lastDateForLoad)) onMoreLoadListener?.onMoreLoadListener()
            }
        }
    }
}
