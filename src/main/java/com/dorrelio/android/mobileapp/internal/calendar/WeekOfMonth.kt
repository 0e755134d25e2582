/*
 * Holds the days of one week row within a month.
 */
package com.dorrelio.android.mobileapp.internal.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekOfMonth<D: Day>(val days: List<D>): Parcelable
