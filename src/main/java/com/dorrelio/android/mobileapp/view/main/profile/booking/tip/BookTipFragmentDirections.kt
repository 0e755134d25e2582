/*
 * Builds the NavDirections the tip screen uses to leave it. There are four local actions, to the
 * custom tip, suggested tip, thank-you and pay screens, and a set of app-wide actions that are
 * handed straight to MainNavigationDirections. Each companion factory returns an
 * ActionOnlyNavDirections when no data travels. Otherwise it returns a private data class that
 * pairs an action id with a Bundle, built afresh each time arguments is read. The private
 * constructor means directions are obtained only through the companion.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

class BookTipFragmentDirections private constructor() {
    /**
     * Puts the groups into the bundle as a parcelable array under "groups". As a data class
     * property, the array is compared by reference in equals, so two instances with equal contents
     * but distinct arrays are not equal.
     */
    private data class ActionBookTipFragmentToSuggestedTipFragment(
        val groups: Array<SuggestedGroup>
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookTipFragment_to_suggestedTipFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("groups", this.groups)
                return result
            }
    }

    /**
     * Sends the text for the thank-you screen as a string under "message".
     */
    private data class ActionBookTipFragmentToTipThankYouFragment(
        val message: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookTipFragment_to_tipThankYouFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("message", this.message)
                return result
            }
    }

    /**
     * The way PayData is stored is chosen by its declared class, not by the runtime object.
     */
    private data class ActionBookTipFragmentToBookTipPayFragment(
        val payData: PayData
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookTipFragment_to_bookTipPayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
                    result.putParcelable("payData", this.payData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayData::class.java)) {
                    result.putSerializable("payData", this.payData as Serializable)
                } else {
                    // This throws only when arguments is read during navigation, not when the
                    // directions object is created, because the bundle is built lazily in the
                    // getter.
                    throw UnsupportedOperationException(PayData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Opening the custom tip screen needs no data, so only the action id is sent.
         */
        fun actionBookTipFragmentToCustomTipFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bookTipFragment_to_customTipFragment)

        fun actionBookTipFragmentToSuggestedTipFragment(groups: Array<SuggestedGroup>): NavDirections =
                ActionBookTipFragmentToSuggestedTipFragment(groups)

        fun actionBookTipFragmentToTipThankYouFragment(message: String): NavDirections =
                ActionBookTipFragmentToTipThankYouFragment(message)

        fun actionBookTipFragmentToBookTipPayFragment(payData: PayData): NavDirections =
                ActionBookTipFragmentToBookTipPayFragment(payData)

        /**
         * This and every factory below it do no work of their own. Each forwards its parameters to
         * MainNavigationDirections, so this screen can reach app-wide destinations through its own
         * directions class.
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
         * The null default lets callers omit popUpToAction. It is passed on unchanged.
         */
        fun actionGlobalRegistrationSelectFragment(
            popUpToAction: PopUpToAction? = null
        ): NavDirections =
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
         * description defaults to a single space. popUpToAction has no default, so it must be
         * passed, even as null.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
                description: String = " "): NavDirections =
                MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
                        description)

        /**
         * Only refNumberForEdit is optional. mode, socialProfile and popUpToAction must be given.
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

        /**
         * Takes no data. The returned directions come entirely from MainNavigationDirections.
         */
        fun actionGlobalUpdateNavigation(): NavDirections =
                MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
