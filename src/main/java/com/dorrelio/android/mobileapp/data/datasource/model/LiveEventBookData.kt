/*
 * Parcelable holder of a live event booking's remaining tour seconds, language and time.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveEventBookData(
        val tourLengthLeftSec: Int,
        val language: String,
        val time: String
) : Parcelable
