/*
 * Lets a guide's name and logo strings travel through an Android Parcel. writeToParcel writes both
 * fields, and the Creator exposed as CREATOR reads them back in the same order to rebuild the
 * object.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

class Guide(
    val name: String,
    val logo: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader in Creator expects name first and then logo, so the two writes must stay in this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(logo)
    }

    class Creator : Parcelable.Creator<Guide> {
        override fun createFromParcel(parcel: Parcel): Guide {
            // readString can return null, and the !! turns that into a crash instead of a Guide
            // with a null field.
            val name = parcel.readString()!!
            val logo = parcel.readString()!!
            return Guide(name, logo)
        }

        override fun newArray(size: Int): Array<Guide?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guide> = Creator()
    }

}
