/*
 * Builds the navigation actions available from the chat screen as NavDirections objects, each
 * pairing an action ID with an argument Bundle ready for NavController.navigate. Two chat-specific
 * actions carry a reference string under the "refNumber" key. All the global actions forward their
 * arguments unchanged to MainNavigationDirections. The constructor is private, so every action is
 * obtained through the companion object.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class ChatFragmentDirections private constructor() {
    /**
     * Private, so callers can only get one through actionChatFragmentToMyBookFragment. Being a
     * data class, two instances with the same refNumber compare equal.
     */
    private data class ActionChatFragmentToMyBookFragment(
        val refNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_myBookFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // never alters this object. The "refNumber" key must match whatever key the
                // receiving destination reads.
                val result = Bundle()
                result.putString("refNumber", this.refNumber)
                return result
            }
    }

    /**
     * Has the same structure as the action above. Only the action ID differs, and the reference
     * string is stored under the same "refNumber" key.
     */
    private data class ActionChatFragmentToRunningTourFragment(
        val refNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_runningTourFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("refNumber", this.refNumber)
                return result
            }
    }

    companion object {
        fun actionChatFragmentToMyBookFragment(refNumber: String): NavDirections =
            ActionChatFragmentToMyBookFragment(refNumber)

        fun actionChatFragmentToRunningTourFragment(refNumber: String): NavDirections =
            ActionChatFragmentToRunningTourFragment(refNumber)

        /**
         * The global actions from here down add no logic of their own. Their argument keys and
         * behaviour are defined entirely by MainNavigationDirections.
         */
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
         * The null default is applied at this call. MainNavigationDirections then receives an
         * explicit null whenever the caller leaves popUpToAction out.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        /**
         * Both parameters are optional and default to null, so a plain actionGlobalLoginFragment()
         * call is valid.
         */
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

        /**
         * description defaults to a single space rather than an empty string. Unlike the login and
         * registration actions, popUpToAction has no default here, so callers must pass it even
         * when it is null.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * mode, socialProfile and popUpToAction must always be given; only refNumberForEdit can be
         * left out, and it then defaults to null.
         */
        fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile, popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
            MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        fun actionGlobalUpdateNavigation(): NavDirections =
            MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
