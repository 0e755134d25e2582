/*
 * Holds one month of days split into weeks, builds a short month-and-year label from its first
 * day, and checks whether a given date falls in it.
 */
package com.dorrelio.android.mobileapp.internal.calendar

import android.content.Context
import android.os.Parcelable

import com.dorrelio.android.mobileapp.internal.DateTimeUtil

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class Month<D: Day>(val weekOfMonths: List<WeekOfMonth<D>>): Parcelable {
    fun getMonthWithYear(context: Context): String {
        // Needs at least one week holding at least one day, or this indexing throws.
        val date = weekOfMonths[0].days[0].date
        val dorrelioMonth = context.getString(DateTimeUtil.getAppMonthRes(date.monthOfYear))
        // Keeps the last two digits of a four-digit year, e.g. 2024 becomes "24".
        val dorrelioYear = date.year.toString().substring(2)
        return "$dorrelioMonth’ $dorrelioYear"
    }

    fun isInThisMonth(dateToCheck: DateTime?): Boolean {
        // A null date never belongs to any month.
        if (dateToCheck == null) return false
        weekOfMonths.forEach { weekOfMonth ->
            weekOfMonth.days.forEach { day ->
                if (DateTimeUtil.isSameDay(dateToCheck, day.date))
                    return true
            }
        }
        return false
    }
}
