/*
 * Exposes the app-wide global navigation actions under this dialog's name, so code here can build
 * NavDirections without naming the main graph. Each function forwards its arguments unchanged to
 * the matching MainNavigationDirections factory and returns that result. No state is kept and the
 * calls can be made in any order.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.delete

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor blocks instances, so every action is reached through the companion
 * object as a static-style call.
 */
class ProfileDeleteConfirmDialogDirections private constructor() {
  companion object {
    fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    /**
     * bookId is a Long and goes through as is, together with the title.
     */
    fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    /**
     * The options array is forwarded as the same reference, not a copy.
     */
    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction defaults to null, so callers may leave it out.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both arguments default to null, so actionGlobalLoginFragment() with no arguments is a valid
     * call.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * The description defaults to a single space. popUpToAction has no default here, so callers
     * must pass it, even when passing null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
        " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit is optional; mode, socialProfile and popUpToAction must always be
     * given.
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
