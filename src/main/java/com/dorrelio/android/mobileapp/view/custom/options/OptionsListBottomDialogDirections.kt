/*
 * Offers the app's global navigation actions from the options dialog. Each companion function
 * passes its arguments unchanged to the function of the same name on MainNavigationDirections and
 * returns the NavDirections that call builds. The private constructor means the class is used only
 * through its companion. Defaults declared here, such as a null popUpToAction or a one-space
 * description, apply when a caller leaves those arguments out.
 */
package com.dorrelio.android.mobileapp.view.custom.options

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class OptionsListBottomDialogDirections private constructor() {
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
     * popUpToAction defaults to null, so callers may pass no arguments at all.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections =
            MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so actionGlobalLoginFragment() with no arguments is a valid
     * call.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections =
            MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the other popUpToAction parameters, this one has no default, so callers must pass it,
     * even if only as null. description defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " ")
        : NavDirections =
            MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode and socialProfile must always be given, while popUpToAction has no default and may be
     * null; only refNumberForEdit can be left out, and it then defaults to null.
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
     * Both webUrl and title are required non-null strings with no defaults.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
