/*
 * A calendar day that carries its language schedules and load state, and can travel through a
 * Parcel. The write side emits the date, the active flag, the schedule count, each schedule, then
 * isLoaded, and Creator reads them back in the same order.
 */
package com.dorrelio.android.mobileapp.internal.calendar.extend.schedule

import android.os.Parcel
import android.os.Parcelable
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.LanguageSchedule
import com.dorrelio.android.mobileapp.internal.calendar.Day
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

data class ScheduleDayOfYear(
    override val date: DateTime,
    override var active: Boolean = false,
    var languageSchedule: List<LanguageSchedule> = listOf(),
    var isLoaded: Boolean = false
): Day(date, active), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(if (active) 1 else 0)

        parcel.writeInt(this.languageSchedule.size)
        for (e in this.languageSchedule) {
            e.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (this.isLoaded) 1 else 0)
    }

    class Creator : Parcelable.Creator<ScheduleDayOfYear> {
        override fun createFromParcel(parcel: Parcel): ScheduleDayOfYear {
            return ScheduleDayOfYear(
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0, run {
                    val size = parcel.readInt()
                    ArrayList<LanguageSchedule>(size).apply {
                        for (i in 0 until size) {
                            // This must consume exactly what LanguageSchedule.writeToParcel wrote,
                            // or every later read shifts.
                            add(parcelableCreator<LanguageSchedule>().createFromParcel(parcel))
                        }
                    }
                }, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScheduleDayOfYear?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDayOfYear> = Creator()
    }
}
