/*
 * Builds a Koin factory for BookTipViewModel from an event ID that the caller passes as parameter
 * 0, plus the shared auth and tour repositories.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipViewModel
import org.koin.core.definition.Definition

internal fun bookTipViewModelDefinition(): Definition<BookTipViewModel> {
    return { parameters->
        val eventId = parameters.elementAt<String>(0, String::class)
        val auth = get<AuthRepository>()
        val repo = get<TourRepository>()
        // Unlike the pay variant, this view model takes no Android context.
        BookTipViewModel(auth, repo, eventId)
    }
}
