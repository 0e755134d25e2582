/*
 * Supplies the app-wide navigation actions for use from the web view screen. Each function
 * forwards its arguments unchanged to the matching function on MainNavigationDirections and
 * returns the NavDirections it builds. Nothing here defines destinations of its own or keeps any
 * state.
 */
package com.dorrelio.android.mobileapp.view.main.web

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor means the class cannot be instantiated from outside, so only the
 * companion functions are usable.
 */
class WebViewFragmentDirections private constructor() {
  companion object {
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
     * Leaving out popUpToAction passes null, the same as calling with an explicit null.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so a call with no arguments is allowed.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * popUpToAction has no default and must be given, even if only as null. description falls back
     * to a string holding a single space rather than an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String
        = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode, socialProfile and popUpToAction are required, and only refNumberForEdit defaults to
     * null.
     */
    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    /**
     * Takes the same two strings, webUrl and title, that WebViewFragmentArgs requires, so this
     * screen can open another web page.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
