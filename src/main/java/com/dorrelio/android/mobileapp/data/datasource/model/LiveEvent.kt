/*
 * Describes a running event by its id, remaining tour length in seconds and language, and lets it
 * pass through an Android Parcel. The write order of long, int, then string is matched exactly by
 * the reads in Creator.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class LiveEvent(
    val eventId: Long,
    var tourLengthLeftSec: Int,
    val language: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads in createFromParcel must follow this same sequence of readLong, readInt and
     * readString. Reordering either side would misread the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(eventId)
        out.writeInt(tourLengthLeftSec)
        out.writeString(language)
    }

    class Creator : Parcelable.Creator<LiveEvent> {
        override fun createFromParcel(parcel: Parcel): LiveEvent {
            val eventId = parcel.readLong()
            val tourLength = parcel.readInt()
            // The !! throws if the parcel holds a null string where the language should be.
            val language = parcel.readString()!!
            return LiveEvent(eventId, tourLength, language)
        }

        override fun newArray(size: Int): Array<LiveEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEvent> = Creator()
    }
}
