/*
 * Models a city that can be passed through a Parcel, writing its four fields and reading them back
 * in the same fixed order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class City(val id: Long,
                val name: String,
                val country: String,
                var viewedTime: Long = 0): Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeLong(viewedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Reads id, name, country and viewedTime in the order writeToParcel wrote them; the !!
            // throws if a string comes back null.
            return City(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
