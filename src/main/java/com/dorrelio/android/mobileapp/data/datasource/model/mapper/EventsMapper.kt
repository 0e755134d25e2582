package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.response.ActiveEventsResponse
import com.dorrelio.android.mobileapp.internal.applyApiTime
import com.dorrelio.android.mobileapp.internal.getDateString
import com.dorrelio.android.mobileapp.internal.isSameDay

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object EventsMapper {

    /**
     * Response keys are "yyyy-MM-dd" days, each mapping a language to its start times. Any
     * exception empties the whole result instead of skipping only the bad day.
     */
    fun mapResponseData(response: ActiveEventsResponse): ActiveEvents {
        return try {
            val activeEvents = response.data.map { scheduleDateMap ->
                val scheduleDay = DateTime.parse(
                    scheduleDateMap.key,
                    DateTimeFormat.forPattern("yyyy-MM-dd")
                )
                val languages = scheduleDateMap.value.map { scheduleLanguageMap ->
                    LanguageSchedule(
                        scheduleLanguageMap.key,
                        scheduleLanguageMap.key,
                        mapStartTime(scheduleDay, scheduleLanguageMap.value)
                    )
                }
                ActiveEvent(
                    scheduleDay,
                    languages,
                    true
                )
            }
            ActiveEvents(activeEvents)
        } catch (e: Exception) {
            ActiveEvents(emptyList())
        }
    }
}

/**
 * Start times such as "9:30 AM" are read as Central European wall-clock times and stay in that
 * zone. A time is bookable if isSameDay matches today or it is still ahead, so earlier
 * slots today stay bookable.
 */
private fun mapStartTime(scheduleDay: DateTime, tourSchedule: List<String>): List<StartTime> {
    return tourSchedule.map { startTime ->
        var isBookable = false
        val todayDay = DateTime()
        val datePattern = DateTimeFormat.forPattern("yyyy-MM-dd h:mm aa")
        val dateString = "${scheduleDay.getDateString()} $startTime"
        // Locale.US is needed so the AM/PM markers parse on devices with other languages.
        val dateTime = datePattern.withLocale(Locale.US).parseLocalDateTime(dateString)
        val centralEuropeanTimeZone = DateTimeZone.forID("CET")

        // A time that does not exist in CET (daylight saving gap) is moved to 03:00
        val dateTimeCentralZone = if (centralEuropeanTimeZone.isLocalDateTimeGap(dateTime)) {
            dateTime.withHourOfDay(3)
        } else {
            dateTime
        }
        val startTimeCentralZone = dateTimeCentralZone.toDateTime(centralEuropeanTimeZone)
        // toDateTime() with no argument keeps the Central European zone, so the day stays the
        // schedule's own.
        val startTimeDate = startTimeCentralZone.toDateTime()
        if (startTimeDate.isSameDay(todayDay) || startTimeDate.isAfterNow) {
            isBookable = true
        }
        val startTimeDateApi = startTimeDate.applyApiTime(startTime)
        StartTime(startTime, startTimeDateApi, isBookable)
    }
}
