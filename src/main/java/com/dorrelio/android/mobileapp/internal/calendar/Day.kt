/*
 * Models a calendar day ordered by its date, with a month-year key used for grouping and checks
 * for whether it starts or ends a week row within its month.
 */
package com.dorrelio.android.mobileapp.internal.calendar

import android.os.Parcelable

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

abstract class Day(open val date: DateTime, open var active: Boolean = false): Comparable<Day>, Parcelable {

    override fun compareTo(other: Day): Int = date.compareTo(other.date)

    fun toKey(): MonthYearKey = MonthYearKey(date.monthOfYear, date.year)

    data class MonthYearKey(val monthOfYear: Int, val year: Int)

    /**
     * True on Mondays or on the 1st, so a month starting on a Thursday still opens its first row
     * on the 1st.
     */
    fun isStartOfTheMonthWeek(): Boolean = date.dayOfWeek == DateTimeConstants.MONDAY ||
            date.dayOfMonth == date.dayOfMonth().minimumValue

    /**
     * True on Sundays or on the month's last day, so the 31st ends its row even midweek.
     */
    fun isEndOfTheWeek(): Boolean = date.dayOfWeek == DateTimeConstants.SUNDAY ||
            date.dayOfMonth == date.dayOfMonth().maximumValue
}
