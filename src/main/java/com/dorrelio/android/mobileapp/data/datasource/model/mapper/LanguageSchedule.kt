/*
 * Parcelable start-time list for one language; EventsMapper fills both language fields with one
 * key.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageSchedule(
    val language: String,
    val languageLocalized: String,
    val startTimeList: List<StartTime>
) : Parcelable
