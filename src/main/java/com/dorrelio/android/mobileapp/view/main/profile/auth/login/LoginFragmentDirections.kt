/*
 * Builds the navigation actions available from the login screen, each as a NavDirections value
 * that pairs a destination action id with its argument Bundle. The one local action with
 * arguments, to the social-continue screen, is a private data class whose arguments getter
 * serializes each field after a runtime interface check. The forgot-password action carries only
 * its id. Every global action is forwarded unchanged to MainNavigationDirections, and callers
 * reach all of them through the companion's factory functions.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point; no instance of
 * this class is created.
 */
class LoginFragmentDirections private constructor() {
    /**
     * As a data class, instances with equal fields compare equal and share a hash code.
     */
    private data class ActionLoginFragmentToSocialContinueFragment(
        val mode: VerificationMode,
        val socialProfile: SocialProfile,
        val popUpToAction: PopUpToAction?,
        val refNumberForEdit: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_loginFragment_to_socialContinueFragment

        /**
         * A fresh Bundle is built on every read of this property, under the keys "mode",
         * "socialProfile", "popUpToAction" and "refNumberForEdit".
         */
        override val arguments: Bundle
            /**
             * The annotation silences warnings on the casts below; each cast runs only in the
             * branch where the class check has shown that the type implements the target
             * interface.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // mode and socialProfile are non-null, so they are cast without a nullable marker;
                // a type implementing neither interface throws here instead of producing a Bundle.
                if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(VerificationMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java)) {
                    result.putParcelable("socialProfile", this.socialProfile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
                    result.putSerializable("socialProfile", this.socialProfile as Serializable)
                } else {
                    throw UnsupportedOperationException(SocialProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // popUpToAction may be null and is then stored as null under its key, so the
                // Bundle still contains the key but with no value.
                if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
                    result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
                    result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
                } else {
                    throw UnsupportedOperationException(PopUpToAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written even when null, so this key is always present.
                result.putString("refNumberForEdit", this.refNumberForEdit)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives no
         * arguments from this action.
         */
        fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

        /**
         * The default of null lets callers omit refNumberForEdit; the values are packed into a
         * Bundle only when arguments is read.
         */
        fun actionLoginFragmentToSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections = ActionLoginFragmentToSocialContinueFragment(mode, socialProfile,
                popUpToAction, refNumberForEdit)

        /**
         * The global actions below add no logic of their own; each forwards its parameters
         * unchanged to the matching MainNavigationDirections factory, so their ids and argument
         * keys come from there.
         */
        fun actionGlobalContactUsFragment(): NavDirections =
                MainNavigationDirections.actionGlobalContactUsFragment()

        fun actionGlobalPostReviewFragment(
            bookId: Long,
            bookTitle: String
        ): NavDirections = MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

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

        fun actionGlobalRegistrationSelectFragment(
            popUpToAction: PopUpToAction? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

        fun actionGlobalLoginFragment(
            popUpToAction: PopUpToAction? = null,
            refNumberForEdit: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
                refNumberForEdit)

        /**
         * Unlike the registration and login actions, popUpToAction has no default here, while
         * description defaults to a single space.
         */
        fun actionGlobalProfileSplashFragment(
            popUpToAction: PopUpToAction?,
            description: String = " "
        ): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
                description)

        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
                socialProfile, popUpToAction, refNumberForEdit)

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        fun actionGlobalUpdateNavigation(): NavDirections =
                MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
