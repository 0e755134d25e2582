/*
 * Builds navigation actions for the post-review screen by forwarding each call to the global
 * action of the same name in MainNavigationDirections, so code here can reach app-wide
 * destinations through this screen's own class. The class cannot be instantiated, and every
 * function sits in the companion object. No state is kept: arguments pass straight through, and
 * only some optional parameters get default values here.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post

import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor means the functions can only be reached as static-style calls on the
 * class.
 */
class PostReviewFragmentDirections private constructor() {
    companion object {
        /**
         * Only this function and actionGlobalProfileFragment declare NavDirections as their return
         * type. The others take their return type from the call they forward.
         */
        fun actionGlobalContactUsFragment(): NavDirections = MainNavigationDirections.actionGlobalContactUsFragment()
        fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String) = MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)
        fun actionGlobalChatFragment(refNumber: String) = MainNavigationDirections.actionGlobalChatFragment(refNumber)
        fun actionGlobalSelectedTourDialog(bookData: BookData) = MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)
        fun actionGlobalBookTipFragment(refNumber: String) = MainNavigationDirections.actionGlobalBookTipFragment(refNumber)
        fun actionGlobalOptionsListBottomDialog(options: Array<String>) = MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)
        fun actionGlobalProfileFragment(): NavDirections = MainNavigationDirections.actionGlobalProfileFragment()
        /**
         * When no argument is given, null is passed on as the pop-up behaviour.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null) = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null) = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)
        /**
         * popUpToAction has no default and must be passed, even as null. description defaults to a
         * single space, not an empty string.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " ") = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * mode, socialProfile and popUpToAction are required. Only refNumberForEdit may be left
         * out, which passes null.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null,
        ) = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

        fun actionGlobalWebViewFragment(webUrl: String, title: String) = MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)
        fun actionGlobalToMyBookFragment(refNumber: String) = MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)
        fun actionGlobalUpdateNavigation() = MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
