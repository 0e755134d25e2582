/*
 * Holds a user's profile from a social sign-in and makes it Parcelable. writeToParcel writes its
 * ten fields as strings in a fixed order, and the secondary constructor, called through CREATOR,
 * reads them back in that same order.
 */
package com.dorrelio.android.mobileapp.view.base.social

import android.os.Parcel
import android.os.Parcelable

data class SocialProfile(
        val token: String,
        val socialType: SocialType,
        var email: String? = null,
        val firstName: String,
        val lastName: String,
        val avatarUrl: String,
        val gender: String = "",
        val birthDay: String = "",
        val nation: String = "",
        val phone: String = ""
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Every field except email is asserted
     * non-null, so a null in any other slot throws on read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            SocialType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // The enum is stored by its name and restored with valueOf, so a stored name that matches
        // no SocialType constant makes reading throw.
        parcel.writeString(socialType.name)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarUrl)
        parcel.writeString(gender)
        parcel.writeString(birthDay)
        parcel.writeString(nation)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery finds it as the
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<SocialProfile> {
        override fun createFromParcel(parcel: Parcel): SocialProfile {
            return SocialProfile(parcel)
        }

        override fun newArray(size: Int): Array<SocialProfile?> {
            return arrayOfNulls(size)
        }
    }
}
