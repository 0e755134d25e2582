/*
 * Wraps a single GeneralTourInfo value as a tour's detail payload.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class TourDetails(
    val tourInfo: GeneralTourInfo
)
