/*
 * Builds the NavDirections objects used to leave the help center screen. There is one local action
 * to the answer screen, which carries a question and an answer, and a set of global actions that
 * pass their arguments unchanged to MainNavigationDirections. A caller gets an instance from a
 * companion function and hands it to a NavController, which reads actionId and the arguments
 * Bundle. The code keeps no state, and each call returns a new object.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor makes the companion object the only entry point, so no instance of the
 * outer class is ever created.
 */
class HelpCenterFragmentDirections private constructor() {

    /**
     * The type is private and reaches callers only as NavDirections. Because it is a data class,
     * two actions with equal question and answer strings compare equal.
     */
    private data class ActionHelpCenterFragmentToAnswerFragment(
        val question: String,
        val answer: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_helpCenterFragment_to_answerFragment

        /**
         * The getter builds a new Bundle on each read and stores both strings under the keys
         * "question" and "answer".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("question", question)
                putString("answer", answer)
            }
    }

    companion object {

        fun actionHelpCenterFragmentToAnswerFragment(
            question: String,
            answer: String
        ): NavDirections = ActionHelpCenterFragmentToAnswerFragment(question, answer)

        /**
         * This global action and the ones after it add no logic. If a destination's arguments
         * change, the signature here must change along with the MainNavigationDirections one.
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
         * When the caller passes nothing, null is forwarded as the popUpToAction.
         */
        fun actionGlobalRegistrationSelectFragment(
            popUpToAction: PopUpToAction? = null
        ): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        fun actionGlobalLoginFragment(
            popUpToAction: PopUpToAction? = null,
            refNumberForEdit: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

        /**
         * Unlike the registration and login actions, popUpToAction has no default here and must be
         * given. description defaults to a single space.
         */
        fun actionGlobalProfileSplashFragment(
            popUpToAction: PopUpToAction?,
            description: String = " "
        ): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * Only refNumberForEdit may be left out, in which case it is null. All four arguments are
         * forwarded in the same order.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(
            mode,
            socialProfile,
            popUpToAction,
            refNumberForEdit
        )

        fun actionGlobalWebViewFragment(
            webUrl: String,
            title: String
        ): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(
            refNumber: String
        ): NavDirections = MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)
        fun actionGlobalUpdateNavigation(): NavDirections =
            MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
