/*
 * Builds a Koin definition that creates CurrenciesViewModel with only the shared TourRepository.
 * It needs no caller-supplied parameters.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.currencies.CurrenciesViewModel
import org.koin.core.definition.Definition

internal fun CurrenciesViewModelDefinition(): Definition<CurrenciesViewModel> {
    return {
        val repository = get<TourRepository>()

        CurrenciesViewModel(repository)
    }
}
