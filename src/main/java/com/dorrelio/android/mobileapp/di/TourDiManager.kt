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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object TourDiManager {

    val tourModule: Module = module {
        single<TourRepository> {
            TourRepository(
                get<RemoteStorage>(),
                get<LocalStorage>(),
                get<FusedLocationSource>()
            )
        }

        // A factory, but TourRepository is a single, so that repository keeps the one
        // RemoteStorage it was built with; each other get<RemoteStorage>() builds a new one.
        factory<RemoteStorage> {
            RemoteStorage(
                get(),
                get<SharedPreferencesStorage>(),
                get<SocketLocationManager>(),
                get<SocketMessageManager>(),
            )
        }

        single<LocalStorage> {
            LocalStorage(
                get<RoomDbStorage>(),
                get<SharedPreferencesStorage>()
            )
        }

        // A new RoomDbStorage per get(); the single LocalStorage keeps only the one it was given.
        factory<RoomDbStorage> {
            RoomDbStorage(
                androidContext()
            )
        }

        factory<LocationProvider> {
            LocationProvider(
                androidContext(),
                get<Geocoder>()
            )
        }

        factory<SocketLocationManager> {
            SocketLocationManager(
                androidContext()
            )
        }

        factory<FusedLocationSource> {
            FusedLocationSource(
                androidContext()
            )
        }

        factory<SocketMessageManager> {
            SocketMessageManager(
                androidContext()
            )
        }

        single<ScheduleCalendarManager> {
            ScheduleCalendarManager()
        }

        // Each get<Geocoder>() returns a new instance, so SearchViewModel and LocationProvider
        // never share one.
        factory<Geocoder> {
            Geocoder(
                androidContext()
            )
        }

        // AuthRepository and AuthLocalStorage are not declared here; resolving these view models
        // fails unless another loaded module declares them.
        viewModel<AppViewModel> {
            AppViewModel(
                get<AuthRepository>()
            )
        }

        viewModel<SplashViewModel> {
            SplashViewModel(
                get<TourRepository>(),
                get<AuthLocalStorage>()
            )
        }

        viewModel<MainScreenViewModel> {
            MainScreenViewModel(
                get<TourRepository>()
            )
        }

        viewModel<FavedToursViewModel> {
            FavedToursViewModel(
                get<TourRepository>()
            )
        }

        viewModel<SearchViewModel> {
            SearchViewModel(
                get<TourRepository>(),
                get<Geocoder>()
            )
        }

        // The first parameter must be an Array<Tour>, not a List.
        viewModel<ShowOnMapViewModel> { (tours: Array<Tour>) ->
            ShowOnMapViewModel(
                get<TourRepository>(),
                tours
            )
        }

        viewModel<ContactUsViewModel> {
            ContactUsViewModel(
                get<AuthRepository>(),
                get<TourRepository>()
            )
        }

        viewModel<SearchListViewModel> { (cityPair: City?) ->
            SearchListViewModel(
                get<TourRepository>(),
                cityPair,
            )
        }

        // Callers must pass both values in this order; either may be null.
        viewModel<DetailsViewModel> { (tour: BaseListTour?, sourceName: String?) ->
            DetailsViewModel(
                get<TourRepository>(),
                get<AuthRepository>(),
                tour,
                sourceName
            )
        }

        // Parameters are matched by position and cast, so parametersOf must pass a Long first; an
        // Int or null postId fails the cast.
        viewModel<ReviewsViewModel> { (postId: Long, listReviewType: ListReviewType?) ->
            ReviewsViewModel(
                get<TourRepository>(),
                postId,
                listReviewType
            )
        }
    }
}
