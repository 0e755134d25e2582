/*
 * Supplies the days of the year for picking dates, each wrapped as an unselected PickDay.
 */
package com.dorrelio.android.mobileapp.internal.calendar.extend.pick

import com.dorrelio.android.mobileapp.internal.calendar.CalendarManager
import com.dorrelio.android.mobileapp.internal.isBeforeToday
import org.joda.time.DateTime

class PickCalendarManager : CalendarManager<PickDay>() {

    init {
        val yearDates = generateYearDates()
        // Past dates start inactive, while today and later dates start active.
        daysOfYear = yearDates.map { PickDay(it, !it.isBeforeToday(), false) }
    }

    override fun createInactiveDay(date: DateTime): PickDay = PickDay(date, false)
}
