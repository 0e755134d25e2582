/*
 * Lists the global navigation actions that can be reached from the suggested tip screen. Each
 * companion function passes its arguments, unchanged, to the function of the same name on
 * MainNavigationDirections, so none of them builds a NavDirections itself. The only logic added
 * here is the parameter defaults: nullable popUpToAction and refNumberForEdit default to null
 * where a default is given, and description defaults to a single space.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class SuggestedTipFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    /**
     * Both the numeric id and the title are required, with no defaults.
     */
    public fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    public fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    public fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    public fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    /**
     * The array of option strings is passed through as given.
     */
    public fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * Passing no argument forwards a null popUpToAction.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters are optional, so calling it with no arguments forwards two nulls.
     */
    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Here popUpToAction has no default and must be passed explicitly, even as null. The
     * description falls back to " " when it is omitted.
     */
    public
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
        " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * The mode, socialProfile and popUpToAction are required, and only refNumberForEdit may be
     * left out as null.
     */
    public fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile:
        SocialProfile, popUpToAction: PopUpToAction?, refNumberForEdit: String? = null):
        NavDirections =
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
