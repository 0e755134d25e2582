/*
 * Lists the navigation actions reachable from the custom tip screen as companion functions. Each
 * one forwards its arguments unchanged to the matching global action in MainNavigationDirections
 * and returns the resulting NavDirections. The private constructor leaves the companion as the
 * only entry point. Default argument values declared here apply only when callers go through this
 * class.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * This class cannot be instantiated; only its companion functions are used.
 */
class CustomTipFragmentDirections private constructor() {
    companion object {
        fun actionGlobalContactUsFragment(): NavDirections =
            MainNavigationDirections.actionGlobalContactUsFragment()

        fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
            MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

        fun actionGlobalChatFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(refNumber)

        fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
            MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

        fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
            MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

        fun actionGlobalProfileFragment(): NavDirections =
            MainNavigationDirections.actionGlobalProfileFragment()

        /**
         * popUpToAction defaults to null, so leaving it out passes null on.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
            MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        /**
         * Both arguments default to null, so a plain login action needs no arguments.
         */
        fun actionGlobalLoginFragment(
            popUpToAction: PopUpToAction? = null,
            refNumberForEdit: String? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

        /**
         * popUpToAction has no default and must be given, even when it is null, while description
         * defaults to a single space rather than an empty string.
         */
        fun actionGlobalProfileSplashFragment(
            popUpToAction: PopUpToAction?,
            description: String = " "
        ): NavDirections =
            MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * mode and socialProfile are required, popUpToAction must be passed explicitly even when
         * null, and only refNumberForEdit defaults to null.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalSocialContinueFragment(
                mode,
                socialProfile,
                popUpToAction,
                refNumberForEdit
            )

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        fun actionGlobalUpdateNavigation(): NavDirections =
            MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
