/*
 * Holds one tour's list data and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed sequence. CREATOR rebuilds a Tour by reading that
 * same sequence back by position into the constructor, so the two blocks must change together.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Tour(
    override val id: Long,
    override val score: String,
    override val reviewsCount: Int,
    override val name: String,
    override val type: String,
    override val coordinates: String,
    override val price: String,
    override val pricing: Pricing?,
    override val providerId: Long,
    override val providerLogo: String,
    override val providerName: String,
    override val featured: Boolean,
    override val languages: String,
    override val weekdays: String,
    override val length: String,
    override val tourLengthFormatted: String,
    override val thumbBig: String,
    override val rec: Int,
    override var isFavorite: Boolean = false,
    override val startTime: String,
    var cityId: Long
) : Parcelable, BaseListTour {

    /**
     * This write order is the parcel format, because createFromParcel reads values back by
     * position only. Adding, removing or reordering one write without the matching read shifts
     * every later field. For example, swapping the name and type writes would silently exchange
     * those two values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(score)
        writeInt(reviewsCount)
        writeString(name)
        writeString(type)
        writeString(coordinates)
        writeString(price)
        // The nullable pricing goes through Java serialization, so a null is written and read back
        // as null.
        writeSerializable(pricing as Serializable?)
        writeLong(providerId)
        writeString(providerLogo)
        writeString(providerName)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (featured) 1 else 0)
        writeString(languages)
        writeString(weekdays)
        writeString(length)
        writeString(tourLengthFormatted)
        writeString(thumbBig)
        writeInt(rec)
        writeInt(if (isFavorite) 1 else 0)
        writeString(startTime)
        writeLong(cityId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tour> = object : Parcelable.Creator<Tour> {
            override fun createFromParcel(parcel: Parcel): Tour = with(parcel)
            {
                Tour(
                    readLong(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readSerializable() as Pricing?,
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt() != 0,
                    readString()!!,
                    readLong()
                )
            }

            override fun newArray(size: Int): Array<Tour?> {
                return arrayOfNulls<Tour>(size)
            }
        }
    }

}
