/*
 * Builds a Koin factory for BookingViewModel. The caller passes a BookData as the first parameter,
 * and the Android context and both repositories come from the container.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.booking.BookingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal fun BookingViewModelDefinition(): Definition<BookingViewModel> {
    return { parameters ->
        val type = parameters.elementAt<BookData>(0, BookData::class)
        val authRepository = get<AuthRepository>()
        val tourRepository = get<TourRepository>()
        // Parameter 0 must be a BookData; if a different type or no parameter is passed,
        // resolution fails before this constructor runs.
        BookingViewModel(androidContext(), authRepository, tourRepository, type)
    }
}
