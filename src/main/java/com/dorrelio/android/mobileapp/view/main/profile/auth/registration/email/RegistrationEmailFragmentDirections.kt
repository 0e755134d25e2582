/*
 * Exposes the app-wide navigation actions as NavDirections factories for the email registration
 * screen. Each method passes its arguments unchanged to the method of the same name on
 * MainNavigationDirections, so the destinations and argument handling are defined there. The
 * private constructor leaves the companion methods as the only way in. Each returned NavDirections
 * describes one destination action together with its arguments.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.email

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class RegistrationEmailFragmentDirections private constructor() {
  companion object {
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

    public fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction defaults to null here, so callers may leave it out; the value is passed on as
     * is.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both popUpToAction and refNumberForEdit are optional and default to null.
     */
    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the registration and login actions, popUpToAction has no default here and must be
     * passed, even when it is null. description defaults to a single space, not an empty string.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode and socialProfile are required and non-null, and popUpToAction must be given
     * explicitly. Only refNumberForEdit defaults to null.
     */
    public fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction,
        refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
