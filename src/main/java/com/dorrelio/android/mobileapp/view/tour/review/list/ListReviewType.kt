/*
 * Marks whether a review list belongs to a tour or a provider, parcelling itself as its constant
 * name and restoring it through valueOf.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list

import android.os.Parcel
import android.os.Parcelable

enum class ListReviewType : Parcelable {
    TOUR_REVIEWS,
    PROVIDER_REVIEWS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ListReviewType> {
        override fun createFromParcel(parcel: Parcel): ListReviewType {
            val enumName = parcel.readString()
            // A null or unknown name throws here instead of mapping to a default constant.
            return valueOf(enumName!!)
        }

        override fun newArray(size: Int): Array<ListReviewType?> {
            return arrayOfNulls(size)
        }
    }
}
