/*
 * Holds a Stripe payment intent's id, client secret, status and a kind flag, and implements
 * Parcelable by hand so instances can be passed between Android components.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class StripePaymentIntent (
    val id: String,
    val clientSecret: String,
    val status: String,
    val isPaymentIntent: Boolean
): Parcelable {
    /**
     * Reads three strings and then an int, matching the order writeToParcel uses; a null string
     * makes !! throw, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(clientSecret)
        writeString(status)
        writeInt(if (isPaymentIntent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StripePaymentIntent> {
        override fun createFromParcel(parcel: Parcel) = StripePaymentIntent(parcel)
        override fun newArray(size: Int): Array<StripePaymentIntent?> = arrayOfNulls(size)
    }
}
