/*
 * Builds a Koin definition that creates LanguagesViewModel with only the shared TourRepository. It
 * takes no injection parameters from the caller.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages.LanguagesViewModel
import org.koin.core.definition.Definition

internal fun LanguagesViewModelDefinition(): Definition<LanguagesViewModel> {
    return {
        val repository = get<TourRepository>()

        LanguagesViewModel(repository)
    }
}
