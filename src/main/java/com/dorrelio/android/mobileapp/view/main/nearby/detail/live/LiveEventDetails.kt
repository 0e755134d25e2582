/*
 * Holds a live event's tour info, which is null until set, together with its reviews, which start
 * as ReviewsEntity.empty.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity

data class LiveEventDetails(
    var eventInfo: LiveEventTourInfo? = null,
    var allReviews: ReviewsEntity = ReviewsEntity.empty,
)
