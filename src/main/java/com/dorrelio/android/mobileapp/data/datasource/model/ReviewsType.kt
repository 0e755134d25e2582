/*
 * Tags a review's source; UNKNOWN serves as the type of the ReviewsEntity.empty placeholder.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

enum class ReviewsType {
    TRIPADVISER,
    DORRELIO,
    UNKNOWN
}
