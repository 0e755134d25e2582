/*
 * Holds a start, finish and price triple and makes it Parcelable by writing the three doubles to a
 * Parcel and reading them back in the same order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class Ranges(
    val start: Double,
    val finish: Double,
    val price: Double
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(start)
        parcel.writeDouble(finish)
        parcel.writeDouble(price)
    }

    companion object CREATOR:Parcelable.Creator<Ranges>{
        override fun createFromParcel(parcel: Parcel): Ranges {
            // Arguments are read in exactly the order writeToParcel wrote them, so start, finish
            // and price land in their own fields.
            return Ranges(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Ranges?> {
            return arrayOfNulls(size)
        }
    }
}
