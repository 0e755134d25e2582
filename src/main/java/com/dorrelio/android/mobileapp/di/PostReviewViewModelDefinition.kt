/*
 * Builds a Koin definition that creates PostReviewViewModel with the shared TourRepository and no
 * caller parameters.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.review.post.PostReviewViewModel
import org.koin.core.definition.Definition

internal fun PostReviewViewModelDefinition(): Definition<PostReviewViewModel> {
    return {
        val tourRepository = get<TourRepository>()
        PostReviewViewModel(tourRepository)
    }
}
