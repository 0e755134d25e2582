/*
 * Builds a Koin factory for BookTipPayViewModel: the caller passes the event ID as the first
 * injection parameter, and the container supplies everything else.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipPayViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal fun bookTipPayViewModelDefinition(): Definition<BookTipPayViewModel> {
    return { parameters->
        val eventId = parameters.elementAt<String>(0, String::class)
        val auth = get<AuthRepository>()
        val repo = get<TourRepository>()
        // The Android context comes from androidContext(), so creation fails unless the app's Koin
        // startup registered a context.
        BookTipPayViewModel(androidContext(), auth, repo, eventId)
    }
}
