/*
 * Registers the Koin dependency graph for the auth, booking, profile, chat and notification
 * screens. Storages, the repository, the network interceptors, the socket chat manager and the FCM
 * manager are singletons, so every consumer that resolves them by type shares one instance. The
 * field validator is rebuilt on each request. View models that need runtime values get them as
 * Koin parameters, destructured in declaration order, so callers must pass those values in the
 * same order and with the same types.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage
import com.dorrelio.android.mobileapp.data.auth.remote.RemoteStorage
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.AccessTokenInterceptor
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.DeviceInfoInterceptor
import com.dorrelio.android.mobileapp.data.datasource.network.authentication.RefreshTokenAuthenticator
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.service.FcmServiceManager
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.activate.SetPassViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.AuthFieldsValidator
import com.dorrelio.android.mobileapp.view.main.profile.auth.login.LoginViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.password.SetNewPassViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.RegistrationSelectViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.email.RegistrationEmailViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.SocialContinueViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.BookingCancellationViewModel
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.BookingDetailsViewModel
import com.dorrelio.android.mobileapp.view.main.profile.booking.my.MyBookingsViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.ProfileViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.ChatViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list.ChatListViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.EditProfileViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.link.ProfileLinkSocialViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog.NotificationDialogViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list.NotificationsListViewModel
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module has no effect until this property is loaded into a Koin container.
 */
object ProfileDiManager {

    /**
     * With createdAtStart off, each single is built lazily on its first resolution, so the socket
     * chat manager, for example, is not constructed until something asks for it.
     */
    val authModule = module(createdAtStart = false) {
        single { LocalStorage(get(), get()) }
        single { RemoteStorage() }
        single { AuthRepository(get(), get()) }
        // Factory scope gives each consumer its own validator, so no validation state is shared
        // between screens.
        factory { AuthFieldsValidator() }
        // Qualified singles can only be resolved by the same name, as in
        // get(named("auth_interceptor")). A plain get() by type will not find them.
        single(named("auth_interceptor")) { AccessTokenInterceptor(localStorage = get()) }
        single(named("authenticator")) { RefreshTokenAuthenticator(get()) }
        single(named("device_info_interceptor")) { DeviceInfoInterceptor(localStorage = get()) }
        // A single manager means all chat screens that resolve it share one socket connection
        // object.
        single { SocketChatManager(get()) }
        single { FcmServiceManager(get(), get()) }

        viewModel { RegistrationEmailViewModel(get(), get()) }
        viewModel { SetPassViewModel(get()) }
        viewModel { SetNewPassViewModel(get()) }
        // The one String parameter must be supplied through parametersOf when the view model is
        // requested. Resolution fails without it.
        viewModel { (restorePasswordFragmentTag: String) ->
            MyBookingsViewModel(
                get(),
                restorePasswordFragmentTag
            )
        }
        // Here the String parameter comes first in the constructor, but the caller still passes
        // just that one value.
        viewModel { (tag: String) ->
            BookingCancellationViewModel(
                tag,
                get()
            )
        }
        viewModel { (restorePasswordFragmentTag: String) ->
            BookingDetailsViewModel(
                get(),
                restorePasswordFragmentTag
            )
        }

        viewModel {
            ProfileViewModel(
                get()
            )
        }
        viewModel {
            // AuthRepository is resolved before TourRepository
            val authRepository = get<AuthRepository>()
            // get<TourRepository>() fails at resolution unless some module loaded into the same
            // container declares a TourRepository.
            val tourRepository = get<TourRepository>()
            EditProfileViewModel(
                tourRepository,
                authRepository
            )
        }
        viewModel {
            LoginViewModel(
                get(),
                get(),
                get()
            )
        }
        // The named argument only picks the constructor slot. The dependency is still resolved by
        // that parameter's type.
        viewModel { ChatListViewModel(repository = get()) }
        viewModel { NotificationsListViewModel(get()) }
        viewModel { (tourTitle: String) ->
            ChatViewModel(
                get(),
                get(),
                tourTitle
            )
        }
        // Destructuring is positional, so parametersOf(42L, "x") binds notificationId = 42 and
        // notificationType = "x". Swapping the two values fails the type cast at resolution.
        viewModel { (notificationId: Long, notificationType: String) ->
            NotificationViewModel(
                get(),
                get(),
                notificationId,
                notificationType
            )
        }
        // Takes the same Long-then-String parameter order as NotificationViewModel but resolves
        // one fewer dependency.
        viewModel { (notificationId: Long, notificationType: String) ->
            NotificationDialogViewModel(
                get(),
                notificationId,
                notificationType
            )
        }
        viewModel { RegistrationSelectViewModel(get()) }
        // Callers must pass a VerificationMode first and a SocialProfile second.
        viewModel { (verificationMode: VerificationMode, profile: SocialProfile) ->
            SocialContinueViewModel(
                get(),
                verificationMode,
                profile
            )
        }
        viewModel { ProfileLinkSocialViewModel(authRepository = get()) }
    }
}
