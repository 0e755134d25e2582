/*
 * Holds tour, provider, location, language, guest count and reference details; unlike
 * AnalyticsBookData it is not Parcelable.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class AnalyticsCancelData(
    val tourId: Long,
    val tourName: String,
    val tourPrice: String,
    val tourCategory: String,
    val providerName: String,
    val tourCity: String,
    val tourLanguage: String,
    val guestCount: String,
    val refNumber: String
)
