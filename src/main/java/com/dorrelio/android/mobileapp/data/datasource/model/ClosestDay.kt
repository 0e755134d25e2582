/*
 * Pairs a PossibleFuture constant with a Joda DateTime so both can be passed through a Parcel, the
 * enum by name and the date by serialization.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class ClosestDay(val possibleFuture: PossibleFuture,
                      val dateTime: DateTime) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the constant's name lets createFromParcel rebuild it with valueOf, which throws
        // IllegalArgumentException for a name it does not know.
        parcel.writeString(possibleFuture.name)
        parcel.writeSerializable(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClosestDay> {
        override fun createFromParcel(parcel: Parcel): ClosestDay {
            // Reads must follow the write order, string first and then the serialized DateTime,
            // which is cast back from Serializable.
            return ClosestDay(PossibleFuture.valueOf(parcel.readString()!!), parcel.readSerializable() as DateTime)
        }

        override fun newArray(size: Int): Array<ClosestDay?> {
            return arrayOfNulls(size)
        }
    }
}
