/*
 * A city summary that can be passed between Android components as a Parcel. writeToParcel writes
 * the five fields in declaration order, and the private constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class NearestCity(val cityId: Long,
                       val name: String,
                       val linkName: String,
                       val poster: String,
                       val countryName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        parcel.writeString(name)
        parcel.writeString(linkName)
        parcel.writeString(poster)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearestCity> {
        override fun createFromParcel(parcel: Parcel): NearestCity {
            return NearestCity(parcel)
        }

        override fun newArray(size: Int): Array<NearestCity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional, so their order must match both the primary constructor and
     * writeToParcel. Each readString()!! throws if the slot holds null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )
}
