/*
 * Builds a Koin factory for LiveEventDetailsViewModel from two caller parameters, a NearbyTour and
 * an attach ID string. It adds the tour and auth repositories resolved from the container.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.nearby.detail.live.LiveEventDetailsViewModel
import org.koin.core.definition.Definition

internal fun LiveEventDetailsViewModelDefinition(): Definition<LiveEventDetailsViewModel> {
    return { params ->
        val tour = params.elementAt<NearbyTour>(0, NearbyTour::class)
        // Parameters are read by position, so callers must pass the tour first and the attach ID
        // second; swapping them fails the type check.
        val attachId = params.elementAt<String>(1, String::class)
        val tourRepository = get<TourRepository>()
        val authRepository = get<AuthRepository>()


        LiveEventDetailsViewModel(tourRepository, authRepository, tour, attachId)
    }
}
