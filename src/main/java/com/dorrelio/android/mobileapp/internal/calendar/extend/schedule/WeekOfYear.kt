/*
 * Groups schedule days into a week that can name its dominant month and year, and test whether a
 * date falls in it.
 */
package com.dorrelio.android.mobileapp.internal.calendar.extend.schedule

import android.content.Context
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import org.joda.time.DateTime

data class WeekOfYear(val daysOfWeek: List<ScheduleDayOfYear>) {
    fun getMonthWithYear(context: Context): String {
        // The month that holds more than three days of this week
        val visibleMonth = daysOfWeek.map { it.toKey() }.groupingBy { it }.eachCount()
            .filterValues { it > 3 }.entries.first().key
        // When the week holds seven days, at most one month can exceed three, so the key found is
        // unique.
        val monthAsString = context.getString(DateTimeUtil.getAppMonthRes(visibleMonth.monthOfYear))
        // Keeps the last two digits of the year, so 2024 becomes 24.
        val yearAsString = visibleMonth.year.toString().substring(2)
        return "$monthAsString’ $yearAsString"
    }

    fun isInThisWeek(dateToCheck: DateTime): Boolean {
        return daysOfWeek.any { DateTimeUtil.isSameDay(dateToCheck, it.date) }
    }
}
