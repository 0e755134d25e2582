/*
 * Wraps one integer id in a Parcelable value that can travel inside a Bundle.
 */
package com.dorrelio.android.mobileapp.view.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor property.
 */
@Parcelize
data class PopUpToAction(
    val popUpToId: Int
) : Parcelable
