/*
 * Builds a Koin factory for TourNearbyDetailsViewModel from two caller parameters, a BaseListTour
 * and an attach ID. It adds the tour and auth repositories from the container.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.nearby.detail.tour.TourNearbyDetailsViewModel
import org.koin.core.definition.Definition

internal fun TourNearbyDetailsViewModelDefinition(): Definition<TourNearbyDetailsViewModel> {
    return { params ->
        val tour = params.elementAt<BaseListTour>(0, BaseListTour::class)
        // Position 1 must hold the attach ID string, and position 0 the tour.
        val attachId = params.elementAt<String>(1, String::class)
        val tourRepository = get<TourRepository>()
        val authRepository = get<AuthRepository>()

        TourNearbyDetailsViewModel(tourRepository, authRepository, tour, attachId)
    }
}
