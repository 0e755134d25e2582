/*
 * Holds a schedule day for each generated date of the year and fills those days from events. The
 * week data and getFirstActive read the same days, so they show event data only after addEvents
 * has run.
 */
package com.dorrelio.android.mobileapp.internal.calendar.extend.schedule

import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ActiveEvent
import com.dorrelio.android.mobileapp.internal.calendar.CalendarManager
import com.dorrelio.android.mobileapp.internal.isSameDay
import org.joda.time.DateTime

class ScheduleCalendarManager : CalendarManager<ScheduleDayOfYear>() {

    var activeEvents: List<ActiveEvent> = emptyList()
        private set

    init {
        val yearDates = generateYearDates()
        daysOfYear = yearDates.map { ScheduleDayOfYear(it) }
    }

    override fun createInactiveDay(date: DateTime): ScheduleDayOfYear = ScheduleDayOfYear(date)

    fun addEvents(events: List<ActiveEvent>) {
        // union keeps the order in which events were first seen and drops ones already held, by
        // equality.
        activeEvents = activeEvents.union(events).toList()
        for (event in events) {
            val date = event.date
            // Only the first day on the same date is updated, an event with no matching day
            // changes nothing, and a later event for a date overwrites an earlier one.
            val findDayByDate = daysOfYear.firstOrNull { d -> d.date.isSameDay(date) }
            findDayByDate?.apply {
                active = true
                languageSchedule = event.languagesSchedule
                isLoaded = event.isLoaded
            }
        }

        for (dayOfYear in daysOfYear) {
            if (!dayOfYear.active) {
                dayOfYear.date
            }
        }
    }

    // Splits the days of the year into consecutive weeks of seven days
    fun getCalendarWeekData(): List<WeekOfYear> =
        ArrayList<WeekOfYear>().apply {
            // Week starts step by 7, so 364 days give starts 0, 7, ..., 357, and the last week
            // covers 357..363.
            for (index in 0 until daysOfYear.size - 1 step 7) {
                val range = index..index + 6
                val week = ArrayList<ScheduleDayOfYear>()
                for (i in range) {
                    week.add(daysOfYear[i])
                }
                add(WeekOfYear(week))
            }
        }

    /**
     * Scans days, then their schedules, then start times, all in list order, and returns the first
     * enabled start time, or null when none is enabled.
     */
    fun getFirstActive(): DateTime? {
        for (dayOfYear in daysOfYear) {
            dayOfYear.languageSchedule.forEach { languageSchedule ->
                languageSchedule.startTimeList.forEach { startDate ->
                    if (startDate.enabled) {
                        return startDate.timeDate
                    }
                }
            }
        }

        return null
    }
}
