/*
 * Parcelable start-time entry that pairs a display string with its DateTime and an enabled flag.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class StartTime(
    val time: String,
    val timeDate: DateTime,
    val enabled: Boolean
) : Comparable<StartTime>, Parcelable {

    /**
     * Ordering uses timeDate alone, so time and enabled play no part in sorting.
     */
    override fun compareTo(other: StartTime): Int {
        return timeDate.compareTo(other.timeDate)
    }

}
