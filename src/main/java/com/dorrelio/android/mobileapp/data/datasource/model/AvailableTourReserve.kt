/*
 * Parcelable record pairing an event id with its limit status and two limit counts.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableTourReserve(
    val eventId: Long,
    val limitStatus: LimitStatus,
    val limit: Int,
    val paxLimit: Int
) : Parcelable
