/*
 * Extension functions on Joda DateTime that print it with fixed patterns, test it against today,
 * tomorrow, a range or another date by calendar fields, and set its clock time from API text read
 * by DateTimeUtil.parseApiTime.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.Context

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Keeps the receiver's date, zone, seconds and milliseconds and replaces only the hour and minute,
 * so "9:30 PM" on any day yields 21:30 of that same day.
 */
fun DateTime.applyApiTime(text: String): DateTime {
    val apiTime = DateTimeUtil.parseApiTime(text)
    val time = toLocalDateTime().withHourOfDay(apiTime.hourOfDay).withMinuteOfHour(apiTime.minuteOfHour)
    // A time that a daylight saving change skips moves an hour on, as the clock does.
    return time.plusHours(if (zone.isLocalDateTimeGap(time)) 1 else 0).toDateTime(zone)
}

fun DateTime.getTimeString(): String {
    val pattern = "HH:mm:ss"
    return DateTimeFormat.forPattern(pattern).print(this)
}

fun DateTime.getDateString(): String {
    val pattern = "yyyy-MM-dd"
    return DateTimeFormat.forPattern(pattern).print(this)
}

fun DateTime.toShortDateFormat(): String {
    return DateTimeFormat.forPattern("dd.MM.yyyy").print(this)
}


fun DateTime.toMonthDayYearFormatDate(): String {
    return DateTimeFormat.forPattern("MMMM dd, yyyy").print(this).capitalize()
}

fun DateTime.toMonthDayFormatDate(): String {
    return DateTimeFormat.forPattern("MMMM dd").print(this).capitalize()
}

/**
 * Together the two year checks mean the years are equal, so this is true only for an earlier day
 * of the current year, and any date in an earlier year gives false.
 */
fun DateTime.isBeforeToday(): Boolean {
    val today = DateTime()
    return today.year <= this.year && today.year >= this.year && today.dayOfYear > this.dayOfYear
}

fun DateTime.isToday(): Boolean {
    val today = DateTime()
    return today.year == this.year && today.dayOfYear == this.dayOfYear
}

fun DateTime.isTomorrow(): Boolean {
    val tomorrow = DateTime().plusDays(1)
    return tomorrow.year() == this.year() && tomorrow.dayOfYear() == this.dayOfYear()
}

fun DateTime.isInRange(start: DateTime?, end: DateTime?): Boolean {
    return this.isAfter(start) && this.isBefore(end)
}

/**
 * A null date gives false; otherwise year and day of year are compared, each read in its own
 * value's zone.
 */
fun DateTime.isSameDay(date: DateTime?): Boolean {
    return date?.let {
        this.year().get() == date.year().get() && dayOfYear().get() == date.dayOfYear().get()
    } ?: false
}

fun DateTime.getAppMonth(context: Context): String = context.getString(DateTimeUtil.getAppMonthRes(this.monthOfYear))

fun DateTime.isSameMonth(date: DateTime?): Boolean {
    return date?.let {
        this.monthOfYear == date.monthOfYear && this.year == date.year
    } ?: false
}

fun DateTime.toApiString() : String = DateTimeFormat.forPattern("yyyy-MM-dd").print(this)
