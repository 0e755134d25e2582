/*
 * Bundles the months of schedule days with the selected day for the calendar dialog; @Parcelize
 * makes it Parcelable, so it can travel in a Bundle.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar

import android.os.Parcelable
import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthCalendarInitData(
    val calendarMonthData: List<Month<ScheduleDayOfYear>>,
    val selectedDay: ScheduleDayOfYear
) : Parcelable
