/*
 * Exposes the global navigation actions that can be taken from the activation screen as
 * NavDirections factories. Each function passes its arguments unchanged to the function of the
 * same name on MainNavigationDirections and returns that result. The private constructor means
 * callers use only the companion functions. Several parameters have defaults here, so callers may
 * omit them.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.activate

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class ActivateAccountFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments; returns the contact-us action from MainNavigationDirections.
     */
    fun actionGlobalContactUsFragment(): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalContactUsFragment()

    /**
     * The book id and title are passed through in that order.
     */
    fun actionGlobalPostReviewFragment(
      bookId: Long,
      bookTitle: String
    ): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalPostReviewFragment(bookId,
        bookTitle)

    fun actionGlobalChatFragment(refNumber: String): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalChatFragment(refNumber)

    fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * When popUpToAction is omitted, null is forwarded.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both optional parameters default to null, so actionGlobalLoginFragment() forwards (null,
     * null).
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null):
        NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * popUpToAction has no default and must be given, even if it is null; description defaults to
     * a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode and socialProfile are required; popUpToAction must be given but may be null;
     * refNumberForEdit defaults to null.
     */
    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    /**
     * Both the URL and the title are required and forwarded in that order.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalWebViewFragment(webUrl,
        title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * Takes no arguments and forwards the call directly.
     */
    fun actionGlobalUpdateNavigation(): NavDirections =
        com.dorrelio.android.mobileapp.MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
