/*
 * Holds the five ratings and four text fields of one book review being composed, and makes it
 * Parcelable so it can travel inside Bundles. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in exactly that order, so adding, removing or reordering a
 * field must change both methods together. Ratings start at 1 and texts at empty strings.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post

import android.os.Parcel
import android.os.Parcelable

data class BookReviewData(var bookId: Long = 0,
                          var organisation: Int = 1,
                          var atmosphere: Int = 1,
                          var content: Int = 1,
                          var guide: Int = 1,
                          var usefulness: Int = 1,
                          var name: String = "",
                          var title: String = "",
                          var language: String = "",
                          var review: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order of these writes is the wire format read by createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(bookId)
            writeInt(organisation)
            writeInt(atmosphere)
            writeInt(content)
            writeInt(guide)
            writeInt(usefulness)
            writeString(name)
            writeString(title)
            writeString(language)
            writeString(review)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookReviewData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BookReviewData(
                readLong(),
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }


        override fun newArray(size: Int): Array<BookReviewData?> {
            return arrayOfNulls(size)
        }
    }
}
