/*
 * Extends BaseTour with detail-level read-only properties, such as fees, address, activity lists,
 * image lists, review data, cancellation text and time zone offset. Implementers decide how each
 * value is stored.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

interface TourInfo : BaseTour {
    val bidEs: Double
    val bidEn: Double
    val minPersons: Int
    val upTo: Int
    val limit: Int
    val fee: Double
    val address: String
    val activities: List<String>
    val thingsText: String
    val images: List<String>
    val reviews: ReviewsEntity
    val providerVerified: Boolean
    val fullCharge: Boolean
    val ccReq: Int
    val cancellationText: String
    val phoneRequire: Boolean
    val timeZoneOffset: String
    val description: String
    val duration: String
    val tourLengthFormatted: String
    val webUrl: String
    val startTime: String
    val tourChildren: Int
}
