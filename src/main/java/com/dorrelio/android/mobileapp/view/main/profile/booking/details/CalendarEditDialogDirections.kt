/*
 * Exposes, from the calendar edit dialog, the navigation actions whose names start with
 * actionGlobal. Each function forwards its arguments unchanged to the same-named function on
 * MainNavigationDirections and returns the NavDirections it gets back. The private constructor
 * leaves the companion object as the only way in, so callers use calls such as
 * CalendarEditDialogDirections.actionGlobalChatFragment(refNumber) directly.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class CalendarEditDialogDirections private constructor() {
  companion object {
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

    /**
     * popUpToAction defaults to null, so callers may omit it here.
     */
    fun actionGlobalRegistrationSelectFragment(
      popUpToAction: PopUpToAction? = null
    ): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so a plain actionGlobalLoginFragment() call passes null for
     * each.
     */
    fun actionGlobalLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * Unlike the registration and login functions, popUpToAction has no default here and must be
     * passed, even as null; description defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(
      popUpToAction: PopUpToAction?,
      description: String = " "
    ): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode, socialProfile and popUpToAction are required; only refNumberForEdit may be omitted,
     * and then it is null.
     */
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
