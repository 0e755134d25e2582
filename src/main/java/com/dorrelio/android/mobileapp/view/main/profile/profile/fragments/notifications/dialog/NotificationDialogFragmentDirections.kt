/*
 * Lets the notification dialog reach the app-wide navigation actions. Every function passes its
 * arguments unchanged to the function of the same name in MainNavigationDirections and returns
 * that NavDirections. None of the actions is specific to this dialog. The only logic here is the
 * default values on optional parameters, which callers may omit.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor means no instance can be created, so callers use only the companion
 * functions.
 */
class NotificationDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalContactUsFragment(): NavDirections = MainNavigationDirections.actionGlobalContactUsFragment()

        fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
                MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

        fun actionGlobalChatFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalChatFragment(refNumber)

        fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
                MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

        fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

        /**
         * The options array is passed through as given, with no copy or check here.
         */
        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
                MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

        fun actionGlobalProfileFragment(): NavDirections = MainNavigationDirections.actionGlobalProfileFragment()

        /**
         * With no argument, popUpToAction is null, and that null is passed on as is.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
                MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        /**
         * Both optional arguments default to null, so a plain call passes two nulls to the main
         * graph action.
         */
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null): NavDirections =
                MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

        /**
         * The default description is a single space string, not an empty one, and it is forwarded
         * unchanged when the caller leaves it out.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
                " "): NavDirections =
                MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * popUpToAction has no default here, unlike the login and registration actions, so callers
         * must pass it even when it is null. Only refNumberForEdit is optional.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?, refNumberForEdit: String? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalSocialContinueFragment(
                        mode,
                        socialProfile,
                        popUpToAction, refNumberForEdit
                )

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        /**
         * Takes no arguments and simply returns the main graph's update action.
         */
        fun actionGlobalUpdateNavigation(): NavDirections = MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
