/*
 * Groups reviews of one type with a web URL and flattens the group into a Parcel as URL, type
 * name, count, then each Review in turn; reading mirrors that order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewsEntity (
    val webUrl: String,
    val reviewsType: ReviewsType,
    val list: List<Review>
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webUrl)
        parcel.writeString(reviewsType.name)
        // The size prefix tells createFromParcel how many Review records follow, for example 3
        // means three consecutive Review blocks.
        parcel.writeInt(list.size)
        for (review in list){
            review.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ReviewsEntity>{
        override fun createFromParcel(parcel: Parcel): ReviewsEntity {
            val url = parcel.readString()
            val type = ReviewsType.valueOf(parcel.readString()!!)
            val count = parcel.readInt()
            // Each of the count slots is filled by reading the next Review from the same parcel in
            // order.
            val tmp = MutableList<Review>(count){
                Review.CREATOR.createFromParcel(parcel)
            }
            return ReviewsEntity(url!!, type, tmp)
        }

        override fun newArray(size: Int): Array<ReviewsEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * A getter, so each access builds a new placeholder with an empty URL, UNKNOWN type and
         * empty list.
         */
        val empty: ReviewsEntity
            get() = ReviewsEntity("", ReviewsType.UNKNOWN, ArrayList())
    }
}
