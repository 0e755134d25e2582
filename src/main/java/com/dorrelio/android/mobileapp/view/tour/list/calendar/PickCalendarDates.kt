/*
 * Holds the months shown in the date picker together with an optional start and end day. It
 * formats those days as request strings and writes itself to a Parcel by hand. The parcel layout
 * is the month count, then each month, then for fromDay and for toDay a 0/1 presence flag followed
 * by the day when present. The private Parcel constructor reads back in exactly that order, so the
 * writer and the reader must change together.
 */
package com.dorrelio.android.mobileapp.view.tour.list.calendar

import android.os.Parcel
import android.os.Parcelable
import com.dorrelio.android.mobileapp.internal.calendar.Month
import com.dorrelio.android.mobileapp.internal.calendar.extend.pick.PickDay
import com.dorrelio.android.mobileapp.internal.toApiString
import kotlinx.parcelize.parcelableCreator

data class PickCalendarDates(
    val months: List<Month<PickDay>>,
    var fromDay: PickDay? = null,
    var toDay: PickDay? = null
) : Parcelable {

    /**
     * Returns an empty string when no start day is chosen.
     */
    fun fromDateToRequestString(): String =
        fromDay?.date?.toApiString() ?: ""

    /**
     * With only a start day, the end is the start day itself, giving a one-day range. With an end
     * day, that day's date is used. With neither, the result is an empty string.
     */
    fun toDateToRequestString(): String =
        when {
            fromDay != null && toDay == null -> fromDateToRequestString()
            toDay != null -> toDay?.date?.toApiString() ?: ""
            else -> ""
        }

    private constructor(`in`: Parcel) : this(
        ArrayList<Month<PickDay>>().apply {
            // The count written first by writeToParcel tells how many months to read.
            repeat(`in`.readInt()) { i ->
                add(parcelableCreator<Month<PickDay>>().createFromParcel(`in`))
            }
        },
        fromDay = `in`.let {
            // A zero flag means writeToParcel recorded no day; any other value is followed by a
            // PickDay to read.
            if (it.readInt() == 0) null else PickDay.CREATOR.createFromParcel(it)
        },
        toDay = `in`.let {
            if (it.readInt() == 0) null else PickDay.CREATOR.createFromParcel(it)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            // The count must come first so that the constructor knows how many months follow.
            writeInt(months.size)
            months.forEach { it.writeToParcel(parcel, i) }
            with(fromDay) {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeToParcel(parcel, i)
                }
            }
            with(toDay) {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeToParcel(parcel, i)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickCalendarDates> {
            override fun createFromParcel(`in`: Parcel): PickCalendarDates {
                return PickCalendarDates(`in`)
            }

            override fun newArray(size: Int): Array<PickCalendarDates?> {
                return arrayOfNulls(size)
            }
        }
    }
}
