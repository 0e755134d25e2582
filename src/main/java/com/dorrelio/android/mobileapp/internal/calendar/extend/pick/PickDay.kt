/*
 * A calendar day that also tracks whether it is selected, and can travel through a Parcel.
 * writeToParcel and Creator.createFromParcel must agree on field order: the date as a
 * Serializable, then active and selected as 0/1 ints.
 */
package com.dorrelio.android.mobileapp.internal.calendar.extend.pick

import android.os.Parcel
import android.os.Parcelable
import com.dorrelio.android.mobileapp.internal.calendar.Day
import org.joda.time.DateTime

data class PickDay(
    override val date: DateTime,
    override var active: Boolean = true,
    var selected: Boolean = false
) : Day(date, active), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (this.selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<PickDay> {
        override fun createFromParcel(parcel: Parcel): PickDay {
            // Reads happen in constructor-argument order, matching the write order, and any
            // nonzero int reads as true.
            return PickDay(
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PickDay?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickDay> = Creator()
    }
}
