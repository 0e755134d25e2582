/*
 * Exposes the main graph's global navigation actions from this screen. Each companion function
 * passes its arguments unchanged, in declared order, to the MainNavigationDirections function of
 * the same name and returns the NavDirections it gives. The private constructor blocks instances,
 * so callers use the companion functions. Default values declared here are filled in before the
 * arguments are forwarded.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages

import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class LanguagesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalContactUsFragment(): NavDirections =
            MainNavigationDirections.actionGlobalContactUsFragment()

        /**
         * The id is a Long and the title a String, so a call with the two swapped will not
         * compile.
         */
        fun actionGlobalPostReviewFragment(
            bookId: Long,
            bookTitle: String
        ): NavDirections =
            MainNavigationDirections.actionGlobalPostReviewFragment(
                bookId,
                bookTitle
            )

        /**
         * The reference number is forwarded as the only argument.
         */
        fun actionGlobalChatFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalChatFragment(
                refNumber
            )

        fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
            MainNavigationDirections.actionGlobalSelectedTourDialog(
                bookData
            )

        fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalBookTipFragment(
                refNumber
            )

        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
            MainNavigationDirections.actionGlobalOptionsListBottomDialog(
                options
            )

        fun actionGlobalProfileFragment(): NavDirections =
            MainNavigationDirections.actionGlobalProfileFragment()

        /**
         * Calling with no argument forwards a null popUpToAction.
         */
        fun actionGlobalRegistrationSelectFragment(
            popUpToAction: PopUpToAction? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalRegistrationSelectFragment(
                popUpToAction
            )

        /**
         * Either argument may be left out and is then forwarded as null; refNumberForEdit comes
         * after popUpToAction when passed by position.
         */
        fun actionGlobalLoginFragment(
            popUpToAction: PopUpToAction? = null,
            refNumberForEdit: String? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment(
                popUpToAction,
                refNumberForEdit
            )

        /**
         * popUpToAction has no default and must be given, though it may be null; description is
         * filled with a single space when it is left out.
         */
        fun actionGlobalProfileSplashFragment(
            popUpToAction: PopUpToAction?,
            description: String = " "
        ): NavDirections =
            MainNavigationDirections.actionGlobalProfileSplashFragment(
                popUpToAction,
                description
            )

        /**
         * mode, socialProfile and popUpToAction must be given; only refNumberForEdit falls back to
         * null.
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

        /**
         * Both parameters are Strings, so a call that swaps webUrl and title still compiles; keep
         * the order as declared.
         */
        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(
                webUrl,
                title
            )

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalToMyBookFragment(
                refNumber
            )

        /**
         * Takes no arguments and only wraps the matching global action.
         */
        fun actionGlobalUpdateNavigation(): NavDirections =
            MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
