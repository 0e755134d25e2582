/*
 * Builds a Koin factory for ProviderInfoViewModel from a Long that the caller passes first, plus
 * the shared TourRepository.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.provider.ProviderInfoViewModel
import org.koin.core.definition.Definition

internal fun ProviderInfoViewModelDefinition(): Definition<ProviderInfoViewModel> {
    return { parameters ->
        val type = parameters.elementAt<Long>(0, Long::class)
        val repository = get<TourRepository>()
        // The Long must be passed as a Long; an Int argument does not match Long::class.
        ProviderInfoViewModel(repository, type)
    }
}
