/*
 * Builds a Koin factory for SelectedTourViewModel from a caller-supplied BookData and the shared
 * TourRepository.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.details.dialog.select.SelectedTourViewModel
import org.koin.core.definition.Definition

internal fun selectedTourViewModelDefinition(): Definition<SelectedTourViewModel> {
    return { parameters ->
        val type = parameters.elementAt<BookData>(0, BookData::class)
        val repository = get<TourRepository>()
        // The same BookData type is also the parameter for BookingViewModel's definition.
        SelectedTourViewModel(repository, type)
    }
}
