/*
 * Holds a user's profile as a Parcelable data class so it can pass through Bundles; the id, email
 * and avatar are fixed while the other fields can be reassigned.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Profile(val userId: Long,
                   var firstName: String,
                   var lastName: String,
                   val email: String,
                   var nation: String,
                   var gender: String,
                   var dateOfBirth: Long,
                   var phone: String,
                   val avatarUrl: String,
                   var socialNetworks: List<String>) : Parcelable  {

    /**
     * Joins the names with one space, so "Ann" and "" gives "Ann ".
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }

}
