/*
 * Builds the NavDirections objects used to navigate away from the edit profile screen. There is
 * one action local to this screen, leading to the link-social screen. Every other method is a
 * global action that passes its arguments unchanged to MainNavigationDirections. Callers hand the
 * returned NavDirections to a NavController. The class keeps no state and cannot be instantiated,
 * so all entry points are in the companion object.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class EditProfileFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action specific to this screen. It takes no arguments, so an
     * ActionOnlyNavDirections holding just the action id is enough.
     */
    public fun actionEditProfileFragmentToProfileLinkSocialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_profileLinkSocialFragment)

    /**
     * From here on, each method only delegates to MainNavigationDirections. Any argument bundling
     * happens there. The defaults repeated in these signatures let Kotlin callers leave off
     * trailing arguments.
     */
    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    public fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    public fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    public fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    public fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    public
        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * If popUpToAction is left out, null is forwarded.
     */
    public
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both arguments are optional and default to null, so a bare call opens login with no pop-up
     * behaviour and no reference number.
     */
    public
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the login and registration actions, popUpToAction has no default here and must be
     * given. description defaults to a single space.
     */
    public
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode, socialProfile and popUpToAction are required. Only refNumberForEdit can be omitted,
     * and it defaults to null.
     */
    public
        fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
