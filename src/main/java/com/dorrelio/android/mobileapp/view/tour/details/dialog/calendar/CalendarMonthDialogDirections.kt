/*
 * Exposes, as companion-object factory functions, the navigation actions reachable from the
 * calendar month dialog. Every function forwards its arguments unchanged and in the same order to
 * the same-named function on MainNavigationDirections and returns the NavDirections that call
 * gives back, so this type adds no logic of its own. Changing a signature on
 * MainNavigationDirections without updating the matching function here breaks compilation.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the companion object as the only way to reach these functions;
 * the class cannot be instantiated from outside.
 */
public class CalendarMonthDialogDirections private constructor() {
  public companion object {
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

    public
        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction defaults to null here, so callers may omit it; whatever is passed, null
     * included, is handed on as is.
     */
    public
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit:
        String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike its neighbours, popUpToAction has no default here and must be passed explicitly,
     * while description defaults to a single-space string.
     */
    public
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
        " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode, socialProfile and popUpToAction are required; only refNumberForEdit may be left out,
     * and it then defaults to null.
     */
    public
        fun
        actionGlobalSocialContinueFragment(mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
