/*
 * Builds a Koin definition for ToursNearbyViewModel that needs no caller parameters. It resolves
 * the tour and auth repositories, the location provider and the socket location manager from the
 * container.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.nearby.map.ToursNearbyViewModel
import org.koin.core.definition.Definition

internal fun ToursNearbyViewModelDefinition(): Definition<ToursNearbyViewModel> {
    return {
        val toursRepository = get<TourRepository>()
        val locationProvider = get<LocationProvider>()
        val socketLocationManager = get<SocketLocationManager>()
        val authRepository = get<AuthRepository>()

        // The arguments are passed in constructor order (tour repository, auth repository,
        // location provider, socket manager). This differs from the order they were resolved, so
        // match by type when changing the signature.
        ToursNearbyViewModel(toursRepository,
            authRepository,
            locationProvider,
            socketLocationManager)
    }
}
