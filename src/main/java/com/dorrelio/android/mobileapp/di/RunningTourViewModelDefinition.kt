/*
 * Builds a Koin factory for RunningTourViewModel. It takes a tour ID from the caller and resolves
 * the auth and tour repositories, the socket location manager and the location provider from the
 * container.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.running.RunningTourViewModel
import org.koin.core.definition.Definition

internal fun RunningTouViewModelDefinition(): Definition<RunningTourViewModel> {
    return { parameters ->
        val tourId = parameters.elementAt<String>(0, String::class)
        val authRepository = get<AuthRepository>()
        val toursRepository = get<TourRepository>()
        val socketLocationManager = get<SocketLocationManager>()
        val locationProvider = get<LocationProvider>()
        // The constructor expects the location provider before the socket manager. This is the
        // reverse of the order they are resolved above, so keep the argument order when editing.
        RunningTourViewModel(authRepository,
            toursRepository,
            locationProvider,
            socketLocationManager,
            tourId)
    }
}
