/*
 * Parses dates and times exchanged with the API using US-locale Joda patterns and epoch seconds,
 * maps weekday names and numbers to 1 (Monday) through 7 (Sunday), and maps day and month numbers
 * to string resources. The functions keep no state and can be called in any order.
 */
package com.dorrelio.android.mobileapp.internal

import androidx.annotation.StringRes

import com.dorrelio.android.mobileapp.R

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

object DateTimeUtil {

    // returns a value 1-7
    fun toDayOfWeekFromApiString(dayIndex: String): Int {
        // Matching is exact and case-sensitive, and any unknown name falls back to 7, the same
        // value as Sunday.
        return when(dayIndex) {
            "Monday" -> 1
            "Tuesday" -> 2
            "Wednesday" -> 3
            "Thursday" -> 4
            "Friday" -> 5
            "Saturday" -> 6
            "Sunday" -> 7
            else -> 7
        }
    }

    fun getListDaysOfWeek(): List<Int> {
        return listOf(1, 2, 3, 4, 5, 6, 7)
    }

    /**
     * Takes epoch seconds, multiplies them by 1000 to get milliseconds, and returns that instant
     * in the device's default zone.
     */
    fun fromTimestamp(timestamp: Long): DateTime {
        return DateTime(timestamp * 1000, DateTimeZone.UTC)
            .toDateTime(DateTimeZone.getDefault())
    }

    fun isSameDay(date1: DateTime, date2: DateTime) = date1.year().get() == date2.year().get() && date1.dayOfYear()
        .get() == date2.dayOfYear().get()

    /**
     * Parses text such as "05.3" as day 5 of month 3, then replaces the year with the current one.
     */
    fun parseDayMonth(date: String): DateTime {
        return DateTimeFormat.forPattern("dd.M")
            .withLocale(Locale.US).parseDateTime(date).withYear(DateTime.now().year)
    }

    fun parseYearMonthDay(date: String): DateTime {
        return DateTimeFormat.forPattern("yyyy-MM-dd")
            .withLocale(Locale.US).parseDateTime(date)
    }

    /**
     * Encodes each date as month * 40 + day, which keeps calendar order because a day never
     * reaches 40. An end code lower than the start code means the range wraps past the year end.
     * With start 12-20 (500) and end 01-10 (50), the end becomes 1050 and 01-05 (45) becomes 1045,
     * so it is inside, while 02-01 (81) is not. If either bound is null, the result is false.
     */
    fun isDateInRangeWithoutYear(dateToCheck: DateTime, startDate: DateTime?, endDate: DateTime?): Boolean {
        var result = false
        if (startDate != null && endDate != null) {

            var rangeDateNumber = dateToCheck.monthOfYear().get() * 40 + dateToCheck.dayOfMonth().get()

            val rangeStartNumber = startDate.monthOfYear().get() * 40 + startDate.dayOfMonth().get()

            var rangeEndNumber = endDate.monthOfYear().get() * 40 + endDate.dayOfMonth().get()

            if (rangeEndNumber < rangeStartNumber) {
                if (rangeDateNumber <= rangeEndNumber) {
                    rangeDateNumber += 1000
                }
                rangeEndNumber += 1000
            }

            result = rangeDateNumber in rangeStartNumber..rangeEndNumber
        }

        return result
    }

    /**
     * Takes the calendar day of the epoch seconds in the default zone and joins it with a time
     * such as "9:30 PM" and an offset such as "+02:00". The whole string is then parsed, so the
     * clock time is read in that offset.
     */
    fun parseDate(date: Long, time: String, timeZoneOffset: String): DateTime {
        val fullDate = DateTime(date * 1000)
        val fullDateString =
            "${fullDate.year().getAsText(Locale.US)}-${fullDate.monthOfYear().getAsText(Locale.US)}-${fullDate.dayOfMonth()
                .getAsText(Locale.US)}-$time-$timeZoneOffset"
        return DateTimeFormat.forPattern("yyyy-MMM-dd-h:mm aa-ZZ").withLocale(Locale.US).parseDateTime(fullDateString)
    }

    fun parseApiDateString(date: String): DateTime {
        return DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US).parseDateTime(date)
    }

    fun parseApiDateTimeString(date: String): DateTime {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.US).parseDateTime(date)
    }

    fun getCurrentDateByOffset(timeZoneOffset: String): DateTime {
        // Removes colons and keeps the first three characters, so "+05:30" becomes "+05" and gives
        // 5 hours; any minutes in the offset are dropped.
        val itemTimeZoneFormatted = timeZoneOffset.replace(":", "").substring(0, 3)
        val timezoneOffset = Integer.parseInt(itemTimeZoneFormatted)
        return DateTime()
            .withZone(DateTimeZone.forOffsetHours(timezoneOffset))
            .withZone(DateTimeZone.forOffsetHours(timezoneOffset))
    }

    /**
     * Prints a zero-padded 12-hour time, so an hour of 13 and a minute of 5 give "01:05 PM".
     */
    fun getTimeText(hour: Int, minute: Int): String {
        val dateTime = LocalTime(hour, minute)
        return DateTimeFormat.forPattern("hh:mm aa")
            .withLocale(Locale.US)
            .print(dateTime)
    }

    fun parseApiTime(time: String): LocalDateTime {
        return DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US).parseLocalDateTime(time)
    }


    /**
     * Maps 1 to 7 onto weekday names from Monday to Sunday, using the same numbering as
     * toDayOfWeekFromApiString; any other number gives Sunday.
     */
    @StringRes
    fun getAppDayRes(monthNumber: Int): Int {
        return when (monthNumber) {
            1 -> R.string.app_monday
            2 -> R.string.app_tuesday
            3 -> R.string.app_wednesday
            4 -> R.string.app_thursday
            5 -> R.string.app_friday
            6 -> R.string.app_saturday
            else -> R.string.app_sunday
        }
    }

    @StringRes
    fun getAppMonthRes(monthNumber: Int): Int {
        // Any number outside 1 to 11 gives December.
        return when (monthNumber) {
            1 -> R.string.app_january
            2 -> R.string.app_february
            3 -> R.string.app_march
            4 -> R.string.app_april
            5 -> R.string.app_may
            6 -> R.string.app_june
            7 -> R.string.app_july
            8 -> R.string.app_august
            9 -> R.string.app_september
            10 -> R.string.app_october
            11 -> R.string.app_november
            else -> R.string.app_december
        }
    }

}
