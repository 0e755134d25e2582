// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.main.profile.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * Holds the navigation actions that start at the profile screen. The first eight map a local
 * action id to ActionOnlyNavDirections, and the rest forward to MainNavigationDirections' global
 * actions with their arguments in the same order. The private constructor leaves the companion's
 * functions as the only entry points.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * The functions sit in the companion, so callers write ProfileFragmentDirections.actionX() with
   * no instance.
   */
  companion object {
    /**
     * Action-only directions carry no arguments; only the action id is used.
     */
    public fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

    public fun actionProfileFragmentToInboxFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_inboxFragment)

    public fun actionProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)

    public fun actionProfileFragmentToPaymentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_paymentsFragment)

    public fun actionProfileFragmentToHelpCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_helpCenterFragment)

    public fun actionProfileFragmentToContactUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_contactUsFragment)

    public fun actionProfileFragmentToProfileDeleteRequestDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileDeleteRequestDialog)

    public fun actionProfileFragmentToProfileDeleteConfirmDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileDeleteConfirmDialog)

    /**
     * From here on, each function builds nothing itself; it returns whatever the matching
     * MainNavigationDirections function returns.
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

    public fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction may be left out, in which case it is null.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both arguments default to null, so a plain call opens login with no return target and no
     * booking to reopen.
     */
    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * The description defaults to a single space, like ProfileSplashFragmentArgs; the splash
     * screen keeps its layout's own text when the description is blank.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String
        = " "): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Unlike the login action, popUpToAction has no default here and must be passed, even if it is
     * null; only refNumberForEdit defaults to null. SocialContinueFragment reads both to decide
     * where to go after LOGIN.
     */
    public fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    /**
     * Opens the booking screen for refNumber; SocialContinueFragment reaches the same action
     * through its own directions after a login that carries refNumberForEdit.
     */
    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
