/*
 * Registers the tour feature's dependency graph with a Koin module, binding storage, location,
 * localization, socket, calendar and view-model types to definition lambdas declared elsewhere in
 * this package. The data layer is registered with `single`, so Koin builds each of those once per
 * container and then hands every consumer that same object. `LocationProvider`,
 * `SocketLocationManager` and all view models use `factory`, so Koin builds a new instance on
 * every request. Koin resolves definitions lazily when `get` is called, so the order of
 * registration here does not decide the order of construction.
 */
package com.dorrelio.android.mobileapp.di

import android.location.Geocoder
import com.dorrelio.android.mobileapp.data.datasource.local.localization.LocalizedStringProvider
import com.dorrelio.android.mobileapp.data.datasource.local.location.FusedLocationSource
import com.dorrelio.android.mobileapp.data.datasource.local.location.LocationProvider
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import com.dorrelio.android.mobileapp.data.datasource.network.socket.location.SocketLocationManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.data.tour.remote.RemoteStorage
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleCalendarManager
import com.dorrelio.android.mobileapp.view.AppViewModel
import com.dorrelio.android.mobileapp.view.main.faved.FavedToursViewModel
import com.dorrelio.android.mobileapp.view.main.main.MainScreenViewModel
import com.dorrelio.android.mobileapp.view.main.nearby.detail.live.LiveEventDetailsViewModel
import com.dorrelio.android.mobileapp.view.main.nearby.detail.tour.TourNearbyDetailsViewModel
import com.dorrelio.android.mobileapp.view.main.nearby.map.ToursNearbyViewModel
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipPayViewModel
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact.ContactUsViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments.PaymentsViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.SettingsViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.currencies.CurrenciesViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages.LanguagesViewModel
import com.dorrelio.android.mobileapp.view.main.splash.SplashViewModel
import com.dorrelio.android.mobileapp.view.tour.booking.BookingViewModel
import com.dorrelio.android.mobileapp.view.tour.details.DetailsViewModel
import com.dorrelio.android.mobileapp.view.tour.details.dialog.select.SelectedTourViewModel
import com.dorrelio.android.mobileapp.view.tour.list.SearchListViewModel
import com.dorrelio.android.mobileapp.view.tour.map.ShowOnMapViewModel
import com.dorrelio.android.mobileapp.view.tour.provider.ProviderInfoViewModel
import com.dorrelio.android.mobileapp.view.tour.review.list.ReviewsViewModel
import com.dorrelio.android.mobileapp.view.tour.review.post.PostReviewViewModel
import com.dorrelio.android.mobileapp.view.tour.running.RunningTourViewModel
import com.dorrelio.android.mobileapp.view.tour.search.SearchViewModel
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Kotlin treats a `(Module) -> Unit` and a `Module.() -> Unit` as interchangeable, so this object
 * can be passed wherever a module declaration lambda is expected, and `invoke` runs once for each
 * module it is applied to.
 */
internal object TourModuleLambda : (org.koin.core.module.Module) -> Unit {
    override fun invoke(module: org.koin.core.module.Module) {
        // -------- DATA LAYER --------
        module.single<TourRepository>(definition = tourRepositoryDefinition)

        // Storage
        module.single<LocalStorage>(definition = localStorageDefinition)
        // Definitions written with `()` are built by calling a function each time `invoke` runs,
        // while the ones without it are stored values reused across calls; changing one form to
        // the other must match how that definition is declared.
        module.single<RoomDbStorage>(definition = roomDbStorageDefinition())
        // Each type parameter must match what its definition returns, because consumers look up
        // this exact type, such as `SharedPreferencesStorage`, not a subtype.
        module.single<SharedPreferencesStorage>(definition = SharedPreferencesStorageDefinition)
        module.single<RemoteStorage>(definition = RemoteStorageDefinition)

        // Localization and location
        module.single<Geocoder>(definition = GeocoderDefinition)
        // The geocoder, string provider and fused location client are singletons, so every
        // consumer reads the same locale and location client state.
        module.single<LocalizedStringProvider>(definition = LocalizedStringProviderDefinition)
        module.single<FusedLocationProviderClient>(definition = FusedLocationProviderClientDefinition)
        module.single<FusedLocationSource>(definition = FusedLocationSourceDefinition)
        // As a factory over the single `FusedLocationSource`, each `LocationProvider` is a fresh
        // object, but all of them can reach the one shared source.
        module.factory<LocationProvider>(definition = locationProviderDefinition)

        // Because this is a factory, two consumers that inject `SocketLocationManager` get
        // separate managers and do not share any socket state kept inside them.
        module.factory<SocketLocationManager>(definition = socketLocationManagerDefinition)

        // Schedule Calendar
        module.single<ScheduleCalendarManager>(definition = scheduleCalendarManagerDefinition)

        // -------- UI LAYER --------
        module.factory<AppViewModel>(definition = appViewModelDefinition)
        // View models are factories, so each screen that resolves one gets a new instance instead
        // of reusing state left by an earlier screen.
        module.factory<SplashViewModel>(definition = splashViewModelDefinition)

        module.factory<FavedToursViewModel>(definition = favedToursViewModelDefinition)
        module.factory<SearchViewModel>(definition = searchViewModelDefinition)

        module.factory<ShowOnMapViewModel>(definition = showOnMapViewModelDefinition)

        module.factory<ContactUsViewModel>(definition = contactUsViewModelDefinition)

        module.factory<SearchListViewModel>(definition = searchListViewModelDefinition)
        module.factory<DetailsViewModel>(definition = detailsViewModelDefinition)
        module.factory<ReviewsViewModel>(definition = reviewsViewModelDefinition)

        module.factory<MainScreenViewModel>(definition = mainScreenViewModelDefinition)

        // From here to the end, most view-model definitions come from function calls, so each
        // `invoke` registers newly built definition lambdas.
        module.factory<SelectedTourViewModel>(definition = selectedTourViewModelDefinition())

        module.factory<BookingViewModel>(definition = BookingViewModelDefinition())
        module.factory<PostReviewViewModel>(definition = PostReviewViewModelDefinition())

        module.factory<ProviderInfoViewModel>(definition = ProviderInfoViewModelDefinition())

        module.factory<BookTipViewModel>(definition = bookTipViewModelDefinition())
        module.factory<BookTipPayViewModel>(definition = bookTipPayViewModelDefinition())
        module.factory<SettingsViewModel>(definition = SettingsViewModelDefinition())
        module.factory<CurrenciesViewModel>(definition = CurrenciesViewModelDefinition())
        module.factory<LanguagesViewModel>(definition = LanguagesViewModelDefinition())

        module.factory<ToursNearbyViewModel>(definition = ToursNearbyViewModelDefinition())
        module.factory<TourNearbyDetailsViewModel>(definition = TourNearbyDetailsViewModelDefinition())

        module.factory<LiveEventDetailsViewModel>(definition = LiveEventDetailsViewModelDefinition())

        module.factory<RunningTourViewModel>(definition = RunningTouViewModelDefinition())

        // `PaymentsViewModelDefinition` is used as a value, unlike the calls just above it, so
        // every module built by `invoke` shares this one definition object.
        module.factory<PaymentsViewModel>(definition = PaymentsViewModelDefinition)
    }
}
