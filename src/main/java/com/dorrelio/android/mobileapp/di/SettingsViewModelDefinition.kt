/*
 * Builds a Koin definition that creates SettingsViewModel with the shared TourRepository and no
 * caller parameters.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.SettingsViewModel
import org.koin.core.definition.Definition

internal fun SettingsViewModelDefinition(): Definition<SettingsViewModel> {
    return {
        val repository = get<TourRepository>()

        SettingsViewModel(repository)
    }
}
