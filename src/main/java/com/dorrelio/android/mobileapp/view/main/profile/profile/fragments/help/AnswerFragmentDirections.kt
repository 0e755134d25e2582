/*
 * Exposes the global navigation actions reachable from the answer screen as static-style factory
 * functions. Each function forwards its arguments unchanged to the same-named function of
 * MainNavigationDirections and returns that NavDirections. No action here is specific to
 * AnswerFragment, so changing a destination's arguments means changing MainNavigationDirections
 * and this list together. The private constructor leaves the companion object as the only way in.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class AnswerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalContactUsFragment(): NavDirections = MainNavigationDirections.actionGlobalContactUsFragment()

    fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections = MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    fun actionGlobalChatFragment(refNumber: String): NavDirections = MainNavigationDirections.actionGlobalChatFragment(refNumber)

    fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections = MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    fun actionGlobalBookTipFragment(refNumber: String): NavDirections = MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    /**
     * The options array is passed on as the same reference, not copied.
     */
    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections = MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections = MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction defaults to null, so callers may call this with no arguments.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so callers can give either one, both, or neither.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * Unlike the other PopUpToAction parameters, this one has no default, so callers must pass a
     * value, even if it is null. description defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode, socialProfile and popUpToAction are required here, and only refNumberForEdit may be
     * omitted.
     */
    fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile, popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

    /**
     * Both the URL and the title are required, non-null strings.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections = MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections = MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
