/*
 * Builds the navigation directions for the contact screen. Only the first function points to a
 * screen reached from here: the thank-you screen, with no arguments. Each of the others passes its
 * arguments unchanged to the matching global action in MainNavigationDirections, so any
 * destination in the main graph can be reached from this screen. The private constructor means
 * callers use the companion functions and never make an instance.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class ContactUsFragmentDirections private constructor() {
  companion object {
    /**
     * ContactUsFragment calls this after the view model reports that the message was sent.
     */
    fun actionContactUsFragmentToContactUsThankYouScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactUsFragment_to_contactUsThankYouScreenFragment)

    /**
     * Points back to this same screen through the main graph's global action.
     */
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

    /**
     * The options array is passed on as given; this code does not check it for emptiness.
     */
    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * Leaving out popUpToAction passes null.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both arguments may be left out, and each then passes null.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * popUpToAction has no default, so callers must pass it even when it is null. Description
     * defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Only refNumberForEdit is optional here; mode, socialProfile and popUpToAction must always be
     * supplied.
     */
    fun actionGlobalSocialContinueFragment(
        mode: VerificationMode,
        socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?,
        refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    /**
     * Both the URL and the title are required and passed on unchanged.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * Takes no arguments and uses the main graph's update action.
     */
    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
