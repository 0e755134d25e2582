/*
 * Groups a tour's optional info and day-of-year schedule with its reviews, which default to
 * ReviewsEntity.empty instead of null, so readers need no null check.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.tour

import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear

data class TourNearbyDetails(var tourInfo: TourInfo? = null,
                             var schedule: ScheduleDayOfYear? = null,
                             var allReviews: ReviewsEntity = ReviewsEntity.empty)
