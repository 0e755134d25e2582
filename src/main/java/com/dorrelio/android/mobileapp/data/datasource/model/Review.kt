/*
 * Holds one review and makes it Parcelable: the type enum is written as its name and restored with
 * valueOf, and the other fields follow in declaration order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class Review(
    val type: ReviewsType,
    val title: String,
    val content: String,
    val rating: Float,
    val date: String,
    val tripAdviserUrl: String
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, not ordinal; a name not in ReviewsType makes valueOf throw
        // IllegalArgumentException when the parcel is read.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeFloat(rating)
        parcel.writeString(date)
        parcel.writeString(tripAdviserUrl)
    }

    companion object CREATOR:Parcelable.Creator<Review>{
        override fun createFromParcel(parcel: Parcel): Review {
            // Reads mirror the write order exactly; each string is asserted non-null with !!, so a
            // null string in the parcel throws.
            return Review(
                ReviewsType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }

    }
}
