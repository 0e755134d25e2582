/*
 * A tour-details model that implements TourInfo and can be passed between Android components
 * inside a Parcel. writeToParcel writes every property in a fixed order, the private constructor
 * reads them back in that same order, and the CREATOR companion sends incoming parcels to that
 * constructor. Nested ReviewsEntity, ClosestDay, Tour and NearestCity values are written and read
 * through their own writeToParcel and CREATOR, so their layouts are part of this one.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * isFavorite is the only var, so it can change after construction, and equals, hashCode and copy
 * take its current value into account.
 */
data class GeneralTourInfo(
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
    val closestDay: ClosestDay,
    val tourStatus: Int?,
    val providerTours: List<Tour>,
    val cityTours: List<Tour>,
    val toursBlockTitle: String?,
    override var isFavorite: Boolean = false,
    override val startTime: String,
    val nearestCities: List<NearestCity>?
) : TourInfo, Parcelable {

    // Each read must match the position and type of the matching write in writeToParcel, so any
    // property that is added or moved must change in both places. The !! calls throw
    // NullPointerException if a null string reaches a non-nullable property.
    private constructor(parcel: Parcel) : this(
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
        parcel.createStringArrayList()!!,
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
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        ClosestDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { count ->
            ArrayList<Tour>(count).apply {
                // count is the size that writeInt stored before the provider tours, so an empty
                // list reads 0 and adds nothing. A negative count would make the ArrayList
                // constructor throw IllegalArgumentException.
                for (i in 0 until count) {
                    add(Tour.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { count ->
            ArrayList<Tour>(count).apply {
                // The city tours come straight after the provider tours, each group led by its own
                // size.
                for (i in 0 until count) {
                    add(Tour.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            // A leading 0 marks a null list, which is not the same as an empty list.
            null
        } else {
            // After a flag of 1 comes the size and then that many NearestCity records. An empty
            // list is therefore written as 1 followed by 0.
            parcel.readInt().let { count ->
                ArrayList<NearestCity>(count).apply {
                    for (i in 0 until count) {
                        add(NearestCity.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(score)
        parcel.writeInt(reviewsCount)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(coordinates)
        parcel.writeString(price)
        // pricing is written as a Serializable, so a non-null value that is not Serializable
        // throws ClassCastException here. A null value is written as null and read back as null.
        parcel.writeSerializable(pricing as Serializable?)
        parcel.writeLong(providerId)
        parcel.writeString(providerLogo)
        parcel.writeString(providerName)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeString(timeZoneOffset)
        parcel.writeInt(minPersons)
        parcel.writeInt(upTo)
        parcel.writeDouble(fee)
        parcel.writeInt(if (fullCharge) 1 else 0)
        parcel.writeDouble(bidEn)
        parcel.writeDouble(bidEs)
        parcel.writeInt(ccReq)
        parcel.writeInt(limit)
        parcel.writeString(duration)
        parcel.writeString(tourLengthFormatted)
        // reviews is written inline with no presence flag, so the reader always calls
        // ReviewsEntity.CREATOR at this point.
        reviews.writeToParcel(parcel, flags)
        parcel.writeInt(if (providerVerified) 1 else 0)
        parcel.writeStringList(activities)
        parcel.writeString(address)
        parcel.writeString(thingsText)
        parcel.writeString(cancellationText)
        parcel.writeString(webUrl)
        parcel.writeInt(if (phoneRequire) 1 else 0)
        parcel.writeInt(tourChildren)
        closestDay.writeToParcel(parcel, flags)
        // A nullable Int is written as a flag and then the value, so a status of 3 becomes the
        // ints 1 and 3, and null becomes a single 0.
        if (tourStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tourStatus)
        }
        // Every list is written with its size first. For example, two provider tours become 2
        // followed by two Tour records.
        parcel.writeInt(providerTours.size)
        providerTours.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(cityTours.size)
        cityTours.forEach { it.writeToParcel(parcel, flags) }
        // This string may be null, and that is why its read in the constructor has no !!.
        parcel.writeString(toursBlockTitle)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(startTime)
        if (nearestCities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearestCities.size)
            nearestCities.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which a companion object
    // with that name supplies.
    companion object CREATOR : Parcelable.Creator<GeneralTourInfo> {
        override fun createFromParcel(parcel: Parcel): GeneralTourInfo {
            return GeneralTourInfo(parcel)
        }

        /**
         * The array starts out filled with nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<GeneralTourInfo?> {
            return arrayOfNulls(size)
        }
    }
}
