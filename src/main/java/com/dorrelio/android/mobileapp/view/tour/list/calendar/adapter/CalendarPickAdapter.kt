/*
 * Renders a scrollable list of months in which the user picks a start and end date, and keeps that
 * choice in the shared PickCalendarDates object. Each bound month fills its existing week rows
 * with seven PickDayItem cells and styles them from fromDay and toDay. A tap on an active day
 * updates those two fields through selectDay and then rebinds every month. As a result, a range
 * that spans several months is redrawn everywhere.
 */
package com.dorrelio.android.mobileapp.view.tour.list.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.databinding.ItemRvMonthBinding
import com.dorrelio.android.mobileapp.internal.calendar.extend.pick.PickDay
import com.dorrelio.android.mobileapp.internal.isInRange
import com.dorrelio.android.mobileapp.internal.isSameDay
import com.dorrelio.android.mobileapp.view.tour.list.calendar.PickCalendarDates

class CalendarPickAdapter(val calendarDates: PickCalendarDates) :
  RecyclerView.Adapter<CalendarPickAdapter.ViewHolder>() {

  /**
   * Assigned in onCreateViewHolder, which always runs before onBindViewHolder uses it to build
   * cells.
   */
  private lateinit var context: Context

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    context = parent.context
    val binding = ItemRvMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val month = calendarDates.months[position]
    // Holders are recycled, so without clearing the old cells each rebind would append another
    // seven cells to every row.
    holder.binding.monthLayout.children.toList().forEach {
      (it as LinearLayout).removeAllViews()
    }
    month.weekOfMonths.forEachIndexed { index, weekOfMonth ->
      val linearLayout = holder.binding.monthLayout.children.toList()[index] as LinearLayout
      for (i in 1..7) {
        // A slot with no matching day gets a cell initialised with null, which hides its number,
        // so each row always holds seven equal-width cells.
        val day = weekOfMonth.days.find { it.date.dayOfWeek == i }
        val dayItem = PickDayItem(context).apply {
          initDay(day)
          layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1.0f)
          day?.let {
            // Branches are checked in order, so a day equal to fromDay takes the from style even
            // if it also matches the range or toDay checks.
            when {
              it.date.isSameDay(calendarDates.fromDay?.date) -> {
                setFromSelected(isToSelectedExist = calendarDates.toDay != null)
              }
              it.date.isInRange(calendarDates.fromDay?.date, calendarDates.toDay?.date) -> {
                setAsRange()
              }
              it.date.isSameDay(calendarDates.toDay?.date) -> {
                setToSelected()
              }
            }
            setOnClickListener {
              if (day.active) {
                selectDay(day)
                // Rebinding the whole list, not just this month, also restyles days of a range
                // that spans several months.
                notifyDataSetChanged()
              }
            }
          }
        }
        linearLayout.addView(dayItem)
      }
    }
  }

  /**
   * Worked example: with from on the 10th and no to date, a tap on the 5th makes the 5th the from
   * date and the 10th the to date. A second tap on the 10th changes nothing, and any tap while
   * both dates are set starts a new selection.
   */
  private fun selectDay(day: PickDay) {
    val date = day.date
    val fromDate = calendarDates.fromDay?.date
    val toDate = calendarDates.toDay?.date

    if (fromDate != null && toDate != null) { // restart
      calendarDates.fromDay = day
      calendarDates.toDay = null
    } else if (fromDate == null) {
      calendarDates.fromDay = day
    } else if (toDate == null) {
      when {
        date.isSameDay(fromDate) -> {
          return
        }
        date.isBefore(fromDate) -> {
          val oldFrom = calendarDates.fromDay
          calendarDates.fromDay = day
          calendarDates.toDay = oldFrom
        }
        else -> {
          calendarDates.toDay = day
        }
      }
    }
  }

  /**
   * Resets both ends of the range and redraws every month so that no highlight remains.
   */
  fun clear() {
    calendarDates.toDay = null
    calendarDates.fromDay = null
    notifyDataSetChanged()
  }

  override fun getItemCount() = calendarDates.months.count()

  class ViewHolder(val binding: ItemRvMonthBinding) : RecyclerView.ViewHolder(binding.root)
}
