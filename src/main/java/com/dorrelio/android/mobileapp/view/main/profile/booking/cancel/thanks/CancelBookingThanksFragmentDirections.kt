/*
 * Offers the navigation actions reachable from the cancel-booking-thanks screen, each a global
 * action forwarded unchanged to MainNavigationDirections. Unlike the late-cancellation directions,
 * it declares no action local to this screen, and the fragment's own button leaves through
 * navigateUp instead of a NavDirections value. Each function returns the NavDirections built by
 * its MainNavigationDirections counterpart, with the same parameters and defaults.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.thanks

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor makes the class only a holder for its companion functions.
 */
public class CancelBookingThanksFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    /**
     * bookId is a Long and bookTitle is non-null; both go straight into the global post-review
     * action.
     */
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

    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to one space, not an empty string, when the caller gives none;
     * popUpToAction has no default and must be passed, possibly as null.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit has a default; mode, socialProfile and a possibly-null popUpToAction
     * must be supplied.
     */
    public fun actionGlobalSocialContinueFragment(mode: VerificationMode,
        socialProfile: SocialProfile, popUpToAction: PopUpToAction?, refNumberForEdit: String? =
        null): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    /**
     * webUrl and title are both required strings and are passed through unchanged.
     */
    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
