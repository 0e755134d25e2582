/*
 * Koin definitions that build the tour feature's repository, local storage, location, socket and
 * calendar helpers and its view models. Each lambda runs only when its type is resolved, and pulls
 * its dependencies from the current scope with get<T>(). Some view models also take
 * caller-supplied values, destructured in order from the parameters passed at injection.
 * TourDiManager.tourModule puts them together by calling TourModuleLambda on its module builder
 * and adding a SocketMessageManager factory. Definitions that call androidContext() need Koin to
 * have been started with an Android context.
 */
package com.dorrelio.android.mobileapp.di

import android.location.Geocoder
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage as AuthLocalStorage
import com.dorrelio.android.mobileapp.data.datasource.local.location.FusedLocationSource
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.datasource.network.socket.message.SocketMessageManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.data.tour.remote.RemoteStorage
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleCalendarManager
import com.dorrelio.android.mobileapp.view.AppViewModel
import com.dorrelio.android.mobileapp.view.main.faved.FavedToursViewModel
import com.dorrelio.android.mobileapp.view.main.main.MainScreenViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact.ContactUsViewModel
import com.dorrelio.android.mobileapp.view.main.splash.SplashViewModel
import com.dorrelio.android.mobileapp.view.tour.details.DetailsViewModel
import com.dorrelio.android.mobileapp.view.tour.list.SearchListViewModel
import com.dorrelio.android.mobileapp.view.tour.map.ShowOnMapViewModel
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import com.dorrelio.android.mobileapp.view.tour.review.list.ReviewsViewModel
import com.dorrelio.android.mobileapp.view.tour.search.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

// The definitions below are the ones TourModuleLambda registers besides those in di/*Definition.kt.
internal val tourRepositoryDefinition: Definition<TourRepository> = {
    TourRepository(
        get<RemoteStorage>(),
        get<LocalStorage>(),
        get<FusedLocationSource>()
    )
}

/**
 * This is the tour data package's LocalStorage, not the auth one aliased as AuthLocalStorage. It
 * joins the Room storage and the shared-preferences storage, and both must be resolvable when it
 * is built.
 */
internal val localStorageDefinition: Definition<LocalStorage> = {
    LocalStorage(
        get<RoomDbStorage>(),
        get<SharedPreferencesStorage>()
    )
}

/**
 * androidContext() fails at resolution if Koin was started without an Android context. Geocoder
 * comes from whichever loaded module declares it.
 */
internal val locationProviderDefinition: Definition<LocationProvider> = {
    LocationProvider(
        androidContext(),
        get<Geocoder>()
    )
}

/**
 * The only dependency is the application context, so building one needs nothing else from the
 * graph.
 */
internal val socketLocationManagerDefinition: Definition<SocketLocationManager> = {
    SocketLocationManager(
        androidContext()
    )
}

/**
 * Takes no dependencies, so each run of this definition only calls the no-argument constructor.
 */
internal val scheduleCalendarManagerDefinition: Definition<ScheduleCalendarManager> = {
    ScheduleCalendarManager()
}

// AuthRepository and AuthLocalStorage are not declared here; resolving these view models
// fails unless another loaded module (ProfileDiManager.authModule) declares them.
internal val appViewModelDefinition: Definition<AppViewModel> = {
    AppViewModel(
        get<AuthRepository>()
    )
}

/**
 * AuthLocalStorage is the auth package's LocalStorage, imported under an alias so it does not
 * clash with the tour LocalStorage above.
 */
internal val splashViewModelDefinition: Definition<SplashViewModel> = {
    SplashViewModel(
        get<TourRepository>(),
        get<AuthLocalStorage>()
    )
}

internal val mainScreenViewModelDefinition: Definition<MainScreenViewModel> = {
    MainScreenViewModel(
        get<TourRepository>()
    )
}

internal val favedToursViewModelDefinition: Definition<FavedToursViewModel> = {
    FavedToursViewModel(
        get<TourRepository>()
    )
}

/**
 * This resolves the same Geocoder type as locationProviderDefinition, so both get whatever
 * instance that declaration supplies.
 */
internal val searchViewModelDefinition: Definition<SearchViewModel> = {
    SearchViewModel(
        get<TourRepository>(),
        get<Geocoder>()
    )
}

/**
 * The first injection parameter must be an Array<Tour>, for example parametersOf(arrayOf(tour)).
 * If it is missing or of another type, resolution fails.
 */
internal val showOnMapViewModelDefinition: Definition<ShowOnMapViewModel> = { (tours: Array<Tour>) ->
    ShowOnMapViewModel(
        get<TourRepository>(),
        tours
    )
}

internal val contactUsViewModelDefinition: Definition<ContactUsViewModel> = {
    ContactUsViewModel(
        get<AuthRepository>(),
        get<TourRepository>()
    )
}

/**
 * The City comes from the caller's single injection parameter, not from the graph.
 */
internal val searchListViewModelDefinition: Definition<SearchListViewModel> = { (cityPair: City) ->
    SearchListViewModel(
        get<TourRepository>(),
        cityPair,
    )
}

// Callers must pass both values in this order.
internal val detailsViewModelDefinition: Definition<DetailsViewModel> = { (tour: BaseListTour, sourceName: String) ->
    DetailsViewModel(
        get<TourRepository>(),
        get<AuthRepository>(),
        tour,
        sourceName
    )
}

/**
 * The first parameter must be a Long. A call like parametersOf(42L, type) matches, but 42 is an
 * Int and is not widened. The ListReviewType goes second.
 */
internal val reviewsViewModelDefinition: Definition<ReviewsViewModel> = { (postId: Long, listReviewType: ListReviewType) ->
    ReviewsViewModel(
        get<TourRepository>(),
        postId,
        listReviewType
    )
}

/**
 * A singleton object, so every caller reads the same tourModule instance.
 */
object TourDiManager {

    /** The whole tour graph: TourModuleLambda, plus the SocketMessageManager factory. */
    val tourModule: Module = module {
        // Passing the module builder as this means whatever TourModuleLambda declares lands in
        // this same module.
        TourModuleLambda(this)

        // factory builds a new SocketMessageManager on every get or inject instead of sharing one
        // instance.
        factory<SocketMessageManager> {
            SocketMessageManager(
                androidContext()
            )
        }
    }
}
