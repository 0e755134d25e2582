/*
 * Shows the schedule as one row per week, filling seven WeekDayItem children from each
 * WeekOfYear's days. Tapping an active day stores it in selectedDay and forwards it to
 * clickHandler. Every bind then highlights the day whose date matches selectedDay, and
 * getSelectedSchedule returns that day's language schedules. The host reports the snapped week
 * through setSnapPositionOfWeek, which sets currentPositionOfWeek for the month label and calls
 * onMoreLoadListener when the next week contains lastDateForLoad.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.LanguageSchedule
import com.dorrelio.android.mobileapp.databinding.ItemRvWeekBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.WeekOfYear
import com.dorrelio.android.mobileapp.internal.isSameDay
import org.joda.time.DateTime

class CalendarWeekAdapter(private val clickHandler: (ScheduleDayOfYear) -> Unit) :
    RecyclerView.Adapter<CalendarWeekAdapter.ViewHolder>() {

    private val weeks = ArrayList<WeekOfYear>()

    class ViewHolder(val binding: ItemRvWeekBinding) : RecyclerView.ViewHolder(binding.root)

    private var selectedDay: ScheduleDayOfYear? = null
    var onMoreLoadListener: OnMoreLoadListener? = null
    var lastDateForLoad: DateTime? = null

    private var currentPositionOfWeek: Int = 0
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            ItemRvWeekBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = weeks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val days = weeks[position].daysOfWeek

        val weekLayout = holder.binding.weekLayout
        val daysOfWeekViews = weekLayout.children.toList()

        // Both daysOfWeek and the week layout need at least seven entries, with each child a
        // WeekDayItem, or indexing or the cast fails.
        repeat(7) { day ->
            val dayOfWeek = days[day]
            val weekDayItem = daysOfWeekViews[day] as WeekDayItem
            // initDay always resets the item to the unselected look, so the highlight check below
            // has to come after it.
            weekDayItem.initDay(dayOfWeek)
            // The tap only stores and forwards the day and does not notify, so the highlight is
            // redrawn only on a later rebind such as the one setDaySelected triggers.
            weekDayItem.setOnClickListener {
                if (dayOfWeek.active) {
                    selectedDay = dayOfWeek
                    clickHandler.invoke(dayOfWeek)
                }
            }
            selectedDay?.let { selected ->
                if (DateTimeUtil.isSameDay(selected.date, dayOfWeek.date)) {
                    weekDayItem.setSelected()
                }
            }
        }
    }

    fun setData(data: List<WeekOfYear>) {
        weeks.clear()
        weeks.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * If the day falls in no loaded week, currentPositionOfWeek becomes -1 and getSelectedMonthRes
     * falls back to an empty label.
     */
    fun setDaySelected(day: ScheduleDayOfYear) {
        selectedDay = day
        currentPositionOfWeek = getWeekPositionOfSelectedDay()
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first week whose isInThisWeek accepts the selected date, or -1 when
     * nothing is selected or no week matches.
     */
    fun getWeekPositionOfSelectedDay(): Int {
        weeks.forEachIndexed { index, week ->

            val month = selectedDay?.let { selectedDay ->
                week.isInThisWeek(selectedDay.date)
            } ?: false

            if (month) {
                return index
            }
        }
        return -1
    }

    fun getSelectedSchedule(): List<LanguageSchedule> {
        return selectedDay?.languageSchedule ?: listOf()
    }

    fun getSelectedMonthRes(context: Context): String {
        return if (currentPositionOfWeek in weeks.indices) {
            weeks[currentPositionOfWeek].getMonthWithYear(context)
        } else ""
    }

    fun setSnapPositionOfWeek(position: Int) {
        currentPositionOfWeek = position
        checkIfLoadNeeded(position)
    }

    private fun checkIfLoadNeeded(position: Int) {
        // The check looks at the week after the snapped one. With 10 weeks and position 3 it
        // checks week 4, and at position 9 there is no next week, so nothing is checked.
        if (weeks.size > position + 1) {
            val weekPrev = weeks[position + 1]
            weekPrev.daysOfWeek.forEach { searchingDay ->
                if (searchingDay.date.isSameDay(lastDateForLoad)) {
                    onMoreLoadListener?.onMoreLoadListener()
                }
            }
        }
    }
}
