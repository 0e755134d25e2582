/*
 * A tour entry for lists that implements BaseListTour and can be packed into an Android Parcel and
 * rebuilt from one. writeToParcel writes every field in a fixed order, and the private Parcel
 * constructor reads them back in that same order, so the two must always change together. Android
 * reaches that constructor through the CREATOR companion. The nullable pricing and refNumber pass
 * through as null, and liveEvent is preceded by a presence flag.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class NearbyTour(override val id: Long,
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
                      val availabilityStatus: Int,
                      val refNumber: String?,
                      val liveEvent: LiveEvent?,
                      override var isFavorite: Boolean = false,
        override val startTime: String
) :
    BaseListTour,
    Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readString()!! throws a
     * NullPointerException if that slot holds a null string.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        score = parcel.readString()!!,
        reviewsCount = parcel.readInt(),
        name = parcel.readString()!!,
        type = parcel.readString()!!,
        coordinates = parcel.readString()!!,
        price = parcel.readString()!!,
        pricing = parcel.readSerializable() as Pricing?,
        providerId = parcel.readLong(),
        providerLogo = parcel.readString()!!,
        providerName = parcel.readString()!!,
        featured = parcel.readInt() != 0,
        languages = parcel.readString()!!,
        weekdays = parcel.readString()!!,
        length = parcel.readString()!!,
        tourLengthFormatted = parcel.readString()!!,
        thumbBig = parcel.readString()!!,
        rec = parcel.readInt(),
        availabilityStatus = parcel.readInt(),
        refNumber = parcel.readString(),
        liveEvent = if (parcel.readInt() != 0) LiveEvent.CREATOR.createFromParcel(parcel) else null,
        isFavorite = parcel.readInt() != 0,
        startTime = parcel.readString()!!
    )

    /**
     * Any field added, removed or reordered here must be mirrored in the private constructor, or
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(score)
        parcel.writeInt(reviewsCount)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(coordinates)
        parcel.writeString(price)
        parcel.writeSerializable(pricing)
        parcel.writeLong(providerId)
        parcel.writeString(providerLogo)
        parcel.writeString(providerName)
        // Booleans are stored as 1 or 0, and the constructor turns them back with != 0.
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(languages)
        parcel.writeString(weekdays)
        parcel.writeString(length)
        parcel.writeString(tourLengthFormatted)
        parcel.writeString(thumbBig)
        parcel.writeInt(rec)
        parcel.writeInt(availabilityStatus)
        parcel.writeString(refNumber)
        // The flag tells the reader whether nested LiveEvent fields follow. For example, a null
        // event writes just 0, and the reader then skips straight to isFavorite.
        if (liveEvent != null) {
            parcel.writeInt(1)
            liveEvent.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(startTime)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyTour> {
        override fun createFromParcel(parcel: Parcel): NearbyTour {
            return NearbyTour(parcel)
        }

        /**
         * Used when Android rebuilds a Parcelable array, and the slots are filled afterwards by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<NearbyTour?> {
            return arrayOfNulls(size)
        }
    }
}
