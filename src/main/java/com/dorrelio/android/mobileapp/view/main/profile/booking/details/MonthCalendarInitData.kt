/*
 * Carries the months for the edit calendar and the preselected day through a Parcel. The
 * hand-written writer and Creator must mirror each other's order: first the list size, then each
 * month, then the selected day.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Parcel
import android.os.Parcelable

import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class MonthCalendarInitData(
    val CalendarEditData: List<Month<ScheduleDayOfYear>>,
    val selectedDay: ScheduleDayOfYear
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Size goes first so the reader knows how many months to read. For example, two months
            // write 2 followed by two month records.
            writeInt(CalendarEditData.size)
            CalendarEditData.forEach { month -> month.writeToParcel(this, flags)}
            selectedDay.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MonthCalendarInitData> {
        override fun createFromParcel(parcel: Parcel): MonthCalendarInitData {
            val size = parcel.readInt()
            return MonthCalendarInitData(
                ArrayList<Month<ScheduleDayOfYear>>(size).apply {
                    repeat(size) {
                        // parcelableCreator resolves Month's Creator; each call consumes one
                        // month's data from the parcel, in write order.
                        add(parcelableCreator<Month<ScheduleDayOfYear>>().createFromParcel(parcel))
                    }},
                ScheduleDayOfYear.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MonthCalendarInitData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthCalendarInitData> = Creator()
    }
}
