/*
 * Parcelable event id and count, so it can travel in a Bundle.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourReserve(
    val eventId: Long,
    val count: Int
) : Parcelable
