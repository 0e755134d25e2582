/*
 * Supplies navigation actions for the settings screen as NavDirections objects to hand to a
 * NavController. The two settings-specific actions wrap fixed action ids with no arguments, while
 * every other method forwards its arguments unchanged to the matching global action on
 * MainNavigationDirections, so app-wide destinations can be reached through this one class.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle;
     * SettingsFragment uses this and the next method for its two buttons.
     */
    public fun actionSettingsFragmentToCurrenciesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_currenciesFragment)

    public fun actionSettingsFragmentToLanguagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_languagesFragment)

    /**
     * From here on each method is a pass-through to MainNavigationDirections, so any argument
     * rules and defaults there apply unchanged.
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
     * popUpToAction is nullable and defaults to null, so callers may leave it out.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit:
        String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * Unlike the neighbouring actions, popUpToAction has no default and must be given, possibly as
     * null; description falls back to a single space rather than an empty string.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description:
        String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit is optional here; mode, socialProfile and popUpToAction must all be
     * supplied, in this order.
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

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
