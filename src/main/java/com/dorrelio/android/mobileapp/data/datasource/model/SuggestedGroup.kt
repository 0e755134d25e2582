/*
 * Describes one suggested option by name, title, description and a Double amount, with a
 * hand-written Parcelable so instances can be passed between Android components.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class SuggestedGroup(
    val name: String,
    val title: String,
    val description: String,
    val amount: Double
): Parcelable {

    /**
     * Reads in the order writeToParcel writes, three strings then the double; a null string in the
     * parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(title)
        writeString(description)
        writeDouble(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuggestedGroup> {
        override fun createFromParcel(parcel: Parcel) = SuggestedGroup(parcel)
        override fun newArray(size: Int): Array<SuggestedGroup?> = arrayOfNulls(size)
    }
}
