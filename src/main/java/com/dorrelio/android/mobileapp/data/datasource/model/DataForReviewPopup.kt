package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Groups a booking id with tour and provider names in one value.
 */
data class DataForReviewPopup(
    val bookId: Long,
    val tourName: String,
    val providerName: String
)
