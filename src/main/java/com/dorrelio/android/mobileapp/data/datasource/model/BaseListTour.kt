/*
 * Extends BaseTour with extra list fields, mostly strings, which every implementing Parcelable
 * tour type must supply.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable

interface BaseListTour : BaseTour, Parcelable {

    val languages: String
    val length: String
    val startTime: String
    val weekdays: String
    val thumbBig: String
    val rec: Int
    val featured: Boolean
    val tourLengthFormatted: String
}
