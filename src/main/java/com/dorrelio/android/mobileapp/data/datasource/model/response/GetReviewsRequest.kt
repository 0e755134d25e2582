/*
 * Review query parameters; by default they ask for page 0 with countPerPage Integer.MAX_VALUE, and
 * locale stays mutable.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

data class GetReviewsRequest(
    var locale: String = "",
    val tourId: Long,
    val countPerPage: Int = Integer.MAX_VALUE,
    val page: Int = 0,
)
