/*
 * Gives WhyNeedCardFragment access to the app-wide global navigation actions: each companion
 * function forwards its arguments unchanged to the matching MainNavigationDirections function and
 * returns the resulting NavDirections for a NavController to navigate with. The private
 * constructor leaves the companion as the only way in, and no action specific to this screen is
 * defined.
 */
package com.dorrelio.android.mobileapp.view.tour.booking.why

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class WhyNeedCardFragmentDirections private constructor() {
  companion object {
    fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String):
        NavDirections = MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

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
     * popUpToAction defaults to null, so callers may omit it.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(
            popUpToAction)

    /**
     * Both arguments default to null, so a call with no arguments is valid.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
            refNumberForEdit)

    /**
     * popUpToAction has no default and must be passed, even as null; description defaults to a
     * single space rather than an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
            description)

    /**
     * mode, socialProfile and popUpToAction must be given; only refNumberForEdit defaults to null.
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
