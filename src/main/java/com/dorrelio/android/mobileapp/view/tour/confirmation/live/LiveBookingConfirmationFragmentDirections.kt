/*
 * Supplies the navigation actions available from this destination as NavDirections objects. The
 * one local action wraps refNumber in a private data class that rebuilds its arguments bundle on
 * each access. Every other factory forwards its parameters unchanged to the matching action in
 * MainNavigationDirections, so those destinations and their argument handling live there. The
 * private constructor leaves the companion as the only entry point.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.live

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class LiveBookingConfirmationFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same refNumber are equal. The empty-string default
     * applies only when a caller omits the argument, and the fragment always passes its own
     * reference.
     */
    private data class ActionLiveBookingConfirmationFragmentToMyBookingsFragment(
        val refNumber: String = ""
    ) : NavDirections {
        /**
         * Must match an action id in the navigation graph, or navigating with these directions
         * fails.
         */
        override val actionId: Int =
                R.id.action_liveBookingConfirmationFragment_to_myBookingsFragment

        /**
         * A new Bundle is built on every read. The "refNumber" key has to match the argument name
         * that the receiving destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("refNumber", this.refNumber)
                return result
            }
    }

    companion object {
        fun actionLiveBookingConfirmationFragmentToMyBookingsFragment(refNumber: String = ""):
                NavDirections =
                ActionLiveBookingConfirmationFragmentToMyBookingsFragment(refNumber)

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
         * Defaults to null, so callers that have no pop-up behaviour can omit it.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
                NavDirections =
                MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        /**
         * Both parameters are optional and default to null.
         */
        fun actionGlobalLoginFragment(
            popUpToAction: PopUpToAction? = null,
            refNumberForEdit: String? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

        /**
         * popUpToAction has no default and must be passed, even as null. description defaults to a
         * single space rather than an empty string.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
                " "): NavDirections =
                MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
                        description)

        /**
         * mode, socialProfile and popUpToAction are required, and popUpToAction must be given
         * explicitly even when null. Only refNumberForEdit can be left out.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
                        popUpToAction, refNumberForEdit)

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        fun actionGlobalUpdateNavigation(): NavDirections =
                MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
