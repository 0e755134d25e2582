package com.dorrelio.android.mobileapp.internal.calendar

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

abstract class CalendarManager<D: Day>(protected var daysOfYear: List<D> = emptyList()) {

    /**
     * daysOfYear must be non-empty and in date order; first() and last() throw on an empty list.
     */
    fun getCalendarMonthData(): List<Month<D>> {
        val days = mutableListOf<D>()

        // Day Generation logic starts here

        // Generate Days at the beginning of first month
        val firstDayOfYear = daysOfYear.first().date
        // This is always 1, so the loop pads from day 1 up to the day before the first date. A
        // first date on the 17th adds inactive days 1 to 16.
        val lastDayOfThePreviousLastMonthDay = firstDayOfYear.withDayOfMonth(1).dayOfMonth
        for ( i in lastDayOfThePreviousLastMonthDay until firstDayOfYear.dayOfMonth) {
            val inActiveDate = firstDayOfYear.withDayOfMonth(i)
            days.add(createInactiveDay(inActiveDate))
        }

        // Add the dates of the entire year
        days.addAll(daysOfYear)

        // Generate Days at the end of the last month
        val lastDayOfTheYear = daysOfYear.last().date
        // A last date of 28 Feb in a leap year adds inactive day 29, so the last month is
        // complete.
        val lastMonthLastDay = lastDayOfTheYear.dayOfMonth().withMaximumValue().dayOfMonth
        for ( i in lastDayOfTheYear.dayOfMonth + 1..lastMonthLastDay) {
            val inActiveDate = lastDayOfTheYear.withDayOfMonth(i)
            days.add(createInactiveDay(inActiveDate))
        }

        // Date generation logic ends here
        return days.daysToMonths()
    }

    // Method to convert DaysForMonths -> List<Month> -> List<WeekOfMonth> -> List<Day>
    private fun List<D>.daysToMonths(): List<Month<D>> =
        this.groupBy {
            // groupBy keeps first-seen order, so months stay chronological.
            it.toKey()
        }.values.map { daysInAmonth ->
            daysInAmonth.groupBy {
                it.date.weekOfWeekyear()
            }.values.map {
                WeekOfMonth(it)
            }
        }.map { weeksInAMonth ->
            Month(weeksInAMonth)
        }

    protected abstract fun createInactiveDay(date: DateTime): D

    /**
     * The first active day in list order.
     */
    protected fun getClosestDate(): D? = daysOfYear.firstOrNull { it.active }

    protected fun generateYearDates(): List<DateTime> {
        val yearDates = mutableListOf<DateTime>()
        // Generated dates keep the current time of day.
        val now = DateTime()

        /** First day of current week **/
        var currentViewDate = now.withDayOfWeek(DateTimeConstants.MONDAY)

        /** Day after the end of the week one year from now **/
        val lastDayOfTheYear = now.plusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY).plusDays(1)

        // Starts on a Monday and ends on a Sunday, so it always yields whole weeks.
        while (currentViewDate < lastDayOfTheYear) {
            yearDates.add(currentViewDate)
            currentViewDate = currentViewDate.plusDays(1)
        }
        return yearDates
    }
}
