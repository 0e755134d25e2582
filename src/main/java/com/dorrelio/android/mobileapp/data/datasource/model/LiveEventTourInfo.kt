/*
 * Holds one tour tied to a live event, as a TourInfo that can also travel through an Android
 * Parcel. writeToParcel writes every field, one after another, in constructor order. The CREATOR
 * reads them back in exactly that order and passes them by position to the constructor. Nested
 * reviews, booking and reserve objects write themselves inline into the same parcel stream, so
 * their own write and read must also match. Adding, removing or reordering a property means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * isFavorite is the only mutable property and defaults to false, but startTime comes after it, so
 * a caller that skips isFavorite must pass startTime by name.
 */
data class LiveEventTourInfo (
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
    override val description: String,
    override val images: List<String>,
    override val timeZoneOffset: String,
    override val minPersons: Int,
    override val upTo: Int,
    override val fee: Double,
    override val fullCharge: Boolean,
    override val bidEn: Double,
    override val bidEs: Double,
    override val ccReq: Int,
    override val limit: Int,
    override val duration: String,
    override val tourLengthFormatted: String,
    override val reviews: ReviewsEntity,
    override val providerVerified: Boolean,
    override val activities: List<String>,
    override val address: String,
    override val thingsText: String,
    override val cancellationText: String,
    override val webUrl: String,
    override val phoneRequire: Boolean,
    override val tourChildren: Int,
    val liveEventBookData: LiveEventBookData,
    val tourAvailableReserve: AvailableTourReserve,
    override var isFavorite: Boolean = false,
    override val startTime: String,
) : TourInfo, Parcelable {

    /**
     * A Parcel has no field names or tags, so each value here must have a read of the same type at
     * the same position in createFromParcel; one step out of place shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(score)
        parcel.writeInt(reviewsCount)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(coordinates)
        parcel.writeString(price)
        // pricing is the only nullable constructor property; it goes through Java serialization
        // and comes back as null when null was written.
        parcel.writeSerializable(pricing)
        parcel.writeLong(providerId)
        parcel.writeString(providerLogo)
        parcel.writeString(providerName)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeString(timeZoneOffset)
        parcel.writeInt(minPersons)
        parcel.writeInt(upTo)
        parcel.writeDouble(fee)
        // Booleans are stored as ints, 1 for true and 0 for false; on reading, any nonzero value
        // counts as true.
        parcel.writeInt(if (fullCharge) 1 else 0)
        parcel.writeDouble(bidEn)
        parcel.writeDouble(bidEs)
        parcel.writeInt(ccReq)
        parcel.writeInt(limit)
        parcel.writeString(duration)
        parcel.writeString(tourLengthFormatted)
        // reviews writes its own fields here with no marker in front, so ReviewsEntity.CREATOR
        // must read the same number of values at this point.
        reviews.writeToParcel(parcel, flags)
        parcel.writeInt(if (providerVerified) 1 else 0)
        parcel.writeStringList(activities)
        parcel.writeString(address)
        parcel.writeString(thingsText)
        parcel.writeString(cancellationText)
        parcel.writeString(webUrl)
        parcel.writeInt(if (phoneRequire) 1 else 0)
        parcel.writeInt(tourChildren)
        // Booking data and then reserve availability follow in this order; the reads use the
        // Parcelable.Creator that kotlinx.parcelize provides for each type.
        liveEventBookData.writeToParcel(parcel, flags)
        tourAvailableReserve.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(startTime)
    }

    /**
     * Zero means the parcel has no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveEventTourInfo> {
        /**
         * Each readString() is followed by !! because the matching properties are non-null; a
         * parcel that holds null at one of those positions throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LiveEventTourInfo {
            return LiveEventTourInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Pricing?,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList() as List<String>,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ReviewsEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.createStringArrayList() as List<String>,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcelableCreator<LiveEventBookData>().createFromParcel(parcel),
                parcelableCreator<AvailableTourReserve>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Fills the array with nulls; the Parcel framework fills in the elements.
         */
        override fun newArray(size: Int): Array<LiveEventTourInfo?> {
            return arrayOfNulls(size)
        }
    }

}
